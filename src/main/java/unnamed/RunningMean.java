package unnamed;

/**
 * Utility class for tracking a running mean over an arbitrarily long stream, using float for raw
 * sums, and halving the sum and the count after hitting {@link Integer#MAX_VALUE} records.
 */
public class RunningMean {

  private float sum;
  // Low-order part lost from sum on the last addition, carried into the next one.
  private float compensation;
  private int count;

  public void add(float value) {
    float adjusted = value - compensation;
    float next = sum + adjusted;
    compensation = (next - sum) - adjusted;
    sum = next;
    count++;
    // Halving keeps the mean while freeing count to grow. For example, sum 10 and count 4 become 5
    // and 2, still mean 2.5.
    if (count == Integer.MAX_VALUE) {
      // upon hitting MAX_VALUE -- make the mean rolling
      sum /= 2;
      compensation /= 2;
      count /= 2;
    }
  }

  public float getMean() {
    // With no records the mean is 0, not NaN.
    if (count == 0) {
      return 0;
    }
    return sum / count;
  }
}

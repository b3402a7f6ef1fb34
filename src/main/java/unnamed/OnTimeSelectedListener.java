package unnamed;

/**
 * Single-method callback receiving three ints named hour, minute and second.
 */
public abstract interface OnTimeSelectedListener
{
  public abstract void onTimeSelected(int hour, int minute, int second);
}

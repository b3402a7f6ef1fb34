package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class Joiner {

  private final String separator;

  private Joiner(String str) {
    this.separator = str;
  }

  /**
   * Null elements are rejected with NullPointerException. A CharSequence passes through
   * unconverted, and anything else goes through toString.
   */
  static final CharSequence toCharSequence(@CheckForNull Object obj) {
    Objects.requireNonNull(obj);
    return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
  }

  /**
   * Appends the string representation of each element of {@code it}, using the separator
   * between each, to {@code sb}.
   */
  public final StringBuilder appendTo(StringBuilder sb, Iterator it) {
    try {
      if (it.hasNext()) {
        sb.append(toCharSequence(it.next()));
        // The Appendable cast selects the append overload that declares IOException, which is what
        // lets the catch below compile. Separators go only between elements, and an empty iterator
        // leaves sb unchanged.
        while (it.hasNext()) {
          ((Appendable) sb).append(separator);
          sb.append(toCharSequence(it.next()));
        }
      }
      return sb;
    } catch (IOException e) {
      // Rethrow as AssertionError so callers of appendTo don't have to catch or propagate
      // this impossible-to-occur checked exception.
      throw new AssertionError(e);
    }
  }

  public static Joiner on(String separator) {
    return new Joiner(separator);
  }
}

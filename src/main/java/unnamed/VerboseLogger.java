/*
 * Per-thread verbose flag: each thread starts with false, and set changes only the calling
 * thread's value that verbose reads.
 */
package unnamed;

// A simple per-thread flag for verbose logging
public class VerboseLogger {

  static ThreadLocal<Boolean> threadFlag =
    new ThreadLocal<Boolean>() {
      @Override
      protected Boolean initialValue() {
        return Boolean.FALSE;
      }
    };

  static public void set(boolean flag) {
    threadFlag.set(flag);
  }

  static public boolean verbose() {
    return threadFlag.get();
  }
}

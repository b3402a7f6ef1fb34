/*
 * Creates low-priority, non-daemon threads in one thread group, named per factory instance: the
 * static counter numbers factories and the instance counter numbers threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LottieThreadFactory implements ThreadFactory {
  private static final AtomicInteger sPoolCount = new AtomicInteger(1);
  private final ThreadGroup group;
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  private final String namePrefix;

  public LottieThreadFactory() {
    SecurityManager s = System.getSecurityManager();
    this.group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
    // The first factory yields names like lottie-1-thread-1 and lottie-1-thread-2; the next
    // factory uses lottie-2.
    this.namePrefix = "lottie-" + sPoolCount.getAndIncrement() + "-thread-";
  }

  @Override public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
    thread.setDaemon(false);
    thread.setPriority(Thread.MIN_PRIORITY);
    return thread;
  }
}

/*
 * Shares one initialisation of a backend between leases. Each lease's acquire and release post
 * tasks to the executor. The initialised flag and the set of owning leases are read and written
 * only inside those tasks. A lease is added as an owner only after a successful init, and the
 * backend is uninitialised when a release leaves no owner. Leases are compared by identity.
 */
package soldafen.nginx.annularlight.ai;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares one SDK initialisation between leases; init and unInit run on the executor,
 * and the SDK is uninitialised once no lease holds it.
 */
final class SparkChainSdkLifecycle {

  interface Backend {
    int init();

    void unInit();
  }

  interface InitCallback {
    void onInitialized(int errCode);
  }

  private final Backend backend;
  private final Executor executor;
  private final Set<Lease> owners = Collections.newSetFromMap(new IdentityHashMap<Lease, Boolean>());

  private boolean initialized;

  SparkChainSdkLifecycle(Executor executor, Backend backend) {
    this.executor = executor;
    this.backend = backend;
  }

  Lease createLease() {
    return new Lease();
  }

  final class Lease {
    private final AtomicBoolean closed = new AtomicBoolean(false);

    void acquire(InitCallback callback) {
      executor.execute(() -> {
        if (closed.get()) {
          return;
        }

        int errCode = 0;
        if (!initialized) {
          errCode = backend.init();
          // Zero means success; on failure the callback gets the code, no owner is added, and the
          // next acquire tries init again.
          initialized = errCode == 0;
        }

        // Covers a release made while init was running: if no lease owns the backend, it is
        // uninitialised and the callback is skipped.
        if (closed.get()) {
          unInitIfUnused();
          return;
        }

        if (initialized) {
          owners.add(this);
        }
        callback.onInitialized(errCode);
      });
    }

    void release() {
      // Marks the lease closed at once, so a second release does nothing and a pending acquire
      // task returns without running.
      if (!closed.compareAndSet(false, true)) {
        return;
      }

      executor.execute(() -> {
        owners.remove(this);
        unInitIfUnused();
      });
    }
  }

  private void unInitIfUnused() {
    if (!initialized || !owners.isEmpty()) {
      return;
    }

    try {
      backend.unInit();
    } finally {
      // Set in finally, so even if unInit throws, the next acquire calls init again.
      initialized = false;
    }
  }
}

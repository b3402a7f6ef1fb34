/*
 * Holds one ExecutorService, built once at class load from FactoryHolder's factory with a thread
 * factory labeled GAC_Transform, and hands that same instance to every caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class BackgroundExecutor {
    private static final ExecutorService executor = FactoryHolder.getFactory().createExecutor(new LabeledThreadFactory("GAC_Transform"), 1);

    public static ExecutorService getExecutor() {
        return executor;
    }
}

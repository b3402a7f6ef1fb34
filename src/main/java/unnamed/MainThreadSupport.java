/*
 * Abstracts the main-thread check and Poster creation for an EventBus.
 */
package unnamed;

public interface MainThreadSupport {

    boolean isMainThread();

    Poster createPoster(EventBus eventBus);

}

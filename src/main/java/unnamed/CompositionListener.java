/*
 * Callback that receives the composition object once it has loaded.
 */
package unnamed;

public interface CompositionListener {
    void onCompositionLoaded(u73 composition);
}

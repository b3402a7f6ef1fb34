/*
 * Class factory whose constructor ignores the given type and keeps no state.
 */
package unnamed;

public final class NoOpClassFactory implements ClassFactory {
   public NoOpClassFactory(Class type) {
   }
}

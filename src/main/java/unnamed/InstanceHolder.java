/*
 * Stateless singleton e52 whose invoke casts its argument to Class and returns
 * ClassifierCacheUtils.K_PACKAGE_CACHE$lambda$1 of it.
 */
package unnamed;

class InstanceHolder implements e52 {
  public static final InstanceHolder INSTANCE;

  static {
    InstanceHolder instance = new InstanceHolder();
    INSTANCE = instance;
  }

  public InstanceHolder() {
  }

  @Override
  public Object invoke(Object it) {
    Object vmClass = ClassifierCacheUtils.K_PACKAGE_CACHE$lambda$1((Class) it);
    return vmClass;
  }
}

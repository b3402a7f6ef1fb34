/*
 * Adapts a ClassifierCacheUtils lambda to Function1: each call casts its argument to Class and
 * delegates, and INSTANCE is one shared instance.
 */
package unnamed;

class ClassifierCacheMapper implements Function1 {
    public static final ClassifierCacheMapper INSTANCE = new ClassifierCacheMapper();

    public ClassifierCacheMapper() {
    }

    @Override // unnamed.Function1
    public Object invoke(Object obj) {
        return ClassifierCacheUtils.CACHE_FOR_NULLABLE_BASE_CLASSIFIERS$lambda$3((Class) obj);
    }
}

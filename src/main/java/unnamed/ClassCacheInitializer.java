package unnamed;

class ClassCacheInitializer implements e52 {
    /**
     * One shared instance. invoke casts its argument to Class, so an argument of any other type
     * throws ClassCastException.
     */
    public static final ClassCacheInitializer INSTANCE = new ClassCacheInitializer();

    public ClassCacheInitializer() {
    }

    @Override
    public Object invoke(Object obj) {
        return ClassifierCacheUtils.K_CLASS_CACHE$lambda$0((Class) obj);
    }
}

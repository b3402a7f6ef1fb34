/*
 * Zero-argument function that captures a type refiner and a refinable type; invoke forwards both
 * to RefinableType.refine$lambda$0 and returns its result.
 */
package unnamed;

class RefineSupplier implements Function0 {
    private final kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner type;
    private final RefinableType refiner;

    public RefineSupplier(kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner typeRefiner,
                          RefinableType refinableType) {
        this.type = typeRefiner;
        this.refiner = refinableType;
    }

    @Override
    public Object invoke() {
        return RefinableType.refine$lambda$0(this.type, this.refiner);
    }
}

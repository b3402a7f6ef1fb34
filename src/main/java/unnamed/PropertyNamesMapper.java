/*
 * Shared function object that casts its argument to PropertyInfo and forwards it to a helper in
 * PropertyNamesKt.
 */
package unnamed;

class PropertyNamesMapper implements Function1 {
    public static final PropertyNamesMapper instance = new PropertyNamesMapper();

    public PropertyNamesMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return PropertyNamesKt.computePropertyNames$lambda$3$lambda$2((PropertyInfo) obj);
    }
}

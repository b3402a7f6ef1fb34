/*
 * Singleton function object that casts its argument to UnwrappableType and forwards it to the
 * CapturedTypeApproximation lambda helper, returning that result.
 */
package unnamed;

class CapturedTypesMapper implements Function1
{
    public static final CapturedTypesMapper INSTANCE;
    
    static {
        INSTANCE = new CapturedTypesMapper();
    }
    
    public CapturedTypesMapper() {
    }
    
    @Override
    public Object invoke(final Object o) {
        return CapturedTypeApproximation.approximateCapturedTypesIfNecessary$lambda$2((UnwrappableType)o);
    }
}

/*
 * Shared stateless e52 whose invoke passes its argument to
 * QualifierUtils.extractDefaultQualifiers$lambda$16 and returns that result.
 */
package unnamed;

class DefaultQualifierExtractor implements e52 {
    public static final DefaultQualifierExtractor INSTANCE = new DefaultQualifierExtractor();

    public DefaultQualifierExtractor() {}

    @Override
    public Object invoke(Object obj) {
        return QualifierUtils.extractDefaultQualifiers$lambda$16(obj);
    }
}

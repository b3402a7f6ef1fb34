/*
 * Provider that reports a duration in milliseconds for its supported type.
 */
package unnamed;

public interface DurationProvider extends SupportedTypeProvider {
    @Override
    Class getSupportedType();

    long getDurationMillis(Object obj);
}

/*
 * Converts a java.util.Date into epoch milliseconds for the instant-conversion interfaces, as a
 * shared singleton that reports Date as its supported type.
 */
package unnamed;

import java.util.Date;

final class DateInstantConverter extends BaseConverter implements InstantMillisConverter, ChronologyProvider {
    static final DateInstantConverter INSTANCE = new DateInstantConverter();

    protected DateInstantConverter() {
    }

    @Override
    public long getInstantMillis(Object obj, TimeChronology chronology) {
        // The chronology is ignored because a Date already holds milliseconds since the Unix
        // epoch.
        return ((Date) obj).getTime();
    }

    @Override
    public Class<?> getSupportedType() {
        return Date.class;
    }
}

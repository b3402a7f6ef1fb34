/*
 * Converts objects to Joda periods by reporting a period type and writing values into a writable
 * period.
 */
package unnamed;

import org.joda.time.PeriodType;

public interface JodaPeriodConverter extends SupportedTypeProvider {
    PeriodType getPeriodType(Object obj);

    @Override
    Class getSupportedType();

    void setInto(ReadWritablePeriod period, Object obj, Chronology chronology);
}

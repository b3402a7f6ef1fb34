/*
 * Joda-Time converter for objects that already are ReadablePeriod. setInto copies the given period
 * into the writable one, and getPeriodType returns the source period's own type. A single INSTANCE
 * is shared.
 */
package unnamed;

import org.joda.time.PeriodType;

class PeriodConverter extends AbstractConverter implements JodaPeriodConverter {
    static final PeriodConverter INSTANCE = new PeriodConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadablePeriod.class;
    }

    protected PeriodConverter() {
    }

    @Override
    public void setInto(ReadWritablePeriod period, Object instant, Chronology chrono) {
        period.setPeriod((ReadablePeriod) instant);
    }

    @Override
    public PeriodType getPeriodType(Object period) {
        return ((ReadablePeriod) period).getPeriodType();
    }
}

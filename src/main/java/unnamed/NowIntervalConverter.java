/*
 * Converter that treats its input as the present moment. As an interval it becomes a zero-length
 * span at the current clock time, as a duration it is zero, and as a period it clears the target.
 */
package unnamed;

class NowIntervalConverter extends AbstractConverter implements DurationConverter, ChronologyProvider, DurationProvider, JodaPeriodConverter, ReadableIntervalConverter {
    static final NowIntervalConverter INSTANCE = new NowIntervalConverter();

    @Override
    public void setInto(WritablePeriod writablePeriod, Object obj, CalendarChronology chronology) {
        writablePeriod.setPeriod((PeriodValue) null);
    }

    @Override
    public long getDurationMillis(Object obj) {
        return 0L;
    }

    protected NowIntervalConverter() {
    }

    @Override
    public void setInto(WritableInterval writableInterval, Object obj, CalendarChronology chronology) {
        writableInterval.setChronology(chronology);
        // A single clock read gives both ends the same instant, so the interval's length is
        // exactly zero.
        long currentTimeMillis = ClockUtils.currentTimeMillis();
        writableInterval.setInterval(currentTimeMillis, currentTimeMillis);
    }

    @Override
    public Class<?> getSupportedType() {
        return null;
    }
}

/*
 * Converts a MillisDuration into a length in milliseconds or into the fields of a writable period,
 * exposed as a shared singleton.
 */
package unnamed;

class DurationConverter2 extends BaseConverter implements DurationProvider, JodaPeriodConverter {
    static final DurationConverter2 INSTANCE = new DurationConverter2();

    protected DurationConverter2() {
    }

    @Override
    public long getDurationMillis(Object obj) {
        return ((MillisDuration) obj).getMillis();
    }

    @Override
    public Class<?> getSupportedType() {
        return MillisDuration.class;
    }

    @Override
    public void setInto(WritablePeriod period, Object obj, TimeChronology chronology) {
        // The chronology helper splits the duration's milliseconds into one int per period field.
        // The loop writes them back by the same index, so values[i] lands in field i.
        int[] values = ChronologyUtils.getChronology(chronology).get(period, ((MillisDuration) obj).getMillis());
        for (int i = 0; i < values.length; i++) {
            period.setValue(i, values[i]);
        }
    }
}

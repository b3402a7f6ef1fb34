/*
 * Converts DateTimePartial objects: it resolves a chronology and copies field values into an int
 * array. The single INSTANCE is reached through the protected constructor.
 */
package unnamed;

import org.joda.time.DateTimeZone;

class ReadablePartialConverter extends AbstractConverter implements ChronologyProvider {
    static final ReadablePartialConverter INSTANCE = new ReadablePartialConverter();

    protected ReadablePartialConverter() {
    }

    @Override
    public Chronology getChronology(Object obj, DateTimeZone dateTimeZone) {
        // Passing null forces the object's own chronology, which is then moved to the given zone.
        return getChronology(obj, (Chronology) null).withZone(dateTimeZone);
    }

    @Override
    public Chronology getChronology(Object obj, Chronology chronology) {
        // A chronology from the caller wins. Otherwise the object's chronology goes through
        // ChronologyUtils.getChronology.
        return chronology == null ? ChronologyUtils.getChronology(((DateTimePartial) obj).getChronology()) : chronology;
    }

    @Override
    public int[] getPartialValues(DateTimePartial dateTimePartial, Object obj, Chronology chronology) {
        DateTimePartial input = (DateTimePartial) obj;
        int size = dateTimePartial.size();
        int[] values = new int[size];
        // Values follow the target partial's field order. For a target of year then monthOfYear,
        // values[0] is the input's year and values[1] its month.
        for (int i = 0; i < size; i++) {
            values[i] = input.get(dateTimePartial.getFieldType(i));
        }
        // The chronology validates the collected values against the target partial before they are
        // returned.
        chronology.validate(dateTimePartial, values);
        return values;
    }

    @Override
    public Class<?> getSupportedType() {
        return DateTimePartial.class;
    }
}

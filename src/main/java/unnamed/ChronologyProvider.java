/*
 * Converts an arbitrary object into partial field values or a calendar system, resolved against a
 * time zone or an existing chronology, and reports which object type it handles.
 */
package unnamed;

import org.joda.time.DateTimeZone;
import org.joda.time.format.b;

public interface ChronologyProvider extends SupportedTypeProvider {
    int[] getPartialValues(DateTimePartial partial, Object object, CalendarSystem chronology, b format);

    int[] getPartialValues(DateTimePartial partial, Object object, CalendarSystem chronology);

    CalendarSystem getChronology(Object object, DateTimeZone zone);

    CalendarSystem getChronology(Object object, CalendarSystem chronology);

    @Override
    Class getSupportedType();
}

package unnamed;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * DateTimePartial describes a partial date-time made of a list of
 * field types and their values.
 * <p>
 * The implementation of this interface may be mutable or immutable.
 */
public interface DateTimePartial extends Comparable<DateTimePartial> {

    /**
     * Gets the number of fields in this partial.
     *
      * @return the field count
     */
    int size();

    /**
     * Gets the field type at the specified index.
     *
     * @param index  the index to retrieve
     * @return the field type at the specified index
     */
    DateTimeFieldType getFieldType(int index);

    /**
     * Gets the field at the specified index.
     *
     * @param index  the index to retrieve
     * @return the field at the specified index
     */
    DateField getField(int index);

    /**
     * Gets the value at the specified index.
     *
     * @param index  the index to retrieve the value for
     * @return the value of this field
     */
    int getValue(int index);

    /**
     * Gets the value of the given field type.
     *
      * @return the field value
     */
    int get(DateTimeFieldType type);

    /**
     * Gets the chronology.
     *
      * @return the chronology
     */
    CalendarChronology getChronology();

    /**
     * Checks whether the given field type is supported by this partial.
     *
     * @param type field type to check
     * @return true if the field type is supported
      */
    boolean isSupported(DateTimeFieldType type);

    /**
     * Compares this partial with the given object for equality.
     *
     * @return true if the objects are equal
     */
    @Override
    boolean equals(Object partial);

    /**
     * Gets a hash code for the partial.
     *
     * @return a suitable hash code
     */
    @Override
    int hashCode();

    /**
     * Gets the partial as a string.
     *
     * @return the partial as a string
     */
    @Override
    String toString();

    /**
     * Converts this partial to a full DateTime.
     *
     * @return the resulting DateTime
     */
    DateTime toDateTime(TimeZoneInfo zone);
}

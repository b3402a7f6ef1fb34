/*
 * Holds DBFlow column handles for querying DevicePageStatus rows by field; each string has to
 * match the column name of the field it stands for.
 */
package unnamed

import com.raizlabs.android.dbflow.sql.language.property.Property

/**
 * Columns of the DevicePageStatus table.
 */
object DevicePageStatusProperties {
    val id = Property<Int>(DevicePageStatus::class.java, "id")
    val mac = Property<String>(DevicePageStatus::class.java, "mac")
    val type = Property<Int>(DevicePageStatus::class.java, "type")
    val status = Property<Int>(DevicePageStatus::class.java, "status")
    val pageString = Property<String>(DevicePageStatus::class.java, "pageString")
}

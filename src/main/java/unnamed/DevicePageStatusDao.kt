/*
 * Deletes and looks up DevicePageStatus rows by MAC address through DBFlow's SQLite query builder.
 */
package unnamed

import com.raizlabs.android.dbflow.sql.language.SQLite

object DevicePageStatusDao {
    /**
     * Removes every row for this MAC, whatever its status.
     */
    fun deleteByMac(mac:String){
        SQLite.delete(DevicePageStatus::class.java)
                .where(DevicePageStatusProperties.mac.eq(mac)).executeUpdateDelete()
    }
    /**
     * Returns the one row for this MAC whose status is 0, or null when none matches.
     */
    fun getDevicePageStatus(mac:String):DevicePageStatus?{
        return SQLite.select().from(DevicePageStatus::class.java).where(DevicePageStatusProperties.mac.eq(mac))
                .and(DevicePageStatusProperties.status.eq(0)).querySingle()
    }
}

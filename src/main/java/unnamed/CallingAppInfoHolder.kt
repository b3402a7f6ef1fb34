/*
 * Wraps a credentials CallingAppInfo in a holder with one read-only property.
 */
package unnamed

import androidx.credentials.provider.CallingAppInfo

class CallingAppInfoHolder(val callingAppInfo: CallingAppInfo)

/*
 * Groups static pass-throughs to android.os.Trace calls available from API level 29; the private
 * constructor prevents instances.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
final class TraceApi29 {
  private TraceApi29() {}
  
  /**
   * An async section is closed by endAsyncSection with the same name and cookie, so overlapping
   * sections need distinct cookies.
   */
  public static void beginAsyncSection(@NonNull String sectionName, int cookie) {
    Trace.beginAsyncSection(sectionName, cookie);
  }
  
  public static void endAsyncSection(@NonNull String sectionName, int cookie) {
    Trace.endAsyncSection(sectionName, cookie);
  }
  
  @DoNotInline
  public static boolean isEnabled() {
    return Trace.isEnabled();
  }
  
  public static void setCounter(@NonNull String counterName, int counterValue) {
    Trace.setCounter(counterName, counterValue);
  }
}

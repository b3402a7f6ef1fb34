/*
 * Decides whether to ask for android.permission.ACCESS_BACKGROUND_LOCATION. Unless pb.f is true
 * and fine or coarse location is already granted, it calls finish(). If neither explain-reason
 * callback is set, it calls requestAgain, which passes this task to pb.c. Otherwise it hands a
 * one-item list to a callback, preferring the one that also takes a boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLocationRequester
  extends BaseTask
{
  BackgroundLocationRequester(PermissionBuilder builder)
  {
    super(builder);
  }
  
  @Override
  public void request()
  {
    if (this.pb.f)
    {
      boolean fineGranted = PermissionX.isGranted(this.pb.activity, "android.permission.ACCESS_FINE_LOCATION");
      boolean coarseGranted = PermissionX.isGranted(this.pb.activity, "android.permission.ACCESS_COARSE_LOCATION");
      if ((fineGranted) || (coarseGranted)) {
        if ((this.pb.explainReasonCallback == null) && (this.pb.explainReasonCallbackWithBeforeParam == null))
        {
          // requestAgain ignores its argument, so null is passed.
          requestAgain(null);
        }
        else
        {
          List<String> permissions = new ArrayList<>();
          permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
          PermissionBuilder builder = this.pb;
          if (builder.explainReasonCallbackWithBeforeParam != null) {
            builder.explainReasonCallbackWithBeforeParam.onExplainReason(this.explainReasonScope, permissions, true);
          } else {
            builder.explainReasonCallback.onExplainReason(this.explainReasonScope, permissions);
          }
        }
        return;
      }
    }
    finish();
  }
  
  @Override
  public void requestAgain(List<String> permissions)
  {
    pb.c(this);
  }
}

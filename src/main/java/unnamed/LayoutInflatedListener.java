/*
 * Callback that receives an inflated view along with its guide Controller.
 */
package unnamed;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface LayoutInflatedListener {

  void onLayoutInflated(View view, Controller controller);
}

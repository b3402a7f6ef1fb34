/*
 * Callback pair receiving a guide Controller, one method for removal and one for showing.
 */
package unnamed;

import com.app.hubert.guide.core.Controller;

public interface GuideVisibilityListener {
  void onRemoved(Controller guide);
  
  void onShowed(Controller guide);
}

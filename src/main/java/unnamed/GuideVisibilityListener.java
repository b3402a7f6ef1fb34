package unnamed;

import com.app.hubert.guide.core.b;

/**
 * Callbacks for a guide being shown and later removed.
 */
public interface GuideVisibilityListener {
  void onRemoved(b guide);
  
  void onShowed(b guide);
}

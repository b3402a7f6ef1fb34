/*
 * Callbacks for a RangeSeekBar, covering left and right value changes and the start and stop of
 * touch tracking.
 */
package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface RangeSeekBarListener
{
  void onRangeChanged(RangeSeekBar leftSeekBar, float leftValue, float rightValue, boolean rightFirst);
  
  void onStartTrackingTouch(RangeSeekBar leftSeekBar, boolean rightFirst);
  
  void onStopTrackingTouch(RangeSeekBar leftSeekBar, boolean rightFirst);
}

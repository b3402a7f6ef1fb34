/*
 * Abstract base for keyframe attributes: it holds the frame position, view id, string value and
 * mode, leaves values, attribute names and cloning to subclasses, and accepts generic setValue
 * calls keyed by integer type ids, returning false for ids it does not handle.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public abstract class KeyAttributes  implements AttributeSetter {
  public static int UNSET = -1;
  public int mode;
  public int framePosition = UNSET;
  int viewId = UNSET;

  String stringValue = null;

  /**
   * Not assigned here, so it must hold a map before any setCustomAttribute call; each call
   * replaces an entry with the same name.
   */
  public HashMap<String, CustomAttribute> customAttributes;

  /**
   * Floats pass through; anything else is parsed from toString, so "0.5" gives 0.5f and
   * non-numeric text throws NumberFormatException.
   */
  float toFloat(Object obj) {
    return obj instanceof Float ? ((Float) obj).floatValue() : Float.parseFloat(obj.toString());
  }

  /**
   * Same rule for ints: "3" gives 3, while "3.0" throws NumberFormatException.
   */
  int toInt(Object obj) {
    return obj instanceof Integer ? ((Integer) obj).intValue() : Integer.parseInt(obj.toString());
  }

  public void setCustomAttribute(String str, int i, float f) {
    this.customAttributes.put(str, new CustomAttribute(str, i, f));
  }

  public void setCustomAttribute(String str, int i, int i2) {
    this.customAttributes.put(str, new CustomAttribute(str, i, i2));
  }

  public void setCustomAttribute(String str, int i, String str2) {
    this.customAttributes.put(str, new CustomAttribute(str, i, str2));
  }

  public void setCustomAttribute(String str, int i, boolean z) {
    this.customAttributes.put(str, new CustomAttribute(str, i, z));
  }

  public abstract void addValues(HashMap<String, SplineSet> hashMap);

  @Override // unnamed.AttributeSetter
  public abstract int getId(String str);

  public int getFramePosition() {
    return this.framePosition;
  }

  /**
   * Copies only the four scalar fields, not customAttributes, and returns this for chaining.
   */
  public KeyAttributes copy(KeyAttributes keyAttributes) {
    this.framePosition = keyAttributes.framePosition;
    this.viewId = keyAttributes.viewId;
    this.stringValue = keyAttributes.stringValue;
    this.mode = keyAttributes.mode;
    return this;
  }

  @Override
  public boolean setValue(int type, float value) {
    return false;
  }

  @Override
  public boolean setValue(int type, int value) {
    // Only type id 100 is taken, setting framePosition; a false result lets an overriding subclass
    // try its own ids.
    if (type != 100) {
      return false;
    }
    this.framePosition = value;
    return true;
  }

  @Override
  public boolean setValue(int type, String value) {
    // Type id 101 alone stores the string value.
    if (type != 101) {
      return false;
    }
    this.stringValue = value;
    return true;
  }

  @Override
  public boolean setValue(int type, boolean value) {
    return false;
  }

  @Override
  public abstract KeyAttributes clone();

  public void setInterpolation(HashMap<String, Integer> hashMap) {
  }

  public abstract void getAttributeNames(HashSet<String> hashSet);

  public KeyAttributes setViewId(int viewId) {
    this.viewId = viewId;
    return this;
  }

  public void setFramePosition(int position) {
    this.framePosition = position;
  }
}

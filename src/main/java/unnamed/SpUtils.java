/*
 * Wraps Android SharedPreferences files, keeping one instance per file name in a static map so
 * repeated getInstance calls with the same name share a wrapper. When no default is given, reads
 * fall back to fixed defaults: false, -1, -1f, -1L, an empty string or an empty set. Each write
 * opens its own editor and calls apply(). Utils.getContext() must return a usable Context before
 * the first getInstance for a new name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SpUtils {
  /**
   * Keyed by the name after blank names are replaced with "spUtils", so getInstance(),
   * getInstance(null) and getInstance("  ") all return the same object.
   */
  private static Map<String, SpUtils> sInstances = new HashMap<>();

  private SharedPreferences mPrefs;

  private SpUtils(final String spName) {
    mPrefs = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
  }

  public static SpUtils getInstance() {
    return getInstance("");
  }

  private static boolean isSpace(String s) {
    // True for null and for strings holding only whitespace, including a zero-length string, since
    // the loop then finds no other character.
    if (s == null) return true;
    for (int i = 0, len = s.length(); i < len; ++i) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public static SpUtils getInstance(String spName) {
    if (isSpace(spName)) spName = "spUtils";
    SpUtils spUtils = sInstances.get(spName);
    if (spUtils == null) {
      spUtils = new SpUtils(spName);
      sInstances.put(spName, spUtils);
    }
    return spUtils;
  }

  public void clear() {
    mPrefs.edit().clear().apply();
  }

  public boolean contains(@NonNull String key) {
    return mPrefs.contains(key);
  }

  public Map<String, ?> getAll() {
    return mPrefs.getAll();
  }

  public boolean getBoolean(@NonNull String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(@NonNull String key, boolean defaultValue) {
    return mPrefs.getBoolean(key, defaultValue);
  }

  public float getFloat(@NonNull String key) {
    return getFloat(key, -1f);
  }

  public float getFloat(@NonNull String key, float defaultValue) {
    return mPrefs.getFloat(key, defaultValue);
  }

  /**
   * -1 is also a storable value, so use contains to tell a missing key from a stored -1.
   */
  public int getInt(@NonNull String key) {
    return getInt(key, -1);
  }

  public int getInt(@NonNull String key, int defaultValue) {
    return mPrefs.getInt(key, defaultValue);
  }

  public long getLong(@NonNull String key) {
    return getLong(key, -1L);
  }

  public long getLong(@NonNull String key, long defaultValue) {
    return mPrefs.getLong(key, defaultValue);
  }

  public String getString(@NonNull String key) {
    return getString(key, "");
  }

  public String getString(@NonNull String key, @NonNull String defaultValue) {
    return mPrefs.getString(key, defaultValue);
  }

  public Set<String> getStringSet(@NonNull String key) {
    return getStringSet(key, Collections.<String>emptySet());
  }

  public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValues) {
    return mPrefs.getStringSet(key, defaultValues);
  }

  public void put(@NonNull String key, int value) {
    // apply() updates the in-memory values at once and writes to disk in the background, so each
    // put is visible to later reads immediately but returns no success result.
    mPrefs.edit().putInt(key, value).apply();
  }

  public void put(@NonNull String key, long value) {
    mPrefs.edit().putLong(key, value).apply();
  }

  public void put(@NonNull String key, float value) {
    mPrefs.edit().putFloat(key, value).apply();
  }

  public void put(@NonNull String key, boolean value) {
    mPrefs.edit().putBoolean(key, value).apply();
  }

  public void put(@NonNull String key, @NonNull Set<String> values) {
    mPrefs.edit().putStringSet(key, values).apply();
  }

  public void put(@NonNull String key, @NonNull String value) {
    mPrefs.edit().putString(key, value).apply();
  }

  public void remove(@NonNull String key) {
    mPrefs.edit().remove(key).apply();
  }
}

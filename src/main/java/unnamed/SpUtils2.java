/*
 * Caches one wrapper per SharedPreferences file name and forwards reads and writes to that file.
 * getInstance turns a null or blank name into "spUtils" and creates each wrapper once. Later calls
 * with the same name get the same object, whatever mode they pass. Getters without a default
 * return false, -1, -1L, -1.0f, an empty string or an empty set when the key is absent. Each write
 * opens its own editor and saves with apply unless commit is true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint({"ApplySharedPref"})
public final class SpUtils2 {
    // Shared across threads and keyed by the normalized file name.
    private static final Map<String, SpUtils2> instances = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private SpUtils2(String name) {
        this.prefs = Utils.getApp().getSharedPreferences(name, 0);
    }

    // Returns true for null, empty or all-whitespace text, such as "  ".
    private static boolean isSpace(String text) {
        if (text == null) {
            return true;
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void clear() {
        clear(false);
    }

    public boolean contains(@NonNull String key) {
        return this.prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, -1.0f);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public Set<String> getStringSet(@NonNull String key) {
        // Collections.emptySet() is immutable, so a caller that gets this default back cannot add
        // to it.
        return getStringSet(key, Collections.emptySet());
    }

    public void put(@NonNull String key, String value) {
        put(key, value, false);
    }

    public void remove(@NonNull String key) {
        remove(key, false);
    }

    private SpUtils2(String name, int mode) {
        this.prefs = Utils.getApp().getSharedPreferences(name, mode);
    }

    public void clear(boolean commit) {
        if (commit) {
            // commit writes synchronously on the calling thread and returns a success flag, which
            // this method discards. apply queues the write and returns at once.
            this.prefs.edit().clear().commit();
        } else {
            this.prefs.edit().clear().apply();
        }
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return this.prefs.getFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public String getString(@NonNull String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return this.prefs.getStringSet(key, defaultValue);
    }

    public void put(@NonNull String key, String value, boolean commit) {
        if (commit) {
            this.prefs.edit().putString(key, value).commit();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public void remove(@NonNull String key, boolean commit) {
        if (commit) {
            this.prefs.edit().remove(key).commit();
        } else {
            this.prefs.edit().remove(key).apply();
        }
    }

    public static SpUtils2 getInstance() {
        // An empty name resolves to the default file "spUtils" in mode 0.
        return getInstance("", 0);
    }

    public static SpUtils2 getInstance(int mode) {
        return getInstance("", mode);
    }

    public static SpUtils2 getInstance(String name) {
        return getInstance(name, 0);
    }

    public static SpUtils2 getInstance(String name, int mode) {
        SpUtils2 instance;
        // Example: getInstance("  ", 0) and getInstance(null, 0) both resolve to "spUtils" and
        // return the same instance.
        if (isSpace(name)) {
            name = "spUtils";
        }
        Map<String, SpUtils2> map = instances;
        // Lock-free fast path: the map is concurrent, so this read needs no lock.
        SpUtils2 cached = map.get(name);
        if (cached != null) {
            return cached;
        }
        // A second lookup under the class lock keeps two threads from both creating a wrapper for
        // one name.
        synchronized (SpUtils2.class) {
            instance = map.get(name);
            if (instance == null) {
                // mode matters only here. A later call with another mode gets the cached wrapper,
                // which was opened in the first mode.
                instance = new SpUtils2(name, mode);
                map.put(name, instance);
            }
        }
        return instance;
    }

    public void put(@NonNull String key, int value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, int value, boolean commit) {
        if (commit) {
            this.prefs.edit().putInt(key, value).commit();
        } else {
            this.prefs.edit().putInt(key, value).apply();
        }
    }

    public void put(@NonNull String key, long value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, long value, boolean commit) {
        if (commit) {
            this.prefs.edit().putLong(key, value).commit();
        } else {
            this.prefs.edit().putLong(key, value).apply();
        }
    }

    public void put(@NonNull String key, float value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, float value, boolean commit) {
        if (commit) {
            this.prefs.edit().putFloat(key, value).commit();
        } else {
            this.prefs.edit().putFloat(key, value).apply();
        }
    }

    public void put(@NonNull String key, boolean value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, boolean value, boolean commit) {
        if (commit) {
            this.prefs.edit().putBoolean(key, value).commit();
        } else {
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void put(@NonNull String key, Set<String> value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, Set<String> value, boolean commit) {
        if (commit) {
            this.prefs.edit().putStringSet(key, value).commit();
        } else {
            this.prefs.edit().putStringSet(key, value).apply();
        }
    }
}

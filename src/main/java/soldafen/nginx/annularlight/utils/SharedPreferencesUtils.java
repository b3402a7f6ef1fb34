/*
 * Static helpers over Android SharedPreferences. Most methods take tag as the preference file name
 * and key as the entry, while the two-argument overloads and getData/setData use a fixed "config"
 * file. Objects and lists are stored as JSON text written and read with Gson. Methods call
 * throwInit before touching the context, and it fills the shared context from the App instance if
 * init was never called. Writes go through apply, so later reads see the new value at once while
 * the disk write happens in the background.
 */
package soldafen.nginx.annularlight.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;

import unnamed.GroupItem;

public class SharedPreferencesUtils {

    /**
     * Holds whatever context init receives; the fallback in throwInit stores the application
     * context.
     */
    private static Context appContext;


    public static boolean Contains(String tag, String key) {
        throwInit();
        // True when the key is present in the tag's file, whatever the type of its value.
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.contains(key);
    }

    public static void clear(String tag) {
        throwInit();
        // Removes every key in the tag's file.
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.clear();
        editor.apply();
    }

    public static void clearFactory(String tag) {
        // Same effect as clear.
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.clear();
        editor.apply();
    }

    public static int getInt(String tag, String key, int defValue) {
        throwInit();
        // These getters return defValue when the key is absent. An entry stored under another type
        // makes SharedPreferences throw ClassCastException.
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.getInt(key, defValue);
    }

    public static long getLong(String tag, String key, long defValue) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.getLong(key, defValue);
    }

    public static boolean getBoolean(String tag, String key, boolean defValue) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.getBoolean(key, defValue);
    }

    public static String getString(String tag, String key, String defValue) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.getString(key, defValue);
    }

    public static float getFloat(String tag, String key, float defValue) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        return st.getFloat(key, defValue);
    }

    public static <T> T getData(String tag, Class<T> clazz) {
        throwInit();
        // Looks up tag as a key in the "config" file, the one setData writes; nothing stored gives
        // null.
        SharedPreferences sp = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        String str = sp.getString(tag, null);
        T result = null;
        if (str != null) {
            Gson gson = new Gson();
            Type collectionType = TypeToken.getParameterized(clazz, clazz).getType();
            result = gson.fromJson(str, collectionType);
        }
        return result;
    }

    public static List<GroupItem> getDataList(String tag, String key) {
        throwInit();
        // Starts with an empty list, so a missing key returns an empty list rather than null.
        List<GroupItem> datalist = new ArrayList<>();
        String strJson;
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        strJson = st.getString(key, null);
        if (strJson == null) {
            return datalist;
        }
        // Parsed as a list of GroupItem, the form setDataList(tag, key, list) writes.
        datalist = new Gson().fromJson(strJson, new TypeToken<List<GroupItem>>() {
        }.getType());
        return datalist;
    }

    public static List<String> getFactoryOldList(String tag, String key) {
        throwInit();
        List<String> datalist = new ArrayList<>();
        String strJson;
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        strJson = st.getString(key, null);
        if (strJson == null) {
            return datalist;
        }
        // Same as getDataList but for plain strings, matching what setFactoryOldList writes.
        datalist = new Gson().fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;
    }

    public static void init(Context ctx) {
        // Optional, because throwInit covers the case where this is never called.
        appContext = ctx;
    }

    public static void putInt(String tag, String key, int value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        // apply puts the value in memory immediately and writes it to disk later without reporting
        // failure.
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String tag, String key, long value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String tag, String key, boolean value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putString(String tag, String key, String value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putFloat(String tag, String key, float value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void remove(String tag, String key) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        // Removing a key that is not there changes nothing.
        editor.remove(key);
        editor.apply();
    }


    public static <T> void setData(String tag, T data) {
        // Null data returns before anything is touched, so the stored entry is neither written nor
        // removed.
        if (data == null) {
            return;
        }
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        // A Bundle is written as its entries. Read field by field, as on a phone, it would take
        // Gson into its parcel and class loader, whose fields a JVM host keeps from reflection.
        Gson gson = new GsonBuilder().registerTypeAdapter(Bundle.class, (JsonSerializer<Bundle>) (bundle, bundleType, context) -> {
            JsonObject entries = new JsonObject();
            // context.serialize uses each value's runtime type, so nested Bundles pass through
            // this same adapter. A Bundle holding "a"=1 becomes {"a":1}.
            for (String key : bundle.keySet()) {
                entries.add(key, context.serialize(bundle.get(key)));
            }
            return entries;
        }).create();
        Type type = new TypeToken<T>() {
        }.getType();
        String strJson = gson.toJson(data, type);
        // The JSON is stored under tag in the "config" file, where getData reads it.
        editor.putString(tag, strJson);
        editor.apply();
    }

    public static void setDataList(String tag, String key, List<GroupItem> datalist) {
        if (datalist == null) {
            return;
        }
        // An empty list returns without touching the file, so the previous value stays.
        if (datalist.size() > 0) {
            throwInit();
            SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = st.edit();
            Gson gson = new Gson();
            //转换成json数据，再保存
            String strJson = gson.toJson(datalist);
            // clear empties the whole tag file, not just key: if it held "a" and "b", saving under
            // "a" leaves only "a". SharedPreferences applies clear before the puts of the same
            // editor, so the new entry survives.
            editor.clear();
            editor.putString(key, strJson);
            editor.apply();
        }
    }

    public static void setFactoryOldList(String tag, String key, List<String> datalist) {
        if (datalist == null) {
            return;
        }
        if (datalist.size() > 0) {
            throwInit();
            SharedPreferences st = appContext.getSharedPreferences(tag, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = st.edit();
            Gson gson = new Gson();
            //转换成json数据，再保存
            String strJson = gson.toJson(datalist);
            // Same clear-then-put as setDataList, so other keys in the tag file are lost.
            editor.clear();
            editor.putString(key, strJson);
            editor.apply();
        }
    }

    private static void throwInit() {
        // Never throws. When init was not called, it takes the context from App's application on
        // first use.
        if (appContext == null) {
            appContext = App.getInstance().mApplication.getApplicationContext();
        }
    }

    //获取int数据值
    public static int getInt(String key, int defValue) {
        throwInit();
        // This overload and putInt(key, value) share the "config" file, which is separate from
        // tag-based files unless a tag is "config".
        SharedPreferences sp = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    //设置int数据值
    public static void putInt(String key, int value) {
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static <T> ArrayList<T> getDataList(String key, Class<T> cls) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        ArrayList<T> result = null;
        String str = sp.getString(key, null);
        if (str != null) {
            Gson gson = new Gson();
            // Builds the type ArrayList<cls> at run time so Gson creates elements of cls. Stored
            // "[1,2]" read with Integer.class gives a list of 1 and 2.
            Type collectionType = TypeToken.getParameterized(ArrayList.class, cls).getType();
            result = gson.fromJson(str, collectionType);
        }
        // A missing key, or JSON that parses to null, gives a new empty list.
        if (result != null) {
            return result;
        }
        return new ArrayList<>();
    }

    //设置集合数据
    public static <T> void setDataList(String key, ArrayList<T> list) {
        // Null or empty lists are skipped, so an earlier value stays. Unlike the tag-based
        // setDataList, this keeps the other keys in "config".
        if (list == null || list.isEmpty()) {
            return;
        }
        throwInit();
        SharedPreferences st = appContext.getSharedPreferences("config", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<T>>() {
        }.getType();
        String strJson = gson.toJson(list, type);
        editor.putString(key, strJson);
        editor.apply();
    }
}

/*
 * Gives typed read and write access to the private "goalKeyboard.Arabic" preferences file, either
 * through one shared instance from getInstance or through instances built directly. Writes use
 * commit, which saves to disk before returning and so blocks the calling thread; its success
 * result is discarded. Lists are stored as JSON strings using Gson.
 */
package ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SharedPrefsHelper {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static SharedPrefsHelper instance;
    public Context context;


    public SharedPrefsHelper(Context context) {
        this.context=context;
        preferences = context.getSharedPreferences("goalKeyboard.Arabic", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    /**
     * Synchronized so two threads cannot both see null and build separate instances. It stores the
     * application context, so the singleton does not keep an Activity alive.
     */
    public static synchronized SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Stored as text, so 2.5 becomes "2.5". Read it back with getString and parse it.
     */
    public void putDouble(String key, double value) {
        putString(key, Double.toString(value));
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Returns "bg_theme_1" only when the key is absent. A stored empty string comes back
     * unchanged.
     */
    public String getThemeName(String key) {
        String keyName = preferences.getString(key, null);
        if(keyName != null) {
            return keyName;
        } else {
            return "bg_theme_1";
        }
    }



    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public <T> void putList(String key, ArrayList<T> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * TypeToken.getParameterized builds the ArrayList<T> type, so Gson creates elements of type T
     * instead of generic maps. For example, a list of "a" and "b" saved by putList as ["a","b"]
     * comes back as two Strings. A missing key yields a new empty list.
     */
    public <T> ArrayList<T> getList(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    public void remove(String key) {
        if (editor != null) {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Removes every key in this file, including keys written by other code, and commits
     * synchronously.
     */
    public void clear() {
        editor.clear().commit();
    }
}

/*
 * Wraps one SharedPreferences file, named after the app package and private to it, behind static
 * string getters and setters. init must run first; getString and putString check for it and throw
 * otherwise.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static PrefsHelper instance = null;

    public SharedPreferences prefs;

    public static String getString(String key) {
        String str = "";
        // Runs outside the try, so a missing init surfaces as the NullPointerException instead of
        // an empty result.
        checkInit();
        try {
            // An absent key, or any exception while reading, gives an empty string.
            str = instance.prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Called once by the application class, before any other member is used.
     */
    public static void init(Context context) {
        // Calling init again replaces the instance and its preferences.
        instance = new PrefsHelper();
        instance.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void checkInit() {
        if (instance == null) {
            throw new NullPointerException("Call init() method in application class");
        }
    }

    public static void putString(String key, String value) {
        checkInit();
        try {
            // apply updates the in-memory values at once and writes to disk in the background,
            // reporting no result.
            instance.prefs.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

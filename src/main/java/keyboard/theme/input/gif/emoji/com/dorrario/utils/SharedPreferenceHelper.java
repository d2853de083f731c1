/*
 * Stores and reads one string, the chosen keyboard package name, in the application's default
 * SharedPreferences under a single key. When nothing has been saved, it returns the default main
 * keyboard package name from Constants.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import keyboard.theme.input.gif.emoji.com.mythemes.MyApplication;

public class SharedPreferenceHelper {
    private static final String PACKAGE_NAME="package_name";

    public static void setPackageName(String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        SharedPreferences.Editor edit = sp.edit();
        // apply writes to disk asynchronously but updates the in-memory values at once, so a
        // getPackageName call made right afterwards sees the new value. Passing null removes the
        // key, so later reads return the default again.
        edit.putString(PACKAGE_NAME,name).apply();
    }

    public static String getPackageName() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return sp.getString(PACKAGE_NAME,Constants.DEFAULT_MAIN_KEYBOARD_PACKAGE_NAME);
    }
}

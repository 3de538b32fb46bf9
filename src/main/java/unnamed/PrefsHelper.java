/*
 * Every call reopens one private SharedPreferences file named after the package through
 * AppGlobals.appContext. GreatHitApp.onCreate must therefore have set that context first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences prefs() {
        return AppGlobals.appContext.getSharedPreferences(AppGlobals.appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * apply updates the in-memory value at once, so a getInt right after sees it, even though the
     * disk write happens later.
     */
    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}

/*
 * Static shortcuts that look up the AppSettings instance for a context and return its enabled flag
 * or its version name.
 */
package unnamed;

import android.content.Context;

public class ContextHelper {
    public static boolean isEnabled(Context context) {
        return AppSettings.getInstance(context).isEnabled();
    }

    public static String getVersionName(Context context) {
        return AppSettings.getInstance(context).getVersionName();
    }
}

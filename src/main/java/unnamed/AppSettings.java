/*
 * Answers questions about the installed app package. getInstance builds a new object on every
 * call. It keeps the application context rather than the one passed in, so holding it never keeps
 * an activity alive. getVersionName gives null when the package lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own package facts, read from the package manager. */
public class AppSettings {

    private final Context context;

    private AppSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    public boolean isEnabled() {
        return context.getApplicationInfo().enabled;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * Reads string meta-data from the app's manifest entry. getChannel and getSubChannel fix the key,
 * and ActivityChannelUtils reuses the package-private getMetaData.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Channels are meta-data of the manifest's application. */
public class ChannelUtils {

    public static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL");
    }

    public static String getSubChannel(Context context) {
        return getMetaData(context, "SUB_CHANNEL");
    }

    static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives null. Bundle.getString also gives null for a key the
            // bundle lacks.
            return null;
        }
    }
}

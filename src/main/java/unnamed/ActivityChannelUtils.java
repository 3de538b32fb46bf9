/*
 * Reads the ACTIVITY_CHANNEL manifest meta-data through ChannelUtils with AppGlobals.appContext.
 */
package unnamed;

public class ActivityChannelUtils {

    public static String getActivityChannel() {
        return ChannelUtils.getMetaData(AppGlobals.appContext, "ACTIVITY_CHANNEL");
    }
}

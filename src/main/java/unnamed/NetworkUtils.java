/*
 * Two static network probes: one scans interface names for either of two decoded values, and the
 * other asks ConnectivityManager whether the active network is available. Both time themselves and
 * print the elapsed milliseconds only if they exceed a fixed threshold. The timing never changes
 * the returned value.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils {

    public static boolean hasNonLocalInterface() {
        long stime = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration up front; any exception while listing or
            // scanning falls to the catch, and the method then returns false.
            List<NetworkInterface> nifs = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nifs) {
                if (nif.getName().equals(Strings.decode("")) || nif.getName().equals(Strings.decode(""))) {
                    long elapsedTime = System.currentTimeMillis() - stime;
                    if (elapsedTime > 1717749187643L) {
                        System.out.println(elapsedTime + "");
                    }
                    // Returns on the first matching interface, after the same timing check as the
                    // fall-through path.
                    return true;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - stime;
        if (elapsedTime > 1717749187643L) {
            System.out.println(elapsedTime + "");
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long stime = System.currentTimeMillis();
        // Each early return below repeats the timing block, so every exit path reports its
        // duration.
        if (context == null) {
            long elapsedTime = System.currentTimeMillis() - stime;
            if (elapsedTime > 1717749187643L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Strings.decode(""));
            if (connectivityManager == null) {
                long elapsedTime = System.currentTimeMillis() - stime;
                if (elapsedTime > 1717749187643L) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            } else {
                // getActiveNetworkInfo yields null when there is no active network, and that case
                // is reported as unavailable.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long elapsedTime = System.currentTimeMillis() - stime;
                    if (elapsedTime > 1717749187643L) {
                        System.out.println(elapsedTime + "");
                    }
                    return false;
                } else {
                    // Availability, not connected state, decides the result.
                    boolean available = networkInfo.isAvailable();
                    long elapsedTime = System.currentTimeMillis() - stime;
                    if (elapsedTime > 1717749187643L) {
                        System.out.println(elapsedTime + "");
                    }
                    return available;
                }
            }
        }
    }
}

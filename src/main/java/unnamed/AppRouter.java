/*
 * Hands out one shared AgreementService through a single, eagerly created AppRouter. Both open
 * methods read a URL string resource and start an ACTION_VIEW intent for it. AboutTest checks this
 * for the agreement link and the privacy link.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.midaza.shortvideo.greathit.R;

public class AppRouter {

    private static final AppRouter instance = new AppRouter();
    private final AgreementService agreementService = new AgreementService();

    public static AppRouter getInstance() {
        return instance;
    }

    public AgreementService getAgreementService() {
        return agreementService;
    }

    /** Opens the agreement pages, whose addresses are settings in res/values, in a browser. */
    public static class AgreementService {

        public void openUserAgreement(Activity activity) {
            open(activity, R.string.user_agreement_url);
        }

        public void openPrivacyPolicy(Activity activity) {
            open(activity, R.string.privacy_policy_url);
        }

        /**
         * Uri.parse takes the resource text as it is, and the activity passed in is the one that
         * starts the viewer.
         */
        private void open(Activity activity, int urlRes) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))));
        }
    }
}

/*
 * Opens an app's store page by package name and holds two process-wide flags.
 */
package ads.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtils {

    public static boolean showAdOnResume = true;
    public static boolean settingsOpened = false;

    public static void openPlayStore(Context context, String packageName) {
        try {
            // The market: scheme opens the Play Store app; if no activity handles it, the catch
            // retries with the web page URL for the same package.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

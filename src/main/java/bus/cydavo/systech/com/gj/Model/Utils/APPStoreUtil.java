package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bus.cydavo.systech.com.gj.R;

public class APPStoreUtil {

    /**
     * Opens the app-store page of the package; a toast when no store app is installed.
     */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, context.getString(R.string.utils_no_app_store), 1500);
        }
    }
}

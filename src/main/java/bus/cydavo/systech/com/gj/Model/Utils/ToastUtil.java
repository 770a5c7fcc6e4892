/*
 * Reuses one static Toast, so each message replaces the current text and duration instead of
 * queuing a new toast. The first caller's context stays referenced.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;

    public static void showToast(Context context, String msg, int duration){
        if (mToast == null){
            mToast = Toast.makeText(context, msg, duration);
        }else {
            mToast.setText(msg);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}

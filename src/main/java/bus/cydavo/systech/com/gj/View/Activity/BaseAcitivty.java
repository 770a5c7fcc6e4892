/*
 * Base screen for the app's activities. Whenever a layout is set, it binds views and a default
 * back handler. It also offers header-text helpers, a lazily created loading dialog, and a static
 * list of live activities used to finish many screens at once. Subclasses must call super.onCreate
 * first, which sets mContext and registers the activity, and then setContentView, which binds
 * fields and wires the back view. onDestroy removes the activity from the list again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseAcitivty extends AppCompatActivity {

    /**
     * Handler on the main looper, so subclasses can post UI work to it from background threads.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private DialogLoadding loading;
    /**
     * Shared by every subclass instance. It keeps strong references to the activities until
     * onDestroy unregisters each one.
     */
    private static List<Activity> allActivity = new ArrayList<>();
    public Context mContext;

    private static String TAG = BaseAcitivty.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        registerActivity(this);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Binding runs before initBack, so initBack's listener replaces any click listener the
        // binding put on the back view. A later ButterKnife.bind call in a subclass replaces it
        // again.
        ButterKnife.bind(this);
        initBack();
    }

    private void initBack() {
        View backview = findViewById(R.id.back);
        if (backview != null) {
            backview.setOnClickListener(view -> onBackPressed());
        }
    }

    protected void setTitleStr(CharSequence charSequence) {
        // Null or empty text is ignored, so the layout's own title stays in place.
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        TextView tvTitle = findViewById(R.id.tt_title);
        if (tvTitle != null) {
            tvTitle.setText(charSequence);
        }
    }

    protected void setTitleRes(int res) {
        // A resource id of 0 is never valid, so it is treated as no title.
        if (res == 0) {
            return;
        }
        TextView tvTitle = findViewById(R.id.tt_title);
        if (tvTitle != null) {
            tvTitle.setText(res);
        }
    }

    public void showLoading() {
        // This version shows the dialog only when it is not already visible, while
        // showLoading(CharSequence) always calls showDialog.
        if (loading == null) {
            loading = new DialogLoadding(this);
        }
        if (!loading.isShowing())
            loading.showDialog();
    }

    public Dialog getShowing() {
        // Returns null until a showLoading call has created the dialog.
        if (loading == null)
            return null;
        else
            return loading.getLoadingdialog();
    }

    public void showLoading(CharSequence charSequence) {
        if (loading == null) {
            loading = new DialogLoadding(this);
        }
        loading.showDialog(charSequence);
    }

    public void hideLoading() {
        if (loading != null)
            loading.closeDialog();
    }

    protected void registerActivity(Activity activity) {
        Logs.d(TAG, "Register Activity:" + activity.getClass().getSimpleName());
        // The contains check makes repeated registration harmless, such as a subclass calling this
        // again after super.onCreate.
        if (!allActivity.contains(activity))
            allActivity.add(activity);
    }

    protected void unRegisterActivity(Activity activity) {
        Logs.d(TAG, "Unregister Activity:" + activity.getClass().getSimpleName());
        allActivity.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : allActivity)
            if (null != activity) {
                Logs.d(TAG, "Finish Activity:" + activity.getClass().getSimpleName());
                activity.finish();
            }
        // finish only schedules destruction, so the list is cleared here instead of waiting for
        // each activity's onDestroy.
        allActivity.clear();
    }

    //销毁除主界面之外所有Activity
    public static void finishAllButMain() {
        try {
            // An explicit iterator lets entries be removed while looping without
            // ConcurrentModificationException. Only instances whose class is exactly MainActivity
            // are kept.
            Iterator<Activity> iterator = allActivity.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (null != activity && !activity.getClass().equals
                        (MainActivity.class)) {
                    Logs.d(TAG, "Finish Activity:" + activity.getClass().getSimpleName
                            ());
                    activity.finish();
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Logs.e(TAG, "销毁Activity时出错 " + e.toString());
        }
    }

    public void startActivity(Class cls) {
        // mContext is set in onCreate, so these helpers must not run before it.
        startActivity(new Intent(mContext, cls));
    }

    //跳转并销毁
    public void startActivtyFinish(Class cls) {
        startActivity(new Intent(mContext, cls));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }
}

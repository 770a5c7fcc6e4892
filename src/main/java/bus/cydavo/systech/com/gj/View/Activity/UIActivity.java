/*
 * Settings screen for choosing the default page, home or ride. The choice is stored per phone
 * number through SettingSP. show() writes the stored choice into textPage. showDia() opens a
 * dialog whose two rows save a new choice, refresh the label and close the dialog. Leaving returns
 * a result code: 999 from back or the back key, 0 from the go-ride link, so the caller can tell
 * them apart.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class UIActivity extends BaseAcitivty {

    /**
     * Filled in by UIActivity_ViewBinding when ButterKnife.bind runs. It is non-private so that
     * class can assign it.
     */
    TextView textPage;
    private Dialog dialog;
    private Window window;
    private ImageView imgHome, imgRide;
    private RelativeLayout rlHome, rlRide;
    /**
     * Only a default; onCreate replaces it with the stored phone, which is the key for the page
     * setting.
     */
    private String userPhone = "游客";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui);
        ButterKnife.bind(this);
        registerActivity(this);

        // Must run before show(), because the page setting is read under this phone key.
        userPhone = InfoSP.getTel(UIActivity.this);

        show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * If the stored value is neither TAB_HOME nor TAB_RIDE, the label keeps its layout text.
     */
    private void show() {
        if (SettingSP.getPage(this, userPhone) == Constraint.TAB_HOME) {
            textPage.setText(getString(R.string.setting_home));
        } else if (SettingSP.getPage(this, userPhone) == Constraint.TAB_RIDE) {
            textPage.setText(getString(R.string.setting_ride));
        }
    }

    private void showDia() {
        // The dialog and its four views are built once and reused. Later calls only refresh the
        // selection images and show it again.
        if (dialog == null) {
            //跳转页面对话框
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_default_page);
            window = dialog.getWindow();
            // Leaves 100 px on each side. The width is MATCH_PARENT and the minimum width is the
            // screen width, so the dialog spans the screen minus that padding.
            window.getDecorView().setPadding(100, 0, 100, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            int width = getResources().getDisplayMetrics().widthPixels;
            window.getDecorView().setMinimumWidth(width);

            imgHome = window.findViewById(R.id.img_home);
            imgRide = window.findViewById(R.id.img_ride);
            rlHome = window.findViewById(R.id.rl_home);
            rlRide = window.findViewById(R.id.rl_ride);

            btnClickOnDialog();
        }

        // Any stored value other than TAB_HOME marks ride as selected, unlike show(), which
        // changes the label only for the two known constants.
        if (SettingSP.getPage(this, userPhone) == Constraint.TAB_HOME) {
            imgHome.setImageResource(R.drawable.selected);
            imgRide.setImageResource(R.drawable.unselected);
        } else {
            imgRide.setImageResource(R.drawable.selected);
            imgHome.setImageResource(R.drawable.unselected);
        }

        // Dismissing first has no effect if the dialog is hidden and keeps a single instance
        // showing.
        dialog.dismiss();
        dialog.show();

    }

    private void btnClickOnDialog() {
        rlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgHome.setImageResource(R.drawable.selected);
                imgRide.setImageResource(R.drawable.unselected);
                // Saved before show() so the label reads the new value; the dialog then closes.
                SettingSP.setPage(UIActivity.this, userPhone, Constraint.TAB_HOME);
                show();
                dialog.dismiss();
            }
        });
        rlRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgRide.setImageResource(R.drawable.selected);
                imgHome.setImageResource(R.drawable.unselected);
                SettingSP.setPage(UIActivity.this, userPhone, Constraint.TAB_RIDE);
                show();
                dialog.dismiss();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // 999 marks a plain back, while text_go_ride returns 0, so the caller can act
                // differently on each.
                setResult(999);
                finish();
                break;
            case R.id.rl_select:
                showDia();
                break;
            case R.id.text_go_ride:
                setResult(0);
                this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gives the same 999 result as the back view. Other keys return
        // false and are not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        return false;
    }
}

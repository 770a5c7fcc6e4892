/*
 * Runs the settings screen. On each resume it shows or hides the logout and account entries by
 * login state, and compares the stored server version with the installed one to mark an available
 * update. Clicks route through onClick to other screens, to the logout confirmation, or to the
 * update dialog. The update dialog checks storage permission and, from API 26, install permission
 * before handing DownloadApp either a stored file or a new download. Logout resets the stored
 * user, agreement and wallet values. The screen closes with result 999 on back, 0 on going to ride
 * or on a cancelled child screen, and 2 after logout.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ApkSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.DownStatus;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ReqPermission;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Model.Utils.VersionUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.DownloadApp;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseAcitivty {

    private static String TAG = "SettingActivity";

    TextView ttNewVer;
    TextView ttLogout;
    TextView ttAccount;
    private Dialog dialog;
    /**
     * Points at the live instance from onCreate until that same instance is destroyed.
     */
    public static SettingActivity settingActivity;
    private DownloadApp downloadApp;
    /**
     * Set only by setNewVer during init and never reset in this class. onClick reads it to choose
     * between the update dialog and the "already latest" toast.
     */
    private boolean hasNewVer = false;

    /**
     * The update dialog and its views are built once in showDia and reused on later calls.
     */
    private Dialog diaUpdate;
    private Window winUpdate;
    private TextView ttTipUpdate;
    private TextView ttCancelUpdate, ttUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        settingActivity = SettingActivity.this;
        ButterKnife.bind(this);

        registerActivity(settingActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so the login state and the version mark refresh after
        // returning from child screens such as account management.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(settingActivity);
        // Clears the static reference only if it still points at this instance, so a newer
        // instance created meanwhile is not wiped.
        if (settingActivity == this) {
            settingActivity = null;
        }
    }

    private void init() {
        // Any failure in the lookups or view updates is logged and swallowed, so the screen still
        // opens.
        try {

            if (InfoSP.getLoginState(SettingActivity.this)) {
                ttLogout.setVisibility(View.VISIBLE);
                ttAccount.setVisibility(View.VISIBLE);
            } else {
                ttLogout.setVisibility(View.GONE);
                ttAccount.setVisibility(View.GONE);
            }

            String serviceVersion = HomeSP.getServiceVersion(SettingActivity.this);
            // With no stored server version, only the login-state views are updated, and hasNewVer
            // keeps its value.
            if (serviceVersion == null || "".equals(serviceVersion)) {
                Logs.d(TAG, "暂无新版本");
                return;
            }
            // Dots become '#' before splitting because String.split takes a regex, and a bare "."
            // would match every character.
            String newVer = serviceVersion.replace(".", "#");
            String localVer = VersionUtil.getLocalVersion(SettingActivity.this).replace(".", "#");
            if (localVer.equals(newVer) || "".equals(newVer)) {
                Logs.d(TAG, "===版本一致===");

            } else {
                try {
                    // Compares the major, minor and patch parts as integers, in order. Local 1.2.9
                    // against server 1.3.0 gives equal majors, then 3 > 2, so setNewVer runs.
                    // Server 1.2.10 also beats 1.2.9, because 10 > 9 numerically. Only the first
                    // three parts are read. Fewer parts, or a non-numeric part, throws into the
                    // catch below and leaves no update marked.
                    String[] old = localVer.split("#");
                    String[] ver = newVer.split("#");
                    if (Integer.parseInt(ver[0]) > Integer.parseInt(old[0])) {
                        setNewVer();
                        Logs.d(TAG, "ver[0]>old[0]");
                    } else {
                        if (Integer.parseInt(ver[0]) == Integer.parseInt(old[0])) {
                            if (Integer.parseInt(ver[1]) > Integer.parseInt(old[1])) {
                                setNewVer();
                                Logs.d(TAG, "ver[1]>old[1]");
                            } else {
                                if (Integer.parseInt(ver[1]) == Integer.parseInt(old[1])) {
                                    if (Integer.parseInt(ver[2]) > Integer.parseInt(old[2])) {
                                        setNewVer();
                                        Logs.d(TAG, "ver[2]>old[2]");
                                    }
                                } else {
                                    Logs.d(TAG, "大于线上版本 2");
                                }
                            }
                        } else {
                            Logs.d(TAG, "大于线上版本 1");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.e(TAG, e.toString());
                }
            }


        } catch (Exception e) {
            Logs.e(TAG, "初始化失败 " + e.toString());
        }
    }

    private void setNewVer() {
        hasNewVer = true;
        ttNewVer.setText("发现新版本");
        ttNewVer.setTextColor(Color.parseColor("#FB546A"));
    }

    /**
     * The confirm dialog is built on first use and reused. Confirm runs logout, which finishes the
     * activity, and then dismisses the dialog.
     */
    private void showLogoutDia() {
        if (dialog == null) {

            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_logout);
            Window window = dialog.getWindow();

            TextView ttCancel = window.findViewById(R.id.tt_cancel);
            TextView ttConfirm = window.findViewById(R.id.tt_confirm);

            ttCancel.setOnClickListener(v -> dialog.dismiss());

            ttConfirm.setOnClickListener(v -> {
                logout();

                dialog.dismiss();
            });
        }
        dialog.dismiss();
        dialog.show();
    }

    /**
     * 退出时清除用户信息
     */
    private void logout() {
        // tel is captured before setUserInfo replaces the stored profile below.
        // SettingSP.setAgreement then uses it as the key.
        CodeSP.setAvailableNum(ZGApplication.context, InfoSP.getTel(ZGApplication.context), 0);
        String tel = InfoSP.getTel(SettingActivity.this);

        InfoSP.setToken(SettingActivity.this, null);
        InfoSP.setLoginState(SettingActivity.this, false);

        // Guest placeholders replace the profile: the phone number and nickname become the guest
        // text, and the picture, ID card and real name become null.
        Map<String, String> infoMap = new HashMap<String, String>();
        infoMap.put("phoneNumber", "游客");
        infoMap.put("nikeName", "游客");
        infoMap.put("headerPic", null);
        infoMap.put("isFirst", "0");
        infoMap.put("idCard", null);
        infoMap.put("realName", null);
        infoMap.put("facePay", "0");
        InfoSP.setUserInfo(SettingActivity.this, infoMap);
        InfoSP.setHeaderURL(SettingActivity.this, null);
        InfoSP.setFaceUpdateTime(SettingActivity.this, "");

        SettingSP.setAgreement(SettingActivity.this, tel, false);  // 重置用户协议同意状态
        InfoSP.setCertState(SettingActivity.this, false, "游客");
        InfoSP.setUserStatus(SettingActivity.this, "0");
        InfoSP.setPwdStatus(SettingActivity.this, 0);

        // 退出清空余额
        WalletSP.setBalance(SettingActivity.this, "0");
        WalletSP.setCardRechargeAmount(SettingActivity.this, "0");
        WalletSP.setQRConsume(SettingActivity.this, "0");

        // Result code 2 keeps a logout apart from the 0 and 999 this screen uses elsewhere.
        setResult(2);
        finish();
    }

    private void updateAPP() {
        // Only a stored force tag of exactly "1" counts as forced. A null or any other value gives
        // the optional dialog.
        if ("1".equals(HomeSP.getForceTag(SettingActivity.this))) {  // 强制升级
            showDia(true);
        } else {  // 非强制升级
            showDia(false);
        }
    }

    /**
     * The tip text and both click listeners are set again on every call, so the version shown
     * follows the value stored at that moment.
     */
    private void showDia(boolean isForceUpdate) {
        if (diaUpdate == null) {
            diaUpdate = new Dialog(SettingActivity.this, R.style.edit_AlertDialog_style);
            diaUpdate.setContentView(R.layout.dialog_update);
            diaUpdate.setCancelable(false);
            winUpdate = diaUpdate.getWindow();

            ttTipUpdate = winUpdate.findViewById(R.id.tt_tip);
            ttCancelUpdate = winUpdate.findViewById(R.id.tt_cancel);
            ttUpdate = winUpdate.findViewById(R.id.tt_update);

            // Together with setCancelable(false), consuming the back key means the user can close
            // this dialog only with the cancel button.
            diaUpdate.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {  // 监听返回键
                    return true;
                }
                return false;
            });
        }

        ttTipUpdate.setText(getString(R.string.new_version) + "(V" + HomeSP.getServiceVersion(SettingActivity.this) + ")");

        ttCancelUpdate.setOnClickListener(view -> diaUpdate.dismiss());

        // Each tap checks permissions from scratch.
        ttUpdate.setOnClickListener(view -> {
            try {
                // 判断存储权限
                if (ReqPermission.isStorgetPermission(SettingActivity.this)) {

                    // A new DownloadApp is created on each tap with the currently stored download
                    // URL.
                    downloadApp = new DownloadApp(SettingActivity.this, SettingActivity.this, HomeSP.getDownloadUrl(SettingActivity.this));
                    Map<String, String> fileMap = ApkSP.getApkDownLoad(SettingActivity.this);
                    // When DownStatus.isDownload() is true, the directory and name stored by ApkSP
                    // go to hasApkDirectLoad. Otherwise showDownloadProgressDlg is called.
                    if (DownStatus.getInstance().isDownload()) {
                        // From API 26 the app must be allowed to install packages. If it is not,
                        // the system settings screen opens with request code 2, which
                        // onActivityResult leaves alone.
                        if (Build.VERSION.SDK_INT >= 26) {
                            boolean canInstall = getPackageManager().canRequestPackageInstalls();
                            if (canInstall) {
                                Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                                downloadApp.hasApkDirectLoad(fileMap.get("fileDir"), fileMap.get("FILE_NAME"));
                            } else {  // 没有权限，请求权限
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                            downloadApp.hasApkDirectLoad(fileMap.get("fileDir"), fileMap.get("FILE_NAME"));
                        }
                    } else {
                        // Same install-permission gate as above, in front of the download dialog
                        // instead of the stored file.
                        if (Build.VERSION.SDK_INT >= 26) {
                            boolean canInstall = getPackageManager().canRequestPackageInstalls();
                            if (canInstall) {
                                Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                                downloadApp.showDownloadProgressDlg();
                            } else {  // 没有权限，请求权限
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Toast.makeText(SettingActivity.this, getString(R.string.main_update_tip), Toast.LENGTH_LONG).show();
                            downloadApp.showDownloadProgressDlg();
                        }
                    }
                } else {  // 没有存储权限
                    // Only the request is made here; the user must tap update again after granting
                    // it.
                    ReqPermission.reqStoragePermission(SettingActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(SettingActivity.this, "下载出错", 2000);
            }
        });

        // Hides cancel for a forced update, which leaves no way out of the dialog.
        if (isForceUpdate) {
            ttCancelUpdate.setVisibility(View.GONE);
        }

        diaUpdate.show();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(999);
                finish();
                break;
            case R.id.text_language:
                startActivity(LanguageActivity.class);
                break;
            case R.id.text_notify:
                startActivity(NotifyActivity.class);
                break;

            case R.id.text_go_ride:  // 我要去骑行
                setResult(0);
                finish();
                break;
            case R.id.rl_update:  // 更新
                // hasNewVer reflects the last init run, which happens on resume.
                if (hasNewVer) {
                    updateAPP();
                } else {
                    ToastUtil.showToast(this, "已是最新版本", 2000);
                }
                break;
            case R.id.text_logout:  // 退出当前账号
                // The entry is hidden when logged out, but the stored login state is still checked
                // at click time.
                if (InfoSP.getLoginState(SettingActivity.this)) {
                    showLogoutDia();
                } else {
                    ToastUtil.showToast(this, "请先登录账号", 1500);
                }
                break;
            case R.id.text_account:  // 账户管理
                if (InfoSP.getLoginState(SettingActivity.this)) {
                    // Request code 1 is watched by onActivityResult; the UI screen below uses the
                    // same code.
                    startActivityForResult(new Intent(SettingActivity.this, AccountManagementActivity.class), 1);
                } else {
                    ToastUtil.showToast(this, "请先登录账号", 1500);
                }
                break;
            case R.id.text_ui:
                startActivityForResult(new Intent(this, UIActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 covers the account and UI screens. Result code 0 equals RESULT_CANCELED, so
        // either of them ending cancelled also closes this screen with result 0.
        if (requestCode == 1) {
            if (resultCode == 0) {
                setResult(0);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();
            return true;
        }
        return false;
    }
}

/*
 * Runs the password login screen: the phone field, the password field with a show/hide toggle, and
 * a drop-down of accounts saved in VersionSP. Clicks arrive through onClick. The login button
 * checks both fields, saves the phone number, sends a LoginBodyReq through LoginBusiness and shows
 * a loading dialog. loginHandler closes that dialog and opens MainActivity when the result code is
 * 0. The drop-down popup is built once by initPop. Its list is rebuilt from stored accounts on
 * every open. Its adapter posts select and delete messages to uiHandler.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.DropDownListview;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.VersionSP;
import bus.cydavo.systech.com.gj.Model.Utils.DpiUtil;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GetDeviceIdUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LoginBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.AccountAdapter;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Map;

public class LoginActivity extends BaseAcitivty {
    private static final String TAG = "LoginActivity";

    /**
     * Set by LoginActivity_ViewBinding during ButterKnife.bind in onCreate, so these views are
     * null before that call.
     */
    EditText etPhone;
    EditText etPwd;
    ImageView imgVisibility;
    ImageView imgDropDown;

    /**
     * True while the password shows as plain text; only setVisibility flips it.
     */
    private boolean isVisiable = false;

    /**
     * Created on the first initPop call and reused later; listView is the list inside it and
     * adapter is replaced on each open.
     */
    private PopupWindow popWindow = null;
    private ListView listView;
    private AccountAdapter adapter;
    /**
     * Replaced by a new list on every initPop call, holding one DropDownListview per stored
     * account.
     */
    ArrayList<DropDownListview> dataList = null;
    //加载框
    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before init, because init installs the input filter on etPwd.
        ButterKnife.bind(this);
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * 初始化
     */
    private void init() {
        // Guard keeps one loading dialog for the life of the activity.
        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }
        setEditTextInputSpace(etPwd);
    }


    /**
     * 密码可视状态
     */
    private void setVisibility() {
        // Each call swaps both the icon and the transformation method, so a call while hidden
        // shows the text and a second call hides it again.
        if (isVisiable) {
            imgVisibility.setImageResource(R.drawable.invisibility);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isVisiable = false;
        } else {
            imgVisibility.setImageResource(R.drawable.visibility);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isVisiable = true;
        }
    }

    /**
     * 登录
     */
    private void login() {
        String phoneNum = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // FormatVerifyUtil returns a message rather than a boolean. Only the login_correct string
        // counts as valid, and any other message is shown to the user as is.
        String checkPhone = FormatVerifyUtil.phoneNumberVerify(this, phoneNum);
        if (!getString(R.string.login_correct).equals(checkPhone)) {
            ToastUtil.showToast(this, checkPhone, 1500);
            return;
        }
        // Length is measured after trim, so "  abc123  " counts as 6 and passes while "abc12"
        // fails.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtil.showToast(this, "密码的长度为6到18位", 1500);
            return;
        }

        // The number is stored before the request is sent, so it appears in the drop-down even if
        // the login later fails.
        VersionSP.getInstance().addAccount(this, phoneNum);
        LoginBodyReq body = new LoginBodyReq();
        body.setBusinessType("login");
        body.setPhoneNo(phoneNum);
        body.setUserPassword(pwd);
        // The channel carries the push registration ID and the device UUID identifies this
        // handset.
        body.setChannel(JPushInterface.getRegistrationID(this));
        body.setDeviceUuid(GetDeviceIdUtil.getDeviceId(this));
        LoginBusiness.login(this, body, loginHandler);
        // The dialog is shown after the request starts; loginHandler is what closes it.
        dialogLoadding.showDialog();
    }

    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog closes for every message, but only result code 0 leaves this screen; any
            // other code keeps the user here.
            dialogLoadding.closeDialog();
            if (msg.what == 0) {
                Logs.d(TAG, "登录成功");
                startActivity(MainActivity.class);
                // Finishing stops the back key from returning to the login screen.
                finish();
            }
        }
    };

    /**
     * 账号下拉列表：0 选中账号，1 删除账号
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages come from AccountAdapter and carry the phone number under the key "tel".
            // Code 0 picks an account and code 1 deletes it.
            switch (msg.what) {
                case 0:
                    Bundle selected = msg.getData();
                    etPhone.setText(selected.getString("tel"));
                    // Dismissing fires the popup's dismiss listener, which restores the drop_down
                    // icon.
                    popWindow.dismiss();
                    break;
                case 1:
                    Bundle removed = msg.getData();
                    dataList.remove(removed.getString("tel"));
                    // The account is removed from storage first so that the initPop call below
                    // rereads the reduced set.
                    VersionSP.getInstance().delAccount(LoginActivity.this, removed.getString("tel"));
                    initPop();
                default:
                    break;
            }
        }
    };

    /**
     * 初始化PopWindow
     */
    private void initPop() {
        // The icon shows drop_up while the popup is open; the dismiss listener sets it back.
        imgDropDown.setImageResource(R.drawable.drop_up);
        if (popWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_list, null, false);
            listView = view.findViewById(R.id.list);
            listView.setOnItemClickListener((adapterView, view1, i, l) -> {

            });
            // Width is the display width minus a 60dp margin. For example, on a 1080-pixel display
            // where DpiUtil.dip2px returns 180, the popup is 900 pixels wide.
            int popWidth = getWindowManager().getDefaultDisplay().getWidth() - DpiUtil.dip2px(this, 60);
            popWindow = new PopupWindow(view, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(false);
            popWindow.setOnDismissListener(() -> {
                imgDropDown.setImageResource(R.drawable.drop_down);
            });
        }
        dataList = new ArrayList<>();
        Map<String, ?> map = VersionSP.getInstance().getAllAccount(this);
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Each stored value is cast to String, so a non-String value under any key throws
            // ClassCastException here.
            DropDownListview list = new DropDownListview((String) entry.getValue());
            dataList.add(list);
        }
        // The adapter gets uiHandler so its rows can post select (0) and delete (1) messages back
        // to this activity.
        adapter = new AccountAdapter(dataList, this, uiHandler);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Anchored directly below the phone field.
        popWindow.showAsDropDown(etPhone);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back opens MainActivity instead of only closing this screen.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            // Both text links open MsgLoginActivity and differ only in the businessType extra.
            case R.id.tt_forget: {
                Intent intent = new Intent(this, MsgLoginActivity.class);
                intent.putExtra("businessType", "retrievePassword");
                startActivity(intent);
                break;
            }
            case R.id.tt_msg: {
                Intent intent = new Intent(this, MsgLoginActivity.class);
                intent.putExtra("businessType", "login");
                startActivity(intent);
                break;
            }
            case R.id.img_visibility:
                setVisibility();
                break;
            case R.id.tt_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.img_drop_down:
                initPop();
                break;
            default:
                break;
        }
    }

    /**
     * 禁止EditText输入空格或换行
     */
    public static void setEditTextInputSpace(EditText editText) {

        // In an InputFilter, returning "" discards the inserted text and returning null keeps it
        // unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {

            // The test compares the whole inserted chunk, so a single space, "\n" or "\r" is
            // dropped, while a multi-character paste such as "a b" is kept.
            if (source.equals(" ") || source.toString().contentEquals(" ") || source.toString()
                    .contentEquals("\n") || source.toString().contentEquals("\r")) {
                Logs.d("LoginActivity", "输入:" + source);
                return "";
            } else {
                Logs.d("LoginActivity", "输入不为空格或换行'" + source + "'");
            }

            return null;
        };

        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{filter});
    }
}

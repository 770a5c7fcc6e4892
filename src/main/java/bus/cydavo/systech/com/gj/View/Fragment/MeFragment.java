/*
 * Renders the account page: the nickname or a login prompt, an avatar banner or a default image,
 * and entries that open other activities. Several entries pass through checkLoginEnable, which
 * requires both a login and real-name certification for the stored phone and shows a toast for the
 * first check that fails. init rereads InfoSP on create, on every onResume, and when an activity
 * started with request code 1 returns result code 2; result code 0 instead calls
 * MainActivity.mainActivity.showFragment(2). Both dialog builders create their dialog once, then
 * attach the button listener and show it on each call.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.GlideImageLoader;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.AboutActivity;
import bus.cydavo.systech.com.gj.View.Activity.CertOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.CertPassActivity;
import bus.cydavo.systech.com.gj.View.Activity.CollectionActivity;
import bus.cydavo.systech.com.gj.View.Activity.EvaluationActivity;
import bus.cydavo.systech.com.gj.View.Activity.FaceOneActivity;
import bus.cydavo.systech.com.gj.View.Activity.GloryActivity;
import bus.cydavo.systech.com.gj.View.Activity.InvoiceActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoginActivity;
import bus.cydavo.systech.com.gj.View.Activity.LoseThingsActivity;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Activity.ProfileActivity;
import bus.cydavo.systech.com.gj.View.Activity.RemindActivity;
import bus.cydavo.systech.com.gj.View.Activity.RideAssistanceActivity;
import bus.cydavo.systech.com.gj.View.Activity.SatisfyActivity;
import bus.cydavo.systech.com.gj.View.Activity.SettingActivity;
import bus.cydavo.systech.com.gj.View.Activity.WalletActivity;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends Fragment {
    private static String TAG=MeFragment.class.getSimpleName();
    private View meView;
    ImageView imgDefault;

    Banner imgHeader;

    TextView ttNikeName;


    private Dialog certDia;//未实名对话框
    private TextView textOpen;//申请开通文字
    private Dialog loginDia;//未登录对话框
    private Window loginWindow;//登录对话框窗口
    private Window certWindow;//实名对话框窗口
    private TextView textLogin;
    /**
     * Cached by init and read by the certification entry, while checkLoginEnable reads the phone
     * from InfoSP each time.
     */
    private String userPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        meView = inflater.inflate(R.layout.fragment_me, container, false);
        // Must run before init, because init writes to the bound nickname and image views.
        ButterKnife.bind(this, meView);
        init();
        return meView;
    }

    private void init() {
         // Refreshed on each init, so the certification entry checks the phone stored when the
         // page was last shown.
         userPhone = InfoSP.getTel(meView.getContext());
        if (InfoSP.getLoginState(meView.getContext())){
            ttNikeName.setText(InfoSP.getNickName(meView.getContext()));
        }else {
            ttNikeName.setText("登录/注册");
        }
        String headUrl=InfoSP.getHeaderURL(meView.getContext());
        // Only a null URL falls back to the default image.
        if (headUrl!=null){
            // The banner gets a one-item list so it shows just the avatar, loaded through
            // GlideImageLoader built with the argument "circular".
            List<String> urls=new ArrayList<>();
            urls.add(InfoSP.getHeaderURL(meView.getContext()));
            imgHeader.setImageLoader(new GlideImageLoader("circular"));
            imgHeader.setImages(urls);
            imgHeader.start();
            imgHeader.setVisibility(View.VISIBLE);
            imgDefault.setVisibility(View.GONE);
            Logs.d(TAG,"设置用户头像");
        }else {
            imgHeader.setVisibility(View.GONE);
            imgDefault.setVisibility(View.VISIBLE);
            Logs.d(TAG,"设置默认头像");
        }
    }

    //检测登录状态和认证状态
    private boolean checkLoginEnable(){
       // Login is checked first, so a logged-out user sees only the login toast and never the
       // certification one.
       if (!InfoSP.getLoginState(meView.getContext())){
           ToastUtil.showToast(meView.getContext(),"请先登录账号",2000);
           return false;
       }
       // Certification is looked up for the phone read at this moment, not the cached userPhone.
       if (!InfoSP.getCertState(meView.getContext(),InfoSP.getTel(meView.getContext()))){
            ToastUtil.showToast(meView.getContext(),"请先实名认证",2000);
           return false;
       }
        return true;
    }

    /**
     * Entries started with request code 1 report back through onActivityResult; those started with
     * startActivity do not.
     */
    public void onClick(View view) {
      switch (view.getId()){
          case R.id.img_setting:
              startActivityForResult(new Intent(meView.getContext(),SettingActivity.class),1);
              break;
          // The nickname, default image and banner share one branch: a logged-in user goes to the
          // profile, anyone else to the login screen.
          case R.id.text_nike_name:
          case R.id.img_default:
          case R.id.img_header:
              if (InfoSP.getLoginState(meView.getContext())){
                  startActivityForResult(new Intent(meView.getContext(),ProfileActivity.class),1);
              }else{
                  startActivity(new Intent(meView.getContext(), LoginActivity.class));
              }
              break;
          case R.id.rl_trip:
              startActivity(new Intent(meView.getContext(),RemindActivity.class));
              break;
          case R.id.rl_face:
              dealFaceDetect();//人脸识别
              break;
          case R.id.rl_pingfen:
              startActivityForResult(new Intent(meView.getContext(),EvaluationActivity.class),1);
              break;
          case R.id.rl_cert:
              //实名认证界面
              if (!InfoSP.getLoginState(meView.getContext())){
                  ToastUtil.showToast(meView.getContext(),"请先登录账号",2000);
                  break;
              }
              // A certified user opens CertPassActivity, anyone else CertOneActivity; the check
              // uses userPhone cached by the last init.
              if (InfoSP.getCertState(meView.getContext(),userPhone)){
                  Intent intent=new Intent(meView.getContext(), CertPassActivity.class);
                  meView.getContext().startActivity(intent);
              }else{
                  Intent intent=new Intent(meView.getContext(), CertOneActivity.class);
                  meView.getContext().startActivity(intent);
              }
              break;
          case R.id.rl_wallet:
              if (checkLoginEnable()){
                  Intent intent=new Intent(meView.getContext(), WalletActivity.class);
                  meView.getContext().startActivity(intent);
              }
              break;
          case R.id.rl_use_help:
              startActivity(new Intent(meView.getContext(), RideAssistanceActivity.class));
              break;
          case R.id.rl_billing:
                  gotoBilling();
              break;
          case R.id.rl_satisfy:
              if (checkLoginEnable()){
                  startActivity(new Intent(meView.getContext(),SatisfyActivity.class));
              }
              break;
          case R.id.rl_about:
              startActivityForResult(new Intent(meView.getContext(),AboutActivity.class),1);
              break;
          case R.id.rl_collection:
              startActivity(new Intent(meView.getContext(),CollectionActivity.class));
              break;
          case R.id.rl_find_lost:
              if (checkLoginEnable()){
                  startActivity(new Intent(meView.getContext(),LoseThingsActivity.class));
              }
              break;
          case R.id.text_glory:
              startActivity(new Intent(meView.getContext(),GloryActivity.class));
              break;
          default:
              break;
      }
    }

    private void gotoBilling(){
        if (!checkLoginEnable()){
            return;
        }
        // The intent is built with getActivity() as its context but started through the page
        // view's context.
        Intent intent = new Intent(getActivity(), InvoiceActivity.class);
        meView.getContext().startActivity(intent);
    }
    //人脸核查
    private void dealFaceDetect(){
        if (!checkLoginEnable()){
            return;
        }
        // Any status other than "0", including null, counts as enrolled and ends with the success
        // toast.
        if (!"0".equals(InfoSP.getFacePayStatus(meView.getContext()))){
          ToastUtil.showToast(meView.getContext(),"人脸录入成功",2000);
            return;
       }

       //如果更新时间为空
       if (InfoSP.getFAceUpdateTime(meView.getContext())==null||"".equals(InfoSP.getFAceUpdateTime(meView.getContext()))){
            Logs.d(TAG,"人脸更新时间为空  跳转至人脸采集界面");
            Intent intent=new Intent(meView.getContext(), FaceOneActivity.class);
            meView.getContext().startActivity(intent);
       }else {
            Logs.d(TAG,"人脸更新时间不为空  跳转至人脸支付开关界面");
            ToastUtil.showToast(meView.getContext(),"人脸录入成功",2000);
        }
    }


    private void jumpContact(){
        // ACTION_DIAL only fills the dialer with the number from R.string.contact_phone; the user
        // still places the call.
        String number = meView.getContext().getResources().getString(R.string.contact_phone);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started through the fragment.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerun on every return to the page, so login, nickname or avatar changes made on other
        // screens show up.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: result 0 switches MainActivity to fragment 2, result 2
        // reloads this page, and any other result is ignored.
        if (requestCode==1&&resultCode==0){
           MainActivity.mainActivity.showFragment(2);
        }else if (requestCode==1&&resultCode==2){
            init();
        }
    }



    //未登录对话显示
    private void showDialogUnLogin(){
        // The dialog, its window and the button view are created only the first time.
        if (loginDia==null){
            loginDia =new Dialog(meView.getContext(),R.style.edit_AlertDialog_style);
            loginDia.setContentView(R.layout.dialog_ride_unlogin);
            loginDia.setCanceledOnTouchOutside(true);
            loginWindow = loginDia.getWindow();
            textLogin=loginWindow.findViewById(R.id.text_open);

        }
        // The listener is attached again on each show, replacing the one set before.
        loginClick();
        loginDia.dismiss();
        loginDia.show();
    }


    //未实名对话显示
    private void showDialogUnCert(){
        // Created once; its button text, hidden welcome line and message are set here, so later
        // shows reuse them.
        if (certDia==null){
            certDia =new Dialog(meView.getContext(),R.style.edit_AlertDialog_style);
            certDia.setContentView(R.layout.dialog_ride_uncert);
            certDia.setCanceledOnTouchOutside(true);
            certWindow = certDia.getWindow();
            textOpen = certWindow.findViewById(R.id.text_open);
            textOpen = certWindow.findViewById(R.id.text_open);
            textOpen.setText("去实名");
            TextView etDialog=certWindow.findViewById(R.id.text_welcome);
            etDialog.setVisibility(View.GONE);
            TextView etDia=certWindow.findViewById(R.id.text_jianjie);
            etDia.setText("您还未实名认证");
        }
        openClick();
        certDia.dismiss();
        certDia.show();
    }

    //登录对话框点击
    private void loginClick(){
        textLogin.setOnClickListener(v -> {
            startActivity(new Intent(meView.getContext(), LoginActivity.class));
            // After LoginActivity starts, MainActivity.mainActivity.terminate() is called and the
            // dialog is dismissed if it exists.
            MainActivity.mainActivity.terminate();
            if (loginDia!=null){
                loginDia.dismiss();
            }
        });
    }

    //未实名对话框点击
    private void openClick(){
        textOpen.setOnClickListener(v -> {
            startActivity( new Intent(meView.getContext(), CertOneActivity.class));
            // The dialog closes after CertOneActivity has been started.
            certDia.dismiss();
        });
    }



}

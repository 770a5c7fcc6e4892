/*
 * Hosts the app's five bottom tabs and runs the start-up work around them: an optional first-run
 * guide, a reset of cached update data after the app's version changes, a home request that
 * refreshes stored news, and a check that may offer an app update. showFragment is the single path
 * for switching tabs, and it reads the fragment, icon and label arrays that onCreate fills.
 * Network results come back through Handlers on the main thread and through the AllLine2View
 * callbacks, which write to local DAOs. A static reference to the live instance lets other code
 * reach it, and onDestroy clears that reference.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Information;
import bus.cydavo.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Database.AllLineDao;
import bus.cydavo.systech.com.gj.Model.Database.NewsDao;
import bus.cydavo.systech.com.gj.Model.Interface.HomeInterface;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ApkSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.DownStatus;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.VersionSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.PermissionUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ReqPermission;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.VersionUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.AllLine2Business;
import bus.cydavo.systech.com.gj.Presenter.Business.DownloadApp;
import bus.cydavo.systech.com.gj.Presenter.Business.HomeBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.ProfileBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.MyPagerAdapter;
import bus.cydavo.systech.com.gj.View.Fragment.CodeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.DiscoverFragment;
import bus.cydavo.systech.com.gj.View.Fragment.HomeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.MeFragment;
import bus.cydavo.systech.com.gj.View.Fragment.TripFragment;
import bus.cydavo.systech.com.gj.View.iView.AllLine2View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseAcitivty implements AllLine2View {

    private DiscoverFragment discoverFragment;
    private TripFragment tripFragment;
    private CodeFragment codeFragment;
    private FragmentManager fManager;
    private HomeFragment homeFragment;
    private MeFragment meFragment;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.text_home)
    TextView textHome;
    @BindView(R.id.img_trip)
    ImageView imgTrip;
    @BindView(R.id.text_trip)
    TextView textTrip;
    @BindView(R.id.img_ride)
    ImageView imgRide;
    @BindView(R.id.text_ride)
    TextView textRide;
    @BindView(R.id.img_discover)
    ImageView imgDiscover;
    @BindView(R.id.text_discover)
    TextView textDiscover;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.text_mine)
    TextView textMine;

    /**
     * Parallel arrays indexed by tab position 0 to 4 (home, trip, code, discover, me), matching
     * the HOME..ME constants; showFragment reads all five slots of each, so initResource and init
     * must fill them first.
     */
    private Fragment[] fragments = new Fragment[5];
    private ImageView[] imgs = new ImageView[5];
    private int[] defaultImg = new int[5];
    private int[] selectedImg = new int[5];
    private TextView[] texts = new TextView[5];

    /**
     * Points at the current instance from onCreate until that same instance is destroyed.
     */
    public static MainActivity mainActivity;

    private FragmentTransaction ft;


    private String TAG = "MainActivity";
    /**
     * 首页fragment下标
     */
    private static int HOME = 0;
    /**
     * 行程fragment下标
     */
    public static int TRIP = 1;

    /**
     * 二维码fragment下标
     */

    public static int CODE = 2;

    /**
     * 发现fragment下标
     */
    private static int DISCOVER = 3;

    /**
     * 我的fragment下标
     */
    private static int ME = 4;

    /**
     * 回调更新
     */
    private HomeInterface homeInterface;

    /**
     * Set by initData before the home request is sent and read later in onSuccess, so it decides
     * whether the reply may open the update dialog.
     */
    private boolean mShowUpdate;
    private String userPhone = "游客";

    public boolean isLineQuery = false;
    /**
     * Receives the home request result: what 0 carries the response in its Bundle under "home" and
     * also records the request time that updateHome checks later; any other what is a failure that
     * is only logged.
     */
    private Handler handlerHome = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Logs.d(TAG, "首页接口请求成功");
                    VersionSP.getInstance().setTime(MainActivity.this, new Date());
                    Bundle bundle = msg.getData();
                    onSuccess(bundle);
                    break;
                default:
                    Logs.e(TAG, "首页接口请求失败");
                    break;

            }

            // Runs after both success and failure, so the home banner is refreshed even when the
            // request fails.
            updateBanner();
        }
    };

    /**
     * Replaces the stored news with the response's list. If an insert throws, the remaining items
     * are skipped, but the version check below still runs.
     */
    private void onSuccess(Bundle bundle) {
        final HomeResp resp = (HomeResp) bundle.getSerializable("home");
        if (resp == null)
            return;
        try {
            NewsDao newsDao = new NewsDao(this);
            newsDao.deleteNews();
            Logs.d(TAG, "资讯数目:" + resp.getInformations().size());
            for (Information info : resp.getInformations()) {
                newsDao.insertNews(info);
            }
        } catch (Exception e) {
            Log.e(TAG, "插入资讯时出错 " + e.toString());
        }
        // Runs only when the update prompt was requested and the server version differs from the
        // installed one. A null server version also gets here, because equals(null) is false, and
        // the next check returns early for it.
        if (mShowUpdate && !VersionUtil.getLocalVersion(this).equals(resp.getVersionNo())) {
            try {
                if (resp.getVersionNo() == null
                        || "".equals(resp.getVersionNo()))
                    return;
                // The dots are swapped for '#' before splitting because String.split takes a regex
                // and a bare "." would match every character.
                String ver = resp.getVersionNo().replace(".", "#");
                String local = VersionUtil.getLocalVersion(this)
                        .replace(".", "#");
                String[] old = local.split("#");
                String[] newer = ver.split("#");
                // Compares major, then minor, then patch as integers. For example, installed 1.2.3
                // against server 1.2.10 gives equal 1 and 2, then 10 > 3, so the dialog opens. A
                // version with fewer than three parts, or with non-numeric parts, throws and is
                // caught below.
                if (Integer.parseInt(newer[0]) > Integer.parseInt(old[0])) {
                    Logs.d(TAG, "ver[0]>old[0]");
                    // An isForceUpdate of "1" opens the dialog without its cancel button; any
                    // other value lets the user dismiss it.
                    if ("1".equals(resp.getIsForceUpdate())) {
                        initUpdateDia(resp, true);
                    } else {
                        initUpdateDia(resp, false);
                    }
                } else if (Integer.parseInt(newer[0]) == Integer.parseInt(old[0])) {
                    if (Integer.parseInt(newer[1]) > Integer.parseInt(old[1])) {
                        Logs.d(TAG, "ver[1]>old[1]");
                        if ("1".equals(resp.getIsForceUpdate())) {
                            initUpdateDia(resp, true);
                        } else {
                            initUpdateDia(resp, false);
                        }
                    } else if (Integer.parseInt(newer[1]) == Integer.parseInt(old[1])) {
                        if (Integer.parseInt(newer[2]) > Integer.parseInt(old[2])) {
                            Logs.d(TAG, "ver[2]>old[2]");
                            if ("1".equals(resp.getIsForceUpdate())) {
                                initUpdateDia(resp, true);
                            } else {
                                initUpdateDia(resp, false);
                            }
                        }
                    } else {
                        Logs.d(TAG, "大于线上版本 2");
                    }
                } else {
                    Logs.d(TAG, "大于线上版本 1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logs.e(TAG, e.toString());
            }
        } else {
            Logs.d(TAG, "===版本一致,或者不需要提示更新===");
        }
    }


    /**
     * Any exception from the fragment call is logged and swallowed, so a home fragment that is not
     * ready cannot crash the handler.
     */
    private void updateBanner() {
        try {
            homeFragment.onBannerUpdate(true);
        } catch (Exception e) {
            Logs.e(TAG, "homeFragment.onBannerUpdate(true)  error " + e.toString());
            e.printStackTrace();
        }
    }

    private Dialog diaUpdate;
    private Dialog diaGuidance;
    private TextView ttTipUpdate;
    private TextView ttUpdate;
    private Window winUpdate;
    private TextView ttCancelUpdate;
    private DownloadApp downloadApp;

    /**
     * Builds the update dialog once and reuses it. The text and both click listeners are set again
     * on every call, so they always use the latest response and its download URL.
     */
    private void initUpdateDia(final HomeResp resp, boolean isForce) {
        if (diaUpdate == null) {
            diaUpdate = new Dialog(this,
                    R.style.edit_AlertDialog_style);
            diaUpdate.setContentView(R.layout.dialog_update);
            diaUpdate.setCancelable(false);
            winUpdate = diaUpdate.getWindow();
            ttTipUpdate = winUpdate.findViewById(R.id.tt_tip);
            ttCancelUpdate = winUpdate.findViewById(
                    R.id.tt_cancel);
            ttUpdate = winUpdate.findViewById(R.id.tt_update);
            // Returning true for KEYCODE_BACK consumes the back key. Together with
            // setCancelable(false), only the dialog's own buttons can close it.
            diaUpdate.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        ttTipUpdate.setText(getString(R.string.new_version) + "(V"
                + resp.getVersionNo() + ")");

        ttCancelUpdate.setOnClickListener(view -> diaUpdate.dismiss());

        // Downloading needs storage permission. Without it, permission is requested and the user
        // must tap update again.
        ttUpdate.setOnClickListener(view -> {
            //判断是否有某项权限
            if (ReqPermission.isStorgetPermission(MainActivity.this)) {
                downloadApp = new DownloadApp(MainActivity.this,
                        MainActivity.this, resp.getDownloadUrl());
                // an apk that was already downloaded is installed directly,
                // otherwise it is downloaded first
                Map<String, String> map = ApkSP.getApkDownLoad(MainActivity.this);
                Logs.d(TAG, "下载状态：" + DownStatus.getInstance().isDownload());
                // If DownStatus reports an earlier download, the saved file named by the "fileDir"
                // and "FILE_NAME" entries in ApkSP is installed directly; otherwise a new download
                // starts with its progress dialog.
                if (DownStatus.getInstance().isDownload()) {
                    // On Android 8.0 and later the app must be allowed to install packages. If it
                    // is not, the unknown-sources settings screen for this package opens with
                    // request code 1, and nothing is installed on this tap.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            Toast.makeText(MainActivity.this,
                                    getString(R.string.main_update_tip),
                                    Toast.LENGTH_LONG).show();
                            downloadApp.hasApkDirectLoad(map.get("fileDir"), map.get("FILE_NAME"));
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        Toast.makeText(MainActivity.this,
                                getString(R.string.main_update_tip),
                                Toast.LENGTH_LONG).show();
                        downloadApp.hasApkDirectLoad(map.get("fileDir"), map.get("FILE_NAME"));
                    }

                } else {
                    // Same install-permission gate as above, but here a successful check starts a
                    // fresh download instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            Toast.makeText(MainActivity.this,
                                    getString(R.string.main_update_tip),
                                    Toast.LENGTH_LONG).show();
                            downloadApp.showDownloadProgressDlg();
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        Toast.makeText(MainActivity.this,
                                getString(R.string.main_update_tip),
                                Toast.LENGTH_LONG).show();
                        downloadApp.showDownloadProgressDlg();
                    }
                }
            } else {
                ReqPermission.reqStoragePermission(MainActivity.this);
            }
        });

        // Only hides the cancel button; this method never shows it again.
        if (isForce) {
            ttCancelUpdate.setVisibility(View.GONE);
        }
        diaUpdate.show();
    }

    /**
     * Handles an intent delivered to this existing instance. An "isHome" flag switches to the home
     * tab, and the extra is then removed so a later read of the same intent does not repeat the
     * switch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null)
            return;
        if (intent.getBooleanExtra("isHome", false)) {
            Logs.d(TAG, "跳转去首页");
            showFragment(HOME);
            intent.removeExtra("isHome");
        }
    }

    /**
     * 处理钱包信息的处理器
     */
    private Handler walletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Logs.d(TAG, "更新钱包");
                    break;
            }
        }
    };

    Handler profileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };
    private AllLine2Business allLine2Business;
    private AllLineDao allLineDao;

    private int imgIndex = 1;
    private int[] imgList = {R.drawable.guidance1, R.drawable.guidance2, R.drawable.guidance3, R.drawable.guidance4};


    /**
     * The order of these steps matters. ButterKnife must bind after setContentView. initResource
     * and init must fill the arrays before showDefaultPage calls showFragment. The window
     * brightness is captured before any tab change writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        ButterKnife.bind(this);
        // Registers this activity with the base class; onDestroy undoes this through
        // unRegisterActivity.
        registerActivity(this);

        // 是否显示引导页
        showGuidance();

        brightness = getWindow().getAttributes().screenBrightness;

        Logs.d(TAG, "JPush:" + JPushInterface.getRegistrationID(this));
        // Clears cached update data if the app was upgraded since the last launch, before any home
        // response can use it.
        isDifferentVersion();
        initResource();
        init();
        // Shows the tab saved for the current phone number.
        showDefaultPage();
        getProfile();
        allLineDao = new AllLineDao(this);
        // The presenter is created and attached only once, and allLineDao is created just before
        // getAll, so getAllSuccess always has a DAO to write to.
        if (allLine2Business == null) {
            allLine2Business = new AllLine2Business();
            allLine2Business.attach(this);
        }
        allLine2Business.getAll(this);

    }

    /**
     * Runs on every return to the foreground: refreshes the cached phone number, reloads the
     * wallet, and re-requests home data when updateHome finds it stale.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userPhone = InfoSP.getTel(this);
        getWalletInfo();
        updateHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that has already replaced it is not cleared.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    /**
     * 是否显示引导页
     */
    private void showGuidance() {
        // Once the guide has been completed, the saved flag skips the whole dialog.
        if (VersionSP.getInstance().getGuideStatus(this)) {
            return;
        }
        // A full-screen, non-cancelable dialog that pages through four guide images in a
        // ViewPager. Its padding is removed and its minimum width is set to the screen width so it
        // fills the display.
        if (diaGuidance == null) {
            diaGuidance = new Dialog(this, R.style.edit_AlertDialog_style);
            diaGuidance.setContentView(R.layout.dialog_guidance);
            diaGuidance.setCancelable(false);
            Window window = diaGuidance.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(this.getResources().getDisplayMetrics().widthPixels);
            ViewPager imgGuide = window.findViewById(R.id.pager_guidance);
            ArrayList<View> views = new ArrayList<>();

            View view1 = getLayoutInflater().inflate(R.layout.item_guidance, null);
            ImageView guide1 = view1.findViewById(R.id.guide_img);
            guide1.setImageResource(R.drawable.guidance1);
            views.add(view1);

            View view2 = getLayoutInflater().inflate(R.layout.item_guidance, null);
            ImageView guide2 = view2.findViewById(R.id.guide_img);
            guide2.setImageResource(R.drawable.guidance2);
            views.add(view2);

            View view3 = getLayoutInflater().inflate(R.layout.item_guidance, null);
            ImageView guide3 = view3.findViewById(R.id.guide_img);
            guide3.setImageResource(R.drawable.guidance3);
            views.add(view3);

            View view4 = getLayoutInflater().inflate(R.layout.item_guidance, null);
            ImageView guide4 = view4.findViewById(R.id.guide_img);
            guide4.setImageResource(R.drawable.guidance4);
            views.add(view4);

            // Only tapping the fourth image saves the completed flag and closes the guide, so the
            // user must page to the end to get past it.
            guide4.setOnClickListener(v -> {
                VersionSP.getInstance().setGuideStatus(MainActivity.this, true);
                diaGuidance.dismiss();
            });
            imgGuide.setAdapter(new MyPagerAdapter(views));


        }
        diaGuidance.show();
    }

    /**
     * When no version is stored, or the stored one differs from the installed version, the cached
     * download URL, force flag and server version are cleared and the installed version is saved.
     * Any exception is logged, and start-up continues.
     */
    private void isDifferentVersion() {
        try {
            String s = VersionSP.getInstance().getCurrentVersion(this);
            if (StringUtil.isNullEmpty(s) || !s.equals(VersionUtil.getLocalVersion(this))) {
                Logs.d(TAG, "版本号不一致!!!  " + "保存的版本号:" + s + "  当前版本:" + VersionUtil.getLocalVersion(this));
                HomeSP.setDownloadUrl(this, "");
                HomeSP.setForceTag(this, null);
                HomeSP.setServiceVersion(this, "");
                VersionSP.getInstance().setCurrentVersion(this, VersionUtil.getLocalVersion(this));
            } else {
                Logs.d(TAG, "版本号一致  " + "保存的版本号:" + s + "  当前版本:" + VersionUtil.getLocalVersion(this));


            }
        } catch (Exception e) {
            Logs.e(TAG, "软件版本更新判断出错 " + e.toString());
        }

    }

    /**
     * 刷新首页数据
     */
    private void updateHome() {
        // Decides from the saved request time whether the home data needs a refresh that may also
        // prompt for an update.
        String time = VersionSP.getInstance().getTime(this);
        Logs.d(TAG, "Time" + time);
        try {
            // An empty time sends no request. Otherwise the first eight characters are parsed as a
            // number and compared with TimeUtil.getNowDate(); if they differ, or if TimeUtil
            // reports two hours passed, initData(true) runs. A shorter or non-numeric time string
            // throws and is only logged.
            if (StringUtil.isNullEmpty(time)) {
                Logs.d(TAG, "请求时间为空");

            } else if (TimeUtil.getNowDate() != Long.parseLong(time.substring(0, 8))) {
                Logs.d(TAG, "隔天" + "  now:" + TimeUtil.getNowDate() + "  old:" + Long.parseLong(time.substring(8)));
                initData(true);

            } else if (TimeUtil.hoursPassedSince(VersionSP.getInstance().getTime(this), 2)) {
                Logs.d(TAG, "请求时间间隔大于两小时");
                initData(true);

            }
        } catch (Exception e) {
            Logs.e(TAG, "updateHome " + e.toString());
        }
    }

    /**
     * 获取钱包信息
     */
    private void getWalletInfo() {
        // The wallet is fetched only for a user who is logged in and certified under the stored
        // phone number. The handler only logs the what 0 reply.
        if (!InfoSP.getLoginState(this)) {
            return;
        }
        if (!InfoSP.getCertState(this, InfoSP.getTel(this)))
            return;
        WalletBusiness.getMyWallet(this, walletHandler);
    }

    /**
     * 获取用户信息
     */
    private void getProfile() {
        if (!InfoSP.getLoginState(this)) {
            return;
        }
        // Fetches the profile only when logged in. The reply goes to profileHandler, which takes
        // no action on it.
        ProfileBusiness.profile(this, profileHandler);
    }

    /**
     * Creates the five tab fragments and stores them in the slots that match the tab constants.
     * The home fragment also serves as the HomeInterface.
     */
    private void init() {
        fManager = getFragmentManager();

        homeFragment = new HomeFragment();
        tripFragment = new TripFragment();
        codeFragment = new CodeFragment();
        discoverFragment = new DiscoverFragment();
        meFragment = new MeFragment();
        fragments[0] = homeFragment;
        fragments[1] = tripFragment;
        fragments[2] = codeFragment;
        fragments[3] = discoverFragment;
        fragments[4] = meFragment;

        homeInterface = homeFragment;

    }

    /**
     * 根据之前保存的页面显示默认页面
     */
    private void showDefaultPage() {
        // The saved page is stored per phone number. Only the home and ride values pick a tab
        // here, so any other saved value leaves every tab hidden until the user taps one.
        if (SettingSP.getPage(this, InfoSP.getTel(this)) == Constraint.TAB_HOME) {
            Logs.d(TAG, "显示默认界面为首页");
            showFragment(HOME);
        } else if (Constraint.TAB_RIDE == SettingSP.getPage(this, InfoSP.getTel(this))) {
            showFragment(CODE);
            Logs.d(TAG, "显示默认界面为乘车页");
        }
    }

    /**
     * Fills the icon, label and drawable arrays in the same 0 to 4 tab order that showFragment
     * indexes.
     */
    private void initResource() {
        imgs[0] = imgHome;
        imgs[1] = imgTrip;
        imgs[2] = imgRide;
        imgs[3] = imgDiscover;
        imgs[4] = imgMine;

        defaultImg[0] = R.drawable.home_default;
        defaultImg[1] = R.drawable.trip_default;
        defaultImg[2] = R.drawable.ride_default;
        defaultImg[3] = R.drawable.discover_default;
        defaultImg[4] = R.drawable.mine_default;

        selectedImg[0] = R.drawable.home_selected;
        selectedImg[1] = R.drawable.trip_selected;
        selectedImg[2] = R.drawable.ride_selected;
        selectedImg[3] = R.drawable.discover_selected;
        selectedImg[4] = R.drawable.mine_selected;

        texts[0] = textHome;
        texts[1] = textTrip;
        texts[2] = textRide;
        texts[3] = textDiscover;
        texts[4] = textMine;
    }

    private void checkPermission() {
        PermissionUtil.requestPermissions(this, this);
    }


    /**
     * 刷新首页显示
     *
     * @param update 是否提示更新
     */
    public void initData(boolean update) {
        // Stores the flag before the request so the handler reads the value for this call.
        mShowUpdate = update;
        HomeBusiness.homeOperation(this, handlerHome);
    }

    /**
     * Shows tab i and hides the other four in a single transaction. Each fragment is looked up
     * first by its class-name tag, so an instance the FragmentManager already holds is reused
     * rather than added a second time.
     */
    public void showFragment(int i) {
        Logs.d(TAG, "点击的页面：" + i);
        // Indexes outside 0 to 4 are logged and ignored, which keeps the array reads below in
        // range.
        if (i < 0 || i >= 5) {
            Logs.e(TAG, "showFragment err:out of bound");
            return;
        }
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        Fragment f;
        for (int j = 0; j < 5; j++) {
            // When the manager has no fragment under that tag, the instance from the fragments
            // array is used. The selected one is then added to R.id.frame under its class name,
            // which is the tag this lookup uses next time.
            f = fm.findFragmentByTag(fragments[j].getClass().getName());
            if (f == null) {
                f = fragments[j];
            }
            if (j == i) {

                if (!f.isAdded()) {
                    ft.add(R.id.frame, f, f.getClass().getName());
                }
                ft.show(f);
                Logs.d(TAG, "--------------replace fragmentIndex:" + f.getClass().getName());
                imgs[j].setImageResource(selectedImg[j]);
                texts[j].setTextColor(Color.rgb(50, 132, 221));
                // Saves the selected index so showDefaultPage can consult it on a later launch.
                SettingSP.setCurrentPage(this, j);

            } else {
                if (!f.isHidden()) {
                    ft.hide(f);
                }
                imgs[j].setImageResource(defaultImg[j]);
                texts[j].setTextColor(Color.rgb(187, 187, 187));
            }
            // The brightness step runs inside the loop, so it is applied once for each of the five
            // tabs on every call.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On the ride tab the current brightness is left alone only for a logged-in, certified
            // user whose status is not "2"; every other case restores the saved brightness.
            if (Constraint.TAB_RIDE == i) {
                if (InfoSP.getLoginState(this) && InfoSP.getCertState(this, InfoSP.getTel(this))
                        && !"2".equals(InfoSP.getUserStatus(this))) {
                } else {
                    Logs.d(TAG, "正常亮度");
                    // The brightness captured in onCreate is scaled by 1/255 before being written
                    // back to the window.
                    lp.screenBrightness = brightness * (1 / 255f);
                    getWindow().setAttributes(lp);
                }
            } else {
                lp.screenBrightness = brightness * (1 / 255f);
                getWindow().setAttributes(lp);
            }
        }
        // commitAllowingStateLoss lets the switch proceed even after the activity state has been
        // saved, such as from onNewIntent.
        ft.commitAllowingStateLoss();
    }

    private float brightness;


    /**
     * Sets window brightness to 240/255, about 0.94, independent of the value saved in onCreate.
     */
    public void setHighLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Logs.d(TAG, "高亮");
        lp.screenBrightness = (float) 240.0 * (1 / 255f);
        getWindow().setAttributes(lp);
    }

    /**
     * Both the code row and the ride image open the code tab, so either area can be tapped.
     */
    @OnClick({R.id.rl_home, R.id.rl_trip, R.id.rl_code, R.id.img_ride, R.id.rl_discover, R.id.rl_me})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                homeClick();
                break;
            case R.id.rl_trip:
                tripClick();
                break;
            case R.id.rl_code:
            case R.id.img_ride:
                codeClick();
                break;
            case R.id.rl_discover:
                discoverClick();
                break;
            case R.id.rl_me:
                meClick();
                break;
        }
    }

    private void homeClick() {
        showFragment(HOME);
    }


    private void tripClick() {
        showFragment(TRIP);
    }

    private void codeClick() {
        showFragment(CODE);
    }

    private void discoverClick() {
        showFragment(DISCOVER);
    }

    private void meClick() {
        showFragment(ME);
    }

    public void terminate() {
        finish();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key never reaches super.onKeyDown, so exit() replaces the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    public void exit() {
        // A second press within 2000 ms exits. For example, a first press at t shows the toast and
        // stores t; a second at t+1500 gives 1500, which is not above 2000, so the app closes.
        // Because exitTime starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.exit),
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // System.exit(0) ends the whole process after finish, not just this activity.
            finish();
            System.exit(0);
        }
    }

    @Override
    public void getAllSuccess(List<String> list) {
        // Replaces the stored line list: every stored line is deleted, then the new list is
        // inserted.
        allLineDao.deleteAll();
        allLineDao.insertAllLine(list);
    }

    @Override
    public void getAllFailed(String str) {

    }
}

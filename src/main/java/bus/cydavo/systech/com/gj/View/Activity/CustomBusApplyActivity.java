/*
 * Collects a custom shuttle-bus request from a form and sends it to the server. On creation it
 * fetches the bus types; a non-empty list fills a swipeable pager of type cards and a matching tab
 * strip, and the selected page decides which type id is submitted. Start and end times come from a
 * bottom time picker that rejects an end not later than the start. Submitting checks the fields in
 * a fixed order, builds a CustomBusReq and hands it to CustomBusBusiness, which reports back
 * through onSuccess or onFailed; success shows a one-button dialog whose confirm or back key
 * closes the screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.BusTypeResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.FormatVerifyUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.InputUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.NetworkUtil;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.CustomBusBusiness;
import bus.cydavo.systech.com.gj.Presenter.Service.BusTypeService;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.BusPagerAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.CommonNavigatorAdapter;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.IPagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.SimplePagerTitleView;
import bus.cydavo.systech.com.gj.View.Custom.Indicator.ViewPagerHelper;
import bus.cydavo.systech.com.gj.View.iView.CustomBusView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 定制班车
 */
public class CustomBusApplyActivity extends BaseAcitivty implements CustomBusView , TextWatcher{

    private static final String TAG = "CustomBusActivity";

    // Views are bound by CustomBusApplyActivity_ViewBinding
    EditText etTitle;
    EditText etContacts;
    EditText etTel;
    TextView ttStartTime;
    TextView ttEndTime;
    EditText etStart;
    EditText etEnd;
    EditText etMenber;
    EditText etPurpose;
    EditText etInfo;
    TextView ttNum;
    MagicIndicator indicator;
    ViewPager pager;
    LinearLayout llBusType;

    /**
     * Picked end time, null until chosen; dateStart is its partner. Each new pick is checked
     * against the other one, and both are the values formatted into the request.
     */
    private Date dataEnd;
    private Date dateStart;
    /**
     * Holds the picker's dialog; it is replaced each time showTimePicker builds a new picker.
     */
    private Dialog diaTime;
    private TimePickerView pvTime;
    /**
     * Result dialog, built on the first showDiaWithMsg call and reused afterwards.
     */
    private Dialog dialog;


    /**
     * Created on the first submit and attached to this view, so its results arrive through
     * onSuccess or onFailed.
     */
    private CustomBusBusiness business;

    /**
     * Tab titles, one per bus type in the order received; the navigator adapter reads its size and
     * entries.
     */
    private List<String> chanels = new ArrayList<>();
    /**
     * Kept in the same order as chanels and views, so one pager position indexes all three lists.
     */
    private List<BusTypeResp> types = new ArrayList<>();
    /**
     * One inflated card per bus type, handed to pagerAdapter.
     */
    private List<View> views = new ArrayList<>();
    private BusPagerAdapter pagerAdapter;
    /**
     * Index into types for the submitted typeId. It follows the selected pager page, whether
     * tapped or swiped; it starts at 0, the first type.
     */
    private int currentTypeIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_bus_apply);
        // Binding must come before init, because init already uses etInfo.
        ButterKnife.bind(this);
        // Paired with unRegisterActivity in onDestroy.
        registerActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init() {
        // The activity is its own TextWatcher, so every edit of the remark box updates ttNum.
        etInfo.addTextChangedListener(this);
        getBusType();
    }

    /**
     * 获取班车类型
     */
    private void getBusType() {
        // The request carries the header map from HeaderSP; the loading indicator shows until a
        // callback hides it.
        Observable observable = RetrofitUtl.createService(BusTypeService.class).busType(HeaderSP.getHeaderMap(this));
        showLoading();
        RetrofitUtl.executeCall(observable, new Subscriber<CommonResp<List<BusTypeResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both onError and onNext hide the loading indicator before doing anything else.
                hideLoading();
                // Passing null hides the type row, so the form can still be filled and sent
                // without a type.
                dealBusType(null);
                // The toast tells a missing network apart from a failed request.
                if (!NetworkUtil.isNetworkAvailable(CustomBusApplyActivity.this)) {
                    ToastUtil.showToast(CustomBusApplyActivity.this, "网络环境异常", 1);
                } else {
                    ToastUtil.showToast(CustomBusApplyActivity.this, "获取车辆类型失败", 1);
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(CommonResp<List<BusTypeResp>> listCommonResp) {
                hideLoading();
                // A null body only shows a toast; dealBusType is not called, so the type row keeps
                // its layout visibility.
                if (listCommonResp == null) {
                    ToastUtil.showToast(CustomBusApplyActivity.this, "接口返回异常", 1);
                    return;
                }
                // getData may itself be null or empty; dealBusType handles both cases.
                dealBusType(listCommonResp.getData());
            }
        });
    }

    /**
     * 处理班车类型
     */
    private void dealBusType(List<BusTypeResp> datas) {
        // Null and empty both hide the type row, and only the empty case toasts. Either way types
        // stays as it was, so submit sends no typeId while it is empty.
        if (datas == null) {
            llBusType.setVisibility(View.GONE);
            return;
        }
        if (datas.size() < 1) {
            llBusType.setVisibility(View.GONE);
            ToastUtil.showToast(CustomBusApplyActivity.this, "暂无车辆类型", 1);
            return;
        }
        llBusType.setVisibility(View.VISIBLE);
        types.clear();
        types.addAll(datas);
        Logs.e(TAG, "车辆类型数量：" + datas.size() + "   " + GsonUtil.instance().parseToJson(datas));
        // Titles are added in list order so that tab i names card i.
        for (BusTypeResp Bus : datas) {
            chanels.add(Bus.getTypeName());
        }
        // The pager is built before the indicator because ViewPagerHelper.bind links the indicator
        // to this pager.
        initPager(datas);
        initMagicIndicator();
    }

    /**
     * 初始化pager
     */
    private void initPager(List<BusTypeResp> datas) {
        for (BusTypeResp busTypeResp : datas) {
            // Each card is inflated with no parent; the views list is what gets attached through
            // BusPagerAdapter.
            View inflate = LayoutInflater.from(this).inflate(R.layout.pager_bus_type, null);
            views.add(inflate);
            TextView tt_bus_name = inflate.findViewById(R.id.tt_bus_name);
            TextView tt_bus_capacity = inflate.findViewById(R.id.tt_bus_capacity);
            ImageView img_bus = inflate.findViewById(R.id.img_bus);
            // Glide loads the type's logo into the card image asynchronously.
            Glide.with(this)
                    .load(busTypeResp.getLogoPicUrl())
                    .into(img_bus);
            // The string resources format the name and the capacity into the card's text.
            tt_bus_name.setText(getString(R.string.bus_name, busTypeResp.getTypeName()));
            tt_bus_capacity.setText(getString(R.string.bus_capacity, busTypeResp.getCapacity()));
            // Tapping a card opens BusInfoActivity with that card's type as the "busType" extra.
            inflate.setOnClickListener(v -> {
                Intent intent = new Intent(CustomBusApplyActivity.this, BusInfoActivity.class);
                intent.putExtra("busType", busTypeResp);
                startActivity(intent);
            });

        }

        pagerAdapter = new BusPagerAdapter(views);
        pager.setAdapter(pagerAdapter);
        // Keeps currentTypeIndex on the shown card when the user swipes; for example, swiping to
        // the third card sets 2, and submit then sends types.get(2).
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTypeIndex = position;
            }
        });

    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows chanels, one tab per bus type.
                return chanels == null ? 0 : chanels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(chanels.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF499FF7"));
                // A tap moves the pager and also sets the index directly. ViewPager does not fire
                // onPageSelected for the page already shown, so this assignment is what covers a
                // tap on the current tab.
                simplePagerTitleView.setOnClickListener(v ->
                {
                    pager.setCurrentItem(index);
                    currentTypeIndex = index;
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                // The underline width is a fixed 80dp converted to pixels for the device.
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(Color.parseColor("#FF499FF7"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the two so that swiping the pager moves the tab highlight.
        ViewPagerHelper.bind(indicator, pager);
    }

    /**
     * 展示时间选择器
     *
     * @param isStart true 选择开始时间，false 选择结束时间
     */
    private void showTimePicker(boolean isStart) {
        // 时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Seconds are zeroed because the picker shows only up to minutes; comparisons then
            // work at minute precision.
            date.setSeconds(0);
            // A new start is rejected when it is after or equal to a chosen end. For example, with
            // an end of 10:00, a start of 10:00 gives compareTo 0, a toast, and dateStart
            // unchanged.
            if (isStart) {
                if (dataEnd != null) {
                    if (date.after(dataEnd)) {
                        ToastUtil.showToast(this, "开始时间不能大于或等于结束时间", 2000);
                        return;
                    }
                }
                if (dataEnd != null) {
                    if (date.compareTo(dataEnd) == 0) {
                        ToastUtil.showToast(this, "开始时间不能大于或等于结束时间", 2000);
                        return;
                    }
                }
                // The accepted date is stored and shown; submit later checks this text against the
                // hint to know whether a time was picked.
                dateStart = date;
                ttStartTime.setText(TimeUtil.ymdhm(date));
            } else {
                // Mirror of the start branch: an end before or equal to a chosen start is rejected
                // and dataEnd is left unchanged.
                if (dateStart != null) {
                    if (date.before(dateStart)) {
                        ToastUtil.showToast(this, "结束时间不能小于或等于开始时间", 2000);
                        return;
                    }
                }
                if (dateStart != null) {
                    if (date.compareTo(dateStart) == 0) {
                        ToastUtil.showToast(this, "结束时间不能小于或等于开始时间", 2000);
                        return;
                    }
                }
                dataEnd = date;
                ttEndTime.setText(TimeUtil.ymdhm(date));
            }


        })
                .setCancelColor(Color.parseColor("#848484"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#848484"))//确定按钮文字颜色
                .setTitleColor(Color.parseColor("#DD000000"))
                .setType(new boolean[]{true, true, true, true, true, false})//分钟显示
                .isDialog(true)//是否显示为对话框样式
                .build();

        diaTime = pvTime.getDialog();


        if (diaTime != null) {

            // Full-width container anchored to the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The title tells which of the two times is being picked.
            if (isStart) {
                pvTime.setTitleText("开始时间");
            } else {
                pvTime.setTitleText("结束日期");
            }
            Window dialogWindow = diaTime.getWindow();
            if (dialogWindow != null) {
                // The picker slides up from the bottom over a light 0.1 dim.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        diaTime.show();

    }

    /**
     * 提交
     */
    private void submit() {
        // All inputs are trimmed, so text made only of spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        String user_name = etContacts.getText().toString().trim();
        String user_tel = etTel.getText().toString().trim();
        String start_time = ttStartTime.getText().toString().trim();
        String end_time = ttEndTime.getText().toString().trim();
        String start_address = etStart.getText().toString().trim();
        String end_address = etEnd.getText().toString().trim();
        String number = etMenber.getText().toString().trim();
        String purpose = etPurpose.getText().toString().trim();
        String remark = etInfo.getText().toString().trim();
        // Checks run in a fixed order, and the first failure shows its toast and stops, so one tap
        // gives at most one message.
        if (StringUtil.isNullEmpty(title)) {
            ToastUtil.showToast(this, "请输入定制标题", 2000);
            return;
        }
        if (StringUtil.isNullEmpty(user_name)) {
            ToastUtil.showToast(this, "请输入联系人", 2000);
            return;
        }
        if (StringUtil.isNullEmpty(user_tel)) {
            ToastUtil.showToast(this, "请输入联系电话", 2000);
            return;
        }
        // phoneNumberVerify returns a message string; only the login_correct string means the
        // number passed, and any other result is shown as the toast.
        if (!getString(R.string.login_correct).equals(FormatVerifyUtil.phoneNumberVerify(this, user_tel))) {
            ToastUtil.showToast(this, FormatVerifyUtil.phoneNumberVerify(this, user_tel), 2000);
            return;
        }
        if (StringUtil.isNullEmpty(start_address)) {
            ToastUtil.showToast(this, "请输入起始地", 2000);
            return;
        }

        if (StringUtil.isNullEmpty(end_address)) {
            ToastUtil.showToast(this, "请输入目的地", 2000);
            return;
        }


        // Text still equal to the hint resource means no time was picked yet.
        if (StringUtil.isNullEmpty(start_time) || getString(R.string.custom_hint_time_s).equals(start_time)) {
            ToastUtil.showToast(this, "请选择开始日期", 2000);
            return;
        }
        if (StringUtil.isNullEmpty(end_time) || getString(R.string.custom_hint_time_e).equals(end_time)) {
            ToastUtil.showToast(this, "请选择结束日期", 2000);
            return;
        }
        if (StringUtil.isNullEmpty(number)) {
            ToastUtil.showToast(this, "请输入人数", 2000);
            return;
        }
        if (StringUtil.isNullEmpty(purpose)) {
            ToastUtil.showToast(this, "请输入用途", 2000);
            return;
        }
        // Free-text fields are checked for emoji; the phone and head-count fields are not in this
        // check.
        if (InputUtil.instance().containsEmoji(remark) ||
                InputUtil.instance().containsEmoji(title) ||
                InputUtil.instance().containsEmoji(user_name) ||
                InputUtil.instance().containsEmoji(start_address) ||
                InputUtil.instance().containsEmoji(end_address) ||
                InputUtil.instance().containsEmoji(purpose)
                ) {
            ToastUtil.showToast(this, "请勿输入表情符号", 2000);
            return;
        }

        CustomBusReq req = new CustomBusReq();
        req.setCustomTitle(title);
        req.setUserName(user_name);
        req.setUserPhone(user_tel);
        // The Date fields, not the displayed text, are what DateToStr formats into the request.
        req.setStartTime(TimeUtil.DateToStr(dateStart));
        req.setEndTime(TimeUtil.DateToStr(dataEnd));
        req.setStartSite(start_address);
        req.setEndSite(end_address);
        // Integer.parseInt turns "12" into 12; text that is not an int makes it throw
        // NumberFormatException.
        req.setNumber(Integer.parseInt(number));
        req.setPurpose(purpose);
        req.setRemark(remark);
        // A typeId is sent only when types were loaded. currentTypeIndex picks the selected card,
        // and its string typeId is parsed to a long.
        if (types != null && types.size() > 0) {
            req.setTypeId(Long.parseLong(types.get(currentTypeIndex).getTypeId()));
            req.setCompnyId("");
        }
        // All four site coordinates are sent as 0.0.
        req.setStartSiteLat(0.0);
        req.setStartSiteLng(0.0);
        req.setEndSiteLat(0.0);
        req.setEndSiteLng(0.0);
        if (business == null) {
            business = new CustomBusBusiness();
            business.attach(this);
        }
        GsonUtil.instance().logJson(TAG, req);
        business.submit(this, req);
        // Loading stays visible until onSuccess or onFailed hides it.
        showLoading();

    }


    private void showDiaWithMsg(String msg) {
        if (dialog == null) {
            // The message is written into tt_content only while the dialog is first built.
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_single_btn);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            // 120px side padding on a match-parent window leaves a margin on each side of the
            // centred dialog.
            decorView.setPadding(120, 0, 120, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            TextView tt_content = window.findViewById(R.id.tt_content);
            TextView tv_btn = window.findViewById(R.id.tt_confirm);
            tt_content.setText(msg);
            // Back dismisses the dialog and finishes the activity; returning false does not
            // consume the key.
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    finish();
                }
                return false;
            });
            // Confirm finishes the activity and then dismisses the dialog.
            tv_btn.setOnClickListener(v -> {

                finish();

                dialog.dismiss();
            });

        }
        // Dismissing first means a dialog already on screen is simply shown again.
        dialog.dismiss();
        dialog.show();
    }

    /**
     * Reached from the click listeners set in CustomBusApplyActivity_ViewBinding; each view's id
     * picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_start_time://开始时间
                showTimePicker(true);
                break;
            case R.id.tt_end_time://结束时间
                showTimePicker(false);
                break;
            case R.id.btn_submit://提交
                submit();
                break;
        }
    }

    /**
     * Called back by CustomBusBusiness once the request is accepted.
     */
    @Override
    public void onSuccess() {
        hideLoading();
        showDiaWithMsg("提交成功");
    }

    /**
     * The business layer's message is shown as a toast, and the form stays filled in for another
     * try.
     */
    @Override
    public void onFailed(String msg) {
        hideLoading();
        ToastUtil.showToast(this, msg, 2000);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length against 200; for example, 37 characters shows
        // "37/200字". Nothing in this method limits the input itself.
        int length = s.length();
        ttNum.setText(length + "/200字");
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}

/*
 * Shows one ride from the "rideRecord" intent extra and lets the rider score it, or read back an
 * earlier score. switchView decides the look rather than view groups. It toggles each form view
 * one by one and reshapes the scores card: flush and white for a rated ride, inset with a rounded
 * background for the form. Scores travel as integers equal to twice the star count, halved for
 * display and doubled on upload through TravelRecordService. A status-0 reply returns RESULT_OK
 * and closes the screen. Touches outside the feedback field hide the keyboard, as judged by
 * inRangeOfView.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SatisfyBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleSubscriber;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.TravelRecordService;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;

import com.common.lib.LogUtils;

public class EditSatisfactionActivity2 extends BaseAcitivty {


    @BindView(R.id.tt_title)
    TextView tt_title;

    @BindView(R.id.tt_bus_name)
    TextView tt_bus_name;

    @BindView(R.id.tt_date)
    TextView tt_date;

    @BindView(R.id.tt_start_address)
    TextView tt_start_address;

    @BindView(R.id.tt_end_address)
    TextView tt_end_address;

    @BindView(R.id.rating_clean)
    RatingBar rating_clean;

    @BindView(R.id.rating_bus)
    RatingBar rating_bus;

    @BindView(R.id.rating_diver)
    RatingBar rating_driver;

    @BindView(R.id.tt_clean_score)
    TextView tt_clean_score;

    @BindView(R.id.tt_bus_score)
    TextView tt_bus_score;

    @BindView(R.id.tt_diver_score)
    TextView tt_diver_score;

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @BindView(R.id.tt_comment_info)
    TextView tt_comment_info;

    @BindView(R.id.lin_evaluation_out)
    LinearLayout lin_evaluation_out;

    @BindView(R.id.tt_comment_title)
    TextView tt_comment_title;

    @BindView(R.id.lin_feedback)
    View lin_feedback;

    @BindView(R.id.tt_upload)
    TextView tt_upload;

    @BindView(R.id.view_comment_divider_line)
    View view_comment_divider_line;//评论状态的分割线


    /**
     * Set once in onCreate and never null afterwards; it supplies the trip text, the stored scores
     * and the tradeId for upload.
     */
    private RideRecord mRideRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent()!=null){
            mRideRecord = getIntent().getParcelableExtra("rideRecord");
        }

        // Finishing and returning before setContentView keeps every later step from reading a null
        // record.
        if(mRideRecord==null){
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_satisfaction2);
        setTitleStr(getString(R.string.evaluate_satisfied));

        // Listeners go on before setData, so the stored ratings also pass through setScore and
        // fill the score labels.
        initListener();
        setData();
    }

    private void setData() {
        int serviceQuality = mRideRecord.getServiceQuality();
        int healthQuality = mRideRecord.getHealthQuality();
        int opcardService = mRideRecord.getOpcardService();

        // One score above zero counts as rated; for example 0, 0 and 6 still shows the read-only
        // state.
        boolean hasComment = (serviceQuality>0||healthQuality>0||opcardService>0);//是否被评论

        // Runs for both states, so each view's visibility and the card margins are set explicitly
        // whichever way the ride goes.
        switchView(hasComment);

        if(hasComment){//显示评论返回状态
            // Stored scores count half-stars, so 7 shows as 3.5 stars; setIsIndicator makes the
            // bars read-only.
            rating_clean.setRating(((float)healthQuality/2f));
            rating_clean.setIsIndicator(true);

            rating_bus.setRating(((float)serviceQuality/2f));
            rating_bus.setIsIndicator(true);

            rating_driver.setRating(((float)opcardService/2f));
            rating_driver.setIsIndicator(true);

            String remark = mRideRecord.getRemark();
            tt_comment_info.setText(remark);
        }

        tt_bus_name.setText(mRideRecord.getLineName());
        tt_date.setText(mRideRecord.getStartTravelTime());
        tt_start_address.setText(mRideRecord.getStartSite());
        tt_end_address.setText(mRideRecord.getEndSite());

        //滚动到顶部
        ScrollView scroll_out = findViewById(R.id.scroll_out);
        scroll_out.smoothScrollTo(0,0);
    }

    /**
     * The two branches set the same five views to opposite visibility. The rated state hides the
     * title, the feedback box and the upload button, and shows the saved remark and its divider.
     */
    private void switchView(boolean hasComment){
        if(hasComment){//显示评论返回状态

            tt_comment_title.setVisibility(View.GONE);
            lin_feedback.setVisibility(View.GONE);
            tt_upload.setVisibility(View.GONE);
            tt_comment_info.setVisibility(View.VISIBLE);
            view_comment_divider_line.setVisibility(View.VISIBLE);

            // The cast requires the card's parent to supply MarginLayoutParams; the params are set
            // back so the new margins take effect.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lin_evaluation_out.getLayoutParams();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lin_evaluation_out.setLayoutParams(lp);
            lin_evaluation_out.setBackgroundResource(R.color.white);


        }else{//不显示已评论的状态

            tt_comment_title.setVisibility(View.VISIBLE);
            lin_feedback.setVisibility(View.VISIBLE);
            tt_upload.setVisibility(View.VISIBLE);
            tt_comment_info.setVisibility(View.GONE);
            view_comment_divider_line.setVisibility(View.GONE);

            // topMargin divides before it multiplies, so the integer result is truncated: 30px
            // gives 40, and 31px also gives 40.
            int baseMargin = UIUtil.dip2px(this, 15.0);
            int topMargin = baseMargin / 3 * 4;

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lin_evaluation_out.getLayoutParams();
            lp.leftMargin = baseMargin;
            lp.rightMargin =baseMargin;
            lp.topMargin = topMargin;
            lin_evaluation_out.setLayoutParams(lp);
            lin_evaluation_out.setBackgroundResource(R.drawable.bg_white_corner);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only touches outside the feedback field hide the keyboard, so tapping inside it to type
        // leaves the keyboard open.
        if(!inRangeOfView(et_feedback,event)){
            UIUtil.hideSoftKeyboard(this);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断触摸事件是否位于目标view上
     */
    private boolean inRangeOfView(View view, MotionEvent event){
        // Takes the view's top-left corner in window coordinates and compares the touch point
        // against that box, with edges counting as inside. A view at (30, 200) sized 300 by 100
        // accepts (100, 300) and rejects (100, 301).
        int location[] = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        if (event.getX() < x || event.getX() > (x + view.getWidth()) || event.getY() < y || event.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    private void initListener(){

        //评分拖动事件
        rating_clean.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_clean,tt_clean_score));
        rating_bus.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_bus,tt_bus_score));
        rating_driver.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_driver,tt_diver_score));

        //上传评价
        tt_upload.setOnClickListener(view -> doUploadEvaluate());

        //限制表情符的输入
        et_feedback.setFilters(new InputFilter[]{new StationSearchActivity.EmojiExcludeFilter()});

    }

    /**
     * Under half a star, the bar is reset to 0.5, which calls the listener again and shows a score
     * of 1. At 3.5 stars the label turns orange and shows score_cell with 7.
     */
    private void setScore(float rating,RatingBar ratingBar,TextView ttScore){
        if(rating<0.5f){
            ratingBar.setRating(0.5f);
            return;
        }

        Resources resources = getResources();
        ttScore.setTextColor(resources.getColor(R.color.text_orange));
        ttScore.setText(resources.getString(R.string.score_cell,(int)(rating*2)));

    }

    /**
     * Stops at the first bar still at zero with a toast naming it. The listener's minimum makes
     * zero possible only for a bar never touched.
     */
    private void doUploadEvaluate(){
        //清洁度评分
        float cleanScore = rating_clean.getRating();
        if(cleanScore<=0){
            ToastUtil.showToast(this,"请先对卫生整洁度打分",2000);
            return;
        }

        //乘车舒适度评分
        float busScore = rating_bus.getRating();
        if(busScore<=0){
            ToastUtil.showToast(this,"请先对乘车舒适度打分",2000);
            return;
        }


        //服务态度评分
        float driverScore = rating_driver.getRating();
        if(driverScore<=0){
            ToastUtil.showToast(this,"请先对司机满意度打分",2000);
            return;
        }

        // If building the bean throws, the error is logged and the null bean ends the method
        // without a request.
        SatisfyBean satisfyBean = null;
        try {
            // Stars double back to half-star counts, so 4.5 sends 9. Arguments: trade id,
            // cleanliness, comfort, driver, end time, feedback text.
            satisfyBean = new SatisfyBean(mRideRecord.getTradeId(),
                    (int)(cleanScore*2),
                    (int)(busScore*2),
                    (int)(driverScore*2),
                    mRideRecord.getEndTravelTime(),
                    et_feedback.getText().toString());
        } catch (Exception e) {
            LogUtils.e("transfer error " + e.getMessage());
        }

        if(satisfyBean==null){
            return;
        }

        //上传评论
        RetrofitUtl.executeCall(RetrofitUtl.createService(TravelRecordService.class)
                .updateRecord(HeaderSP.getHeaderMap(this), satisfyBean),new SimpleSubscriber<CommonResp<Object>>(this){
            @Override
            public void onNext(CommonResp<Object> objectCommonResp) {
                LogUtils.d("result status = " + objectCommonResp.getStatus());
                LogUtils.d("result msg = " + objectCommonResp.getMsg());

                // Status 0 thanks the rider, returns RESULT_OK and closes; other statuses show the
                // server's message.
                if(objectCommonResp.getStatus()==0){
                    ToastUtil.showToast(EditSatisfactionActivity2.this,"感谢您的反馈",2000);
                    setResult(RESULT_OK);

                    finish();
                }else{
                    ToastUtil.showToast(EditSatisfactionActivity2.this,objectCommonResp.getMsg(),1500);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

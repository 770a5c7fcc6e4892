/*
 * Shows one ride from the "rideRecord" intent extra and lets the rider score it, or read back a
 * score already given. onCreate rejects a missing record, then attaches the listeners before
 * setData fills the screen. setData shows one of two constraint groups, depending on whether any
 * stored score is above zero. Scores travel as integers equal to twice the star count. Stored
 * values are halved for the bars, and doUploadEvaluate doubles the bars back before sending a
 * SatisfyBean through TravelRecordService.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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

public class EditSatisfactionActivity extends BaseAcitivty {

    @BindView(R.id.group_no_comment)
    Group group_no_comment;//未被评论模板

    @BindView(R.id.group_comment)
    Group group_comment;//已被评论返回模板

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

    @BindView(R.id.tt_upload)
    TextView btn_upload;


    /**
     * Set once in onCreate and never null afterwards; it supplies the trip text, the stored scores
     * and the tradeId sent on upload.
     */
    private RideRecord mRideRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent()!=null){
            mRideRecord = getIntent().getParcelableExtra("rideRecord");
        }

        // Finishing and returning before setContentView keeps setData and the listeners from ever
        // reading a null record.
        if(mRideRecord==null){
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_satisfaction);
        setTitleStr(getString(R.string.evaluate_satisfied));

        // Listeners go on first, so the setRating calls in setData for an already-rated ride also
        // run setScore and fill the score labels.
        initListener();
        setData();
    }

    private void setData() {
        int serviceQuality = mRideRecord.getServiceQuality();
        int healthQuality = mRideRecord.getHealthQuality();
        int opcardService = mRideRecord.getOpcardService();

        // One score above zero is enough to count as rated; for example 0, 0 and 6 shows the
        // read-only state, and only three zeros open the form.
        boolean hasComment = (serviceQuality>0||healthQuality>0||opcardService>0);//是否被评论

        if(hasComment){//显示评论返回状态
            group_comment.setVisibility(View.VISIBLE);
            group_no_comment.setVisibility(View.GONE);

            // Stored scores count half-stars, so 7 becomes 3.5 stars; setIsIndicator stops the
            // rider from changing a submitted score.
            rating_clean.setRating(((float)healthQuality/2f));
            rating_clean.setIsIndicator(true);

            rating_bus.setRating(((float)serviceQuality/2f));
            rating_bus.setIsIndicator(true);

            rating_driver.setRating(((float)opcardService/2f));
            rating_driver.setIsIndicator(true);

            String remark = mRideRecord.getRemark();
            tt_comment_info.setText(remark);

        }else{//不显示已评论的状态
            group_comment.setVisibility(View.GONE);
            group_no_comment.setVisibility(View.VISIBLE);
        }

        tt_bus_name.setText(mRideRecord.getLineName());
        tt_date.setText(mRideRecord.getStartTravelTime());
        tt_start_address.setText(mRideRecord.getStartSite());
        tt_end_address.setText(mRideRecord.getEndSite());

        //滚动到顶部
        ScrollView scroll_out = findViewById(R.id.scroll_out);
        scroll_out.smoothScrollTo(0,0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.d("dispatchTouchEvent ---->");
        // Hides the soft keyboard on every touch, taps on the feedback field included, then passes
        // the event on so normal touch handling still runs.
        UIUtil.hideSoftKeyboard(this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each bar reports to setScore with its own label. The feedback field gets an emoji-excluding
     * filter, and setFilters replaces the whole filter list, so any other filter must join that
     * array.
     */
    private void initListener(){

        //评分拖动事件
        rating_clean.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_clean,tt_clean_score));
        rating_bus.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_bus,tt_bus_score));
        rating_driver.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> setScore(rating,rating_driver,tt_diver_score));

        //上传评价
        btn_upload.setOnClickListener(view -> doUploadEvaluate());

        //限制表情符的输入
        et_feedback.setFilters(new InputFilter[]{new StationSearchActivity.EmojiExcludeFilter()});

    }

    /**
     * Below half a star, the bar is pushed back to 0.5 and the method returns. That setRating
     * fires the listener again with 0.5, which shows a score of 1, so once touched a bar never
     * reads zero. At 3.5 stars the label turns orange and shows score_cell with 7.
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
     * Checks the bars in order and stops at the first one still at zero, with a toast naming it;
     * the feedback text may be empty.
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

        // An exception while building the bean is logged and leaves it null, so nothing is sent.
        SatisfyBean satisfyBean = null;
        try {
            // Stars are doubled back, so 4.5 sends 9. Arguments: trade id, cleanliness, comfort,
            // driver, ride end time, feedback text.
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

                // Status 0 means success: thank the rider, return RESULT_OK to the caller and
                // close. Any other status shows the server's message for 1.5 seconds.
                if(objectCommonResp.getStatus()==0){
                    ToastUtil.showToast(EditSatisfactionActivity.this,"感谢您的反馈",2000);
                    setResult(RESULT_OK);

                    finish();
                }else{
                    ToastUtil.showToast(EditSatisfactionActivity.this,objectCommonResp.getMsg(),1500);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

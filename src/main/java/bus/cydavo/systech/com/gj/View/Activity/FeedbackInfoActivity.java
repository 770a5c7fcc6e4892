/*
 * Detail page for one submitted feedback item. It reads a serialized MyFeedbackResp from the
 * launching intent and shows the question type, description and time, plus the reply and its time
 * once the item has been answered.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.cydavo.systech.com.gj.Model.Data.StaticData;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 反馈详情页
 */
public class FeedbackInfoActivity extends BaseAcitivty {
    private static final String TAG = "FeedbackInfoActivity";
    @BindView(R.id.tt_content_q)
    TextView ttQContent;//问题描述内容
    @BindView(R.id.tt_content_a)
    TextView ttAContent;//回复内容
    @BindView(R.id.tt_type)
    TextView ttQType;//问题类型
    @BindView(R.id.tt_q_time)
    TextView ttAskTime;//问题描述时间
    @BindView(R.id.tt_a_time)
    TextView ttReplyTime;//回复时间
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;//问题的父布局
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;//回复的父布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);
        registerActivity(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * The item must arrive as the Serializable "feedback" inside the Bundle extra also named
     * "feedback"; if either is missing or of another type, the exception is logged and the page
     * stays unfilled.
     */
    private void init() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("feedback");
            MyFeedbackResp f = (MyFeedbackResp) bundle.getSerializable("feedback");
            // The displayed type text is looked up from the item's large and small type codes.
            ttQType.setText(StaticData.getProblem(f.getLargeType(), f.getSmallType()));
            ttQContent.setText(f.getDescription());
            ttAskTime.setText(f.getCreateTime());
            // Status "1" is the only value that shows the reply; any other status, including null,
            // hides the whole answer block.
            if ("1".equals(f.getFeedbackStatus())) {
                ttAContent.setText(f.getBackContent());
                ttReplyTime.setText(f.getUpdateTime());
            } else {
                rlAnswer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logs.e(TAG, "初始化失败 " + e.toString());
        }

    }



    /**
     * Only the back view is bound, so the id check always passes here.
     */
    @OnClick({R.id.back})
    public void onClick(View v){
        if(v.getId() == R.id.back)
            finish();
    }
}

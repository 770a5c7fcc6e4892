/*
 * Shows a notice title and body loaded through NoticeBusiness, with a loading dialog while the
 * request runs and a retry view when nothing comes back. getNotice starts the request and shows
 * the dialog. The business object reports back in two ways: through onSuccess, which fills the
 * text views, and through messages to handler, which close the dialog and switch between the
 * content and the empty view. The empty view's refresh button simply calls getNotice again.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.NoticeBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;
import bus.cydavo.systech.com.gj.View.iView.NoticeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class NoticeActivity extends BaseAcitivty implements NoticeView {

    private static final String TAG = "NoticeActivity";
    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.tt_content)
    TextView ttContent;

    @BindView(R.id.view_none)
    View viewNone;
    @BindView(R.id.tt_none1)
    TextView imgNone;

    private DialogLoadding dialogLoadding;//加载等待框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Views must be bound before init, because init looks up children of viewNone.
        ButterKnife.bind(this);
        registerActivity(this);

        init();
        getNotice();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the activity is gone; returning early keeps the handler
            // from touching destroyed views.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            if (dialogLoadding!= null){
                dialogLoadding.closeDialog();
            }
            // Only the null and fail codes show the empty view; any other what value, success
            // included, reveals the content.
            if (Constraint.RESPONSE_NULL == msg.what || Constraint.RESPONSE_FAIL == msg.what){
                viewNone.setVisibility(View.VISIBLE);
                ttContent.setVisibility(View.GONE);
            }else{
                viewNone.setVisibility(View.GONE);
                ttContent.setVisibility(View.VISIBLE);
            }
        }
    };


    private void init(){
        TextView ttNone = viewNone.findViewById(R.id.tt_none);
        ttNone.setText("暂无信息");
        TextView ttRefresh = viewNone.findViewById(R.id.tt_refresh);
        ttRefresh.setOnClickListener((v)->{
            getNotice();
        });
    }

    private void getNotice(){
        // A new business object is created and attached for each request, including retries from
        // the refresh button.
        NoticeBusiness business = new NoticeBusiness();
        business.attach(this);
        business.notice(this,handler);
        // The loading dialog is created once and reused across retries.
        if (dialogLoadding == null){
            dialogLoadding = new DialogLoadding(this);
        }
        dialogLoadding.showDialog();
    }

    @Override
    public void onSuccess(NoticeResp noticeResp) {
        Logs.d(TAG,"网络请求成功");
        if (null != noticeResp){
            // A null or empty body clears the content and shows imgNone; the title falls back to
            // its fixed default independently of the body.
            if (noticeResp.getNoticeContent() == null || "".equals(noticeResp.getNoticeContent())){
                imgNone.setVisibility(View.VISIBLE);
                ttContent.setText("");
            }else {
                imgNone.setVisibility(View.GONE);
                ttContent.setText(noticeResp.getNoticeContent());
            }
            if (noticeResp.getNoticeTitle() == null ||"".equals(noticeResp.getNoticeTitle())){
                ttTitle.setText("乘车须知");
            }else{
                ttTitle.setText(noticeResp.getNoticeTitle());
            }
        }else{
            ttTitle.setText("乘车须知");
            ttContent.setText("");
            imgNone.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

/*
 * Shows one stored message in full and steps to lower list positions with the next button. init
 * reloads all messages from MsgDao, reads the start position from the "index" extra (default 0)
 * and displays that entry. Each step decrements index, marks the new message read and saves it
 * through the DAO. The next button is hidden whenever index is 0.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MsgInfoActivity extends BaseAcitivty {
    private static final String TAG = "MsgInfoActivity";

    TextView ttTitle;
    TextView ttTime;
    TextView ttContent;
    TextView ttNext;

    private List<InformationResp> messages = new ArrayList<>();
    private int index = 0;
    private  MsgDao dao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);
        registerActivity(this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init(){
        dao = new MsgDao(this);
        Intent intent = getIntent();
        messages = dao.queryMsgs();
        index = intent.getIntExtra("index",0);
        nextVisiable();
        // List.get throws if index is outside the loaded list. The extra must therefore match a
        // position in the DAO's current result.
        setMessage(messages.get(index));

    }

    private void nextVisiable(){
        if(index==0){
            ttNext.setVisibility(View.GONE);
        }else {
            ttNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: starting at index 2, one tap shows entry 1, a second tap shows entry 0 and hides
     * the button, and further taps do nothing because index is below 1.
     */
    private void nextMessage(){
        if(index>=1){
            index--;
            nextVisiable();
            if(index<=messages.size()) {
                InformationResp resp = messages.get(index);
                resp.setRead(true);
                dao.updateMsg(resp);
                setMessage(resp);
            }
        }

    }




    private void setMessage(InformationResp resp){
        // A null message clears all three text views instead of showing stale text.
        if(resp==null){
            ttTitle.setText("");
            ttTime.setText("");
            ttContent.setText("");
            return;
        }
        ttTitle.setText(resp.getTidingTitle());
        ttTime.setText(resp.getTidingSendDatetime());
        ttContent.setText(resp.getTidingContent());
        // This only flags the object in memory. The DAO write happens in nextMessage, so the entry
        // first shown from init is not saved as read here.
        resp.setRead(true);
    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_next:
                nextMessage();
                break;
            default:

                break;
        }
    }
}

/*
 * Fetches a list of LostList records and shows it in a RecyclerView, or an empty-state view when
 * there are none. onCreate sets up the list and the loading dialog in init, then getLostList sends
 * a LostListReq with replies on handler. The handler closes the dialog, replaces records with the
 * response data on code 0 or an empty list otherwise, and calls show to redraw. The refresh button
 * repeats the request, ignoring rapid double taps.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LostList;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Presenter.Business.LostListBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.LostAdapter;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ProgressTwoActivity extends BaseAcitivty {
  private static String TAG = "ProgressTwoActivity";
  View viewNone;
  RecyclerView recyclerView;
  TextView textTip;

  private DialogLoadding dialogLoadding;
  /**
   * Starts empty and is replaced as a whole on each reply, never appended to.
   */
  private List<LostList> records = new ArrayList<>();
  private LostAdapter adapter = null;

  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // A reply can arrive after the screen is destroyed; returning early leaves the dialog and
      // views of a dead activity untouched.
      if (isDestroyed()) {
        return;
      }
      dialogLoadding.closeDialog();
      switch (msg.what) {
        case 0:
          // The response is read as a Serializable stored under "lostList".
          LostListResp resp = (LostListResp) msg.getData().getSerializable("lostList");
          records = resp.getData();
          show();
          break;
        default:
          // Any non-zero code is shown as an empty list, so failures look like "no records".
          records = new ArrayList<>();
          show();
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_progress_two);
    ButterKnife.bind(this);
    registerActivity(this);
    // init must run before getLostList, because getLostList shows the dialog that init creates.
    init();
    getLostList();
  }

  @Override
  protected void onDestroy() {
    // Closes the loading dialog in case a request is still pending when the screen is destroyed.
    dialogLoadding.closeDialog();
    super.onDestroy();
    unRegisterActivity(this);
  }

  private void init() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    if (dialogLoadding == null) {
      dialogLoadding = new DialogLoadding(ProgressTwoActivity.this);
    }
  }

  //显示界面
  private void show() {
    // An empty list hides the tip and the list and shows the empty-state view instead.
    if (records.size() < 1) {
      textTip.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
      viewNone.setVisibility(View.VISIBLE);
    } else {
      textTip.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
      viewNone.setVisibility(View.GONE);
      // A new adapter is built on each show, so each refresh rebinds the whole list.
      adapter = new LostAdapter(records);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * @describe 获取丢失记录列表
   */
  private void getLostList() {
    // The same two fixed arguments go into every call, so a refresh repeats exactly the same
    // request.
    LostListBusiness.getLostList(ProgressTwoActivity.this, new LostListReq(1, 500), handler);
    dialogLoadding.showDialog();
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.tt_refresh:
        // Taps that FastDoubleClickUtils flags as a fast double click are ignored, so one refresh
        // sends one request.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
          return;
        }
        getLostList();
        break;
    }
  }
}

/*
 * Lets the user pick a bus line number by typing. All lines are loaded from the local LineDao at
 * start, and each text change filters them by case-insensitive substring. Tapping a match returns
 * it to the caller and closes the screen. When the local table is empty, or the stored update time
 * check passes, the full line list is fetched through BusLineBusiness. Success replaces the whole
 * table and reloads the in-memory list; failure shows a toast and a retry dialog.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Database.LineDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.BusLineBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.LineQueryAdapter;
import bus.cydavo.systech.com.gj.View.iView.BusLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查线路页面
 */
public class LineSearchActivity extends BaseAcitivty implements BusLineView, TextWatcher {
    private static final String TAG = "LineSearchActivity";
    RecyclerView rcResult;
    EditText etSearch;

    /**
     * In-memory copy of the local table that the filter scans; replaced after each successful
     * sync.
     */
    private List<BusLineResp> buses = new ArrayList<>();
    private LineDao dao;
    private BusLineBusiness business;
    private Dialog dialog;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<String> lines = new ArrayList<>();
    private LineQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_search);

        init();
    }


    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(manager);
        etSearch.addTextChangedListener(this);
        dao = new LineDao(this);
        buses = dao.queryAllLine();

        adapter = new LineQueryAdapter(lines);
        adapter.setListener(new LineQueryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(String lineNo) {
                Intent intent = new Intent();
                intent.putExtra("lineName", lineNo);
                // Hands the chosen line number back under the lineName extra with result code 9.
                setResult(9, intent);
                finish();
            }
        });
        rcResult.setAdapter(adapter);

        //检查是否需要更新数据库
        if (buses.size() < 1) {//本地数据库为空
            getBusLine();
        } else { //本地有数据 查看上次获取数据的时间
            long lastTime = ConfigSP.getLineUpdateTime(this);
            // Any positive difference between the current date value and the stored time triggers
            // a refresh.
            if (TimeUtil.getNowDate() - lastTime > 0) {
                Logs.d(TAG, "更新线路信息");
                getBusLine();
            }
        }
    }

    private void getBusLine() {
        if (business == null) {
            business = new BusLineBusiness();
            business.attach(this);
        }
        business.getBusLine(this);
        // The update time is stored when the request is sent, before its outcome is known.
        ConfigSP.setLineUpdateTime(this);
        showLoading();
    }

    private void showRetry() {
        // The dialog and its button handlers are built on the first failure and reused after that.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_retry);
            Window window = dialog.getWindow();
            TextView cancel = window.findViewById(R.id.tt_cancel);
            TextView retry = window.findViewById(R.id.tt_retry);
            TextView hint = window.findViewById(R.id.tt_hint);
            hint.setText("线路同步失败，是否重试?");
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            retry.setOnClickListener(v -> {
                Logs.d(TAG, "重试 更新站点");
                // Retry sends a new request and closes the dialog; another failure shows it again.
                getBusLine();
                dialog.dismiss();
            });
        }
        // Dismissing first makes show behave the same whether or not the dialog is already up.
        dialog.dismiss();
        dialog.show();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tt_cancel) {
            finish();
            setResult(0);
        }
    }

    @Override
    public void onGetLineSuccess(List<BusLineResp> buslines) {
        // Delete-then-insert replaces the table wholesale. The reload makes buses match exactly
        // what was stored.
        dao.deleteAll();
        dao.insertMsg(buslines);
        buses = dao.queryAllLine();
        hideLoading();

    }

    @Override
    public void onGetLineFailed(String msg) {
        hideLoading();
        ToastUtil.showToast(LineSearchActivity.this, msg, 2000);
        showRetry();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence key, int start, int before, int count) {
        // Example: typing "1" over line numbers 10, K1 and 25 keeps 10 and K1, since K1 lowercases
        // to k1. An empty key matches every non-null line number.
        lines.clear();
        for (BusLineResp resp : buses) {
            // Rows with a null line number are skipped so the lowercase call cannot fail.
            if (resp.getLineNo() != null
                    && resp.getLineNo().toLowerCase().contains(key.toString().toLowerCase())) {
                GsonUtil.instance().logJson(TAG, resp);
                lines.add(resp.getLineNo());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

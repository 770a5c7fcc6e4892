/*
 * Plans a trip between two stations the user types in. Each field's text watcher filters the
 * cached station names into a suggestion list, and enables the query button only when both fields
 * have text. uiHandler, which is given to the suggestion adapter, writes a received station name
 * into the field that last had focus. When no stations are cached, or the user asks to retry,
 * StationBusiness downloads them and reports to handlerStation, which reloads the names or offers
 * a retry dialog. queryMethod asks TripBusiness for a route and shows its line, fare, stop count
 * and estimated time.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.StationBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.TripBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.RideMethodAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.StationAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TripQueryActivity extends BaseAcitivty {
    private static String TAG = "TripQueryActivity";
    /**
     * Field tags passed to StationAdapter so a suggestion knows which field it belongs to.
     */
    private static int START = 0x00;
    private static int END = 0x01;

    EditText etStart;
    EditText etEnd;
    ImageView imgClear;
    ImageView imgClear2;
    TextView textQuery;

    RecyclerView recyclerView;
    TextView ttPrice;
    TextView ttNum;
    TextView ttTime;
    LinearLayout llMethodInfo;
    TextView ttLineName;

    private String startStr = "";
    private String endStr = "";
    private List<String> stations;
    private StationAdapter stationAdapter;
    private RideMethodAdapter methodAdapter;
    private Dialog dialog;
    private List<String> matchs = new ArrayList<>();
    /**
     * True while the matching field is blank; each watcher checks the other field's flag to decide
     * whether querying is allowed.
     */
    private boolean nullStart = true;
    private boolean nullEnd = true;
    /**
     * Decides which field uiHandler fills.
     */
    private boolean isStartFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_query);
        ButterKnife.bind(this);
        registerActivity(this);
        init();
        inputChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
    }

    /**
     * A what of 0 means the download succeeded, and the station names are then read again from
     * TripBusiness. Any other value shows the retry dialog. The loading indicator is hidden in
     * both cases.
     */
    Handler handlerStation = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            if(msg.what != 0x00){
                showRetry();
                return;
            }
            Logs.d(TAG,"主动调用线路、票价文件下载接口成功");
            try {
                stations = TripBusiness.getInstance(TripQueryActivity.this).getAllStation();
            }catch (Exception e){
                Logs.e(TAG,"主动调用线路、票价下载接口成功后给站点赋值时出错 " + e.toString());
            }
        }
    };

    /**
     * The retry dialog is built once. Retry starts the download again with the same handler and
     * shows loading.
     */
    private void showRetry(){
        if (dialog == null) {
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_retry);
            Window window = dialog.getWindow();
            TextView cancel_b = window.findViewById(R.id.tt_cancel);
            TextView retry = window.findViewById(R.id.tt_retry);
            cancel_b.setOnClickListener(v -> dialog.dismiss());
            retry.setOnClickListener(v -> {
                Logs.d(TAG,"重试 更新站点");
                StationBusiness.downloadSites(this,handlerStation);
                showLoading();

                dialog.dismiss();
            });
        }
        dialog.dismiss();
        dialog.show();
    }

    /**
     * The query button stays disabled until both fields have text.
     */
    private void init() {
        textQuery.setClickable(false);
        stations = TripBusiness.getInstance(this).getAllStation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both listeners ignore hasFocus, so the flag follows whichever field reported a focus
        // change last.
        etEnd.setOnFocusChangeListener((v, hasFocus) -> isStartFocus = false);
        etStart.setOnFocusChangeListener((v, hasFocus) -> isStartFocus = true);
        // An empty station cache triggers a download before any suggestions can match.
        if (stations.size() < 1) {
            Logs.d(TAG,"更新站点");
            StationBusiness.downloadSites(this,handlerStation);
            showLoading();
        }
    }

    private void inputChange() {
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit refilters suggestions and hides the previous route panel, because that
                // route no longer matches the inputs.
                startStr = etStart.getText().toString().trim();
                hintStation(startStr,START);
                llMethodInfo.setVisibility(View.GONE);
                if ("".equals(startStr)) {
                    imgClear.setVisibility(View.INVISIBLE);
                    nullStart = true;
                    textQuery.setBackgroundResource(R.drawable.bg_trip_query_default);
                    textQuery.setClickable(false);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                    nullStart = false;
                    if(!nullEnd){
                        textQuery.setBackgroundResource(R.drawable.bg_trip_query_active);
                        textQuery.setClickable(true);
                    }else {
                        textQuery.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                endStr = etEnd.getText().toString().trim();
                hintStation(endStr,END);
                llMethodInfo.setVisibility(View.GONE);
                if ("".equals(endStr)) {
                    imgClear2.setVisibility(View.INVISIBLE);
                    nullEnd = true;
                    textQuery.setBackgroundResource(R.drawable.bg_trip_query_default);
                    textQuery.setClickable(false);
                } else {
                    imgClear2.setVisibility(View.VISIBLE);
                    nullEnd = false;
                    if(!nullStart){
                        textQuery.setBackgroundResource(R.drawable.bg_trip_query_active);
                        textQuery.setClickable(true);
                    }else {
                        textQuery.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String data = bundle.getString("station");
            // setText fires the field's watcher, which refilters suggestions for the chosen name.
            if(isStartFocus)etStart.setText(data);
            else etEnd.setText(data);
        }
    };

    /**
     * A blank key shows an empty suggestion list with no handler. Otherwise the list keeps names
     * containing the key as a substring; for example, "Park" matches both "North Park" and
     * "Parkway".
     */
    private void hintStation(String key, int type) {
        if(StringUtil.isNullEmpty(key)){
            stationAdapter = new StationAdapter(new ArrayList<>(),null,type);
            recyclerView.setAdapter(stationAdapter);
            return;
        }
        matchs = new ArrayList<>();
        for (String str : stations) {
            if (str.contains(key)) {
                matchs.add(str);
            }
        }
        stationAdapter = new StationAdapter(matchs,uiHandler,type);
        recyclerView.setAdapter(stationAdapter);
    }

    private void queryMethod() {
        try {
            // The stop count is via size minus one: 5 via stations show "4站". The time is viaNum
            // times 4 minutes: a viaNum of 5 shows "约20分钟". A null route only shows a toast. An
            // exception replaces the list with an empty route adapter.
            TripMethod method = TripBusiness.getInstance(this).getTripMethod(etStart.getText().toString().trim(), etEnd.getText().toString().trim(), this);
            if (method != null) {
                methodAdapter = new RideMethodAdapter(method);
                recyclerView.setAdapter(methodAdapter);
                ttLineName.setText(method.getLineName());
                ttPrice.setText(method.getPrice() + "元");
                ttNum.setText(method.getVia().size() - 1 + "站");
                llMethodInfo.setVisibility(View.VISIBLE);
                ttTime.setText("约" + method.getViaNum()*4 + "分钟");
            } else {
                ToastUtil.showToast(this, "暂无出行方案", 1500);
            }
        } catch (Exception e) {
            recyclerView.setAdapter(new RideMethodAdapter(new TripMethod()));
            Logs.e(TAG, "获取出行方案失败" + e.toString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_clear:
                startStr = "";
                etStart.setText(startStr);
                break;
            case R.id.text_query:
                hideInput();
                queryMethod();
                break;
            case R.id.img_clear_end:
                endStr = "";
                etEnd.setText(endStr);
                break;
            // Swaps the stored texts and writes both fields; their watchers then refresh the
            // suggestions and buttons. The route is queried again only when both fields are
            // non-empty.
            case R.id.img_exchange:
                String temp = startStr;
                startStr = endStr;
                endStr = temp;
                etEnd.setText(endStr);
                etStart.setText(startStr);
                if (!StringUtil.isNullEmpty(startStr) && !StringUtil.isNullEmpty(endStr)) {
                    queryMethod();
                }
                break;
            default:
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, and in that case there is no
        // window token to hide the keyboard with.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

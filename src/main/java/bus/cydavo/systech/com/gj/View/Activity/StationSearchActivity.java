/*
 * Lets the user search bus lines and stations by keyword, and shows the saved search history
 * whenever the box is empty. Typing, or the keyboard's search action, builds a paged request
 * through LineStationSearchBusiness, which answers through onSearchSuccess or onSearchFailed.
 * Results fill the shared result list that StationLineAdapter displays. Scrolling near the end
 * posts a delayed message whose handler advances page and fetches the next page; isLoading and
 * page = -1 stop extra or pointless loads. Tapping a line or station saves it to LineSearchDao
 * history before opening the matching detail screen.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Database.LineSearchDao;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LineStationSearchBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.StationLineAdapter;
import bus.cydavo.systech.com.gj.View.iView.LineStationSearchView;

import java.util.ArrayList;
import java.util.List;

public class StationSearchActivity extends BaseAcitivty implements TextWatcher, LineStationSearchView{
    private static final String TAG = "StationSearchActivity";

    EditText etSearch;
    RecyclerView rcRecord;
    TextView    ttCancel;
    private Dialog dialogClean;
    private TextView ttDialogConfirm, ttDialogCancel;
    /**
     * The adapter is built on this same list instance, so the code clears and refills it in place
     * rather than assigning a new list. It holds either history records or search hits.
     */
    private List<LineStationSearchResp> result = new ArrayList<>();
    /**
     * History rows as last read from the database, reloaded whenever the search box becomes empty.
     */
    private List<LineStationSearchResp> records = new ArrayList<>();
    private StationLineAdapter adapter = null;
    private LineSearchDao dao;
    private LineStationSearchBusiness business;
    /**
     * Runs after the scroll listener's 200 ms delay to fetch the next page. A blank search box
     * makes it return early, so no later page is requested without a query.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if("".equals(etSearch.getText().toString().trim()))return;
            page ++;
            doSearch(true);
        }
    };
    private LinearLayoutManager manager;
    /**
     * One-based page for the next request. It is reset to 1 for a new query and raised by each
     * scroll load. A failed later page lowers it by one. An empty page sets it to -1, and the
     * scroll check needs page > 0, so no further pages are requested.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private final int size = 30;
    /**
     * Set when a scroll load is queued and cleared by either search callback, so one scroll
     * gesture queues only one load.
     */
    private boolean isLoading = false;
    private long currentTime = 0;
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_search);
        init();
    }

    private void init() {
        manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcRecord.setLayoutManager(manager);
        etSearch.addTextChangedListener(this);
        // Rejects any typed or pasted chunk that contains emoji-like characters; see
        // EmojiExcludeFilter.
        InputFilter filter = new EmojiExcludeFilter();
        etSearch.setFilters(new InputFilter[]{filter});
        // The keyboard's search action restarts at page 1 and shows the loading indicator.
        // Returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                doSearch(true);
                return true;
            }
            return false;
        });
        dao = new LineSearchDao(this);
        // History is loaded first so the screen opens on past searches. The delete and clear
        // controls are shown only when at least one record exists.
        records = dao.queryAll();
        result.clear();
        result.addAll(records);
        adapter = new StationLineAdapter(result,this);
        if (result.size() > 0) {
            adapter.setDelShow(true);
            adapter.setClearShow(true);
        }else {
            adapter.setClearShow(false);
        }
        // searchType is set before saving so the history row records which kind of hit was chosen.
        // A failed insert is only logged, and navigation still goes ahead.
        adapter.setLineClickListener(resp -> {
            resp.setSearchType("line");
            try {
                dao.insertRecord(resp);
            }catch (Exception e){
                Logs.e(TAG,"插入历史失败");
            }
            Intent intent = new Intent(this, RouteInfoActivity.class);
            intent.putExtra("lineName",resp.getLineName());
            intent.putExtra("isUpDown",resp.getIsUpDown());
            intent.putExtra("lineNo",resp.getLineNo());
            intent.putExtra("destination",resp.getStationLast());
            startActivity(intent);
        });
        adapter.setStationClickListener(resp -> {
            resp.setSearchType("station");
            try {
                dao.insertRecord(resp);

            }catch (Exception e){
                Logs.e(TAG,"插入历史失败 " + e.toString());
            }
            Intent intent = new Intent(this, LineLikeActivity.class);
            intent.putExtra("station",resp.getStationName());
            intent.putExtra("stationName",resp.getStationName());
            startActivity(intent);
        });
        // Deletes the history row from the database first, then from result by adapter position.
        // When the last row is removed, only setClearShow(false) is called, not
        // notifyDataSetChanged.
        adapter.setDelClickListener(new StationLineAdapter.onDelClickListener() {
            @Override
            public void onDelClick(LineStationSearchResp record, int position) {
                try {
                    dao.deleteByNameUpDown(record);
                }catch (Exception e){
                    Logs.e(TAG,"删除历史出错 " + e.toString());
                }
                result.remove(position);
                if(result.isEmpty()){
                    adapter.setClearShow(false);
                }else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClear() {
                showClean();
            }
        });
        rcRecord.setAdapter(adapter);
        rcRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logs.d(TAG,"dx:" + dx + "  dy:" + dy );

                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                Logs.d(TAG,"lastVisibleItem:" + lastVisibleItem + "  totalItemCount:" + totalItemCount );
                // 接近列表末尾时延迟加载下一页
                if (lastVisibleItem == (totalItemCount-2) && page > 0 && !isLoading) {
                    isLoading = true;
                    handler.sendEmptyMessageDelayed(0x24,200);
                }
            }
        });

    }
    /**
     * The dialog is built only once and then reused. Calling dismiss before show keeps repeated
     * calls from stacking the dialog.
     */
    private void showClean() {
        if (dialogClean == null) {
            dialogClean = new Dialog(this, R.style.edit_AlertDialog_style);
            dialogClean.setContentView(R.layout.dialog_logout);
            Window window = dialogClean.getWindow();
            TextView tt_hint = window.findViewById(R.id.tt_hint);
            tt_hint.setText("清除搜索历史?");
            ttDialogConfirm = window.findViewById(R.id.tt_confirm);
            ttDialogCancel = window.findViewById(R.id.tt_cancel);
            ttDialogConfirm.setOnClickListener(v -> {
                if (dialogClean != null)
                    dialogClean.dismiss();
                // Confirming wipes all history through cleanRecord after the dialog closes.
                cleanRecord();
            });
            ttDialogCancel.setOnClickListener(v -> {
                if (dialogClean != null)
                    dialogClean.dismiss();
            });
        }
        dialogClean.dismiss();
        dialogClean.show();
    }

    /**
     * Builds the request from the trimmed text and the current page and size. The business object
     * is created and attached to this view on first use, then reused. The loading indicator
     * appears only when the caller asks for it, which keystroke searches do not.
     */
    private void doSearch(boolean isShowLoading) {
        LineStationSearchReq req = new LineStationSearchReq(etSearch.getText().toString().trim(),"","");
        req.setPage(page);
        req.setSize(size);
        if (business == null) {
            business = new LineStationSearchBusiness();
            business.attach(this);
        }
        business.search(this, req);
        if (isShowLoading)showLoading();
    }

    /**
     * Clears the database and both lists, so the empty-box view has nothing left to reload.
     */
    private void cleanRecord() {
        dao.deleteAll();
        records.clear();
        result.clear();
        adapter.notifyDataSetChanged();
        adapter.setClearShow(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_cancel:
                finish();
                break;
            default:
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logs.d(TAG, "onTextChanged s = " + s + " start = " + start + " before = +" + before + " count = " + count);
        // An emptied box brings back the history view with its delete and clear controls, and
        // clears the adapter key.
        if (StringUtil.isNullEmpty(s.toString())) {
            records = dao.queryAll();
            result.clear();
            result.addAll(records);
            if (result.size() > 0) {
                adapter.setDelShow(true);
                adapter.setClearShow(true);
            }else {
                adapter.setClearShow(false);
            }
            adapter.setKey(null);
            adapter.notifyDataSetChanged();
            return;
        }
        // Every non-empty edit starts a fresh query at page 1 without the loading indicator, and
        // passes the text to the adapter as its key.
        page = 1;
        doSearch(false);
        if (adapter != null) adapter.setKey(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSearchSuccess(List<LineStationSearchResp> list, List<LineNotice> noticeList) {
        isLoading = false;
        try {
            hideLoading();
            for (LineStationSearchResp t:list
                 ) {
                GsonUtil.instance().logJson(TAG,t);
            }
            // Results that arrive after the box was cleared are dropped, so the history view stays
            // in place.
            if ("".equals(etSearch.getText().toString().trim()))return;

            adapter.setClearShow(false);
            adapter.setDelShow(false);
            // The no-results toast appears only for a first page. A later empty page just marks
            // the end of the results.
            if (list == null || list.isEmpty()) {
                if (page == 1){
                    ToastUtil.showToast(this, "暂无搜索结果", 2000);
                }
                page = -1;
                return;
            }
            // Page 1 replaces what is shown; later pages are appended. For example, page 2 adds up
            // to 30 more rows.
            if (page == 1) {
                result.clear();
            }
                result.addAll(list);
                adapter.notifyDataSetChanged();
        }catch (Exception e){
            Logs.e(TAG,"onSearchSuccess " + e.toString());
        }
    }

    /**
     * 搜索失败
     */
    @Override
    public void onSearchFailed(String reason) {
        isLoading = false;
        // A failed later page steps page back so the next scroll retries it. For example, page 3
        // fails, page becomes 2, and the next load requests 3 again.
        if (page > 1) page--;
        hideLoading();
        ToastUtil.showToast(this, reason, 2000);
    }

    /**
     * Input filter that scans the inserted range. If any character is a surrogate half (as emoji
     * are in UTF-16) or an OTHER_SYMBOL, it returns "" and drops the whole insertion. Otherwise it
     * returns null, which keeps the text as typed. For example, pasting "ab" followed by an emoji
     * inserts nothing.
     */
    public static class EmojiExcludeFilter implements InputFilter {
        /**
         * 过滤表情符号
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}

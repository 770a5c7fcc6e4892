/*
 * Lets the user pick a place by typing a keyword and returns it to the caller as a PoiItem under
 * "search_result" via setResult, then finishes. Each non-empty edit runs a paged AMap POI search
 * limited to one city, and the one RecyclerView switches between the history, result and tip
 * adapters. The user can also pick a result, an input tip or the my-location row. Search history
 * lives in mHistoryList: it is loaded from SharedPreferences as Gson JSON in onCreate and written
 * back in onDestroy. searchData, the scroll listener and updateSearchResult share paging state
 * through mCurrentSearchPage and mPoiSearching.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.Bean.HistorySearchBean;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.HistorySearchAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.QueryTipsSearchAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.SearchResultAdapter;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.lib.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RouteSearchActivity extends BaseAcitivty implements TextWatcher, TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener,
        HistorySearchAdapter.onDealListener, SearchResultAdapter.onItemClickListener, QueryTipsSearchAdapter.onItemClickListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tt_cancel)
    TextView tt_cancel;
    @BindView(R.id.view_location_bg)
    View view_location_bg;
    @BindView(R.id.rcv_search_result)
    RecyclerView rcv_search_result;
    @BindView(R.id.tt_nodata)
    TextView tt_nodata;
    /**
     * Created on the first searchData call and reused after that with a new query, so one listener
     * registration serves every page.
     */
    private PoiSearch mPoiSearch;
    /**
     * Created lazily in getInputTips and reused in the same way; its results arrive in
     * onGetInputtips.
     */
    private Inputtips mInputTips;
    private HistorySearchAdapter mHistoryAdapter;
    private SearchResultAdapter mSearchResultAdapter;
    private QueryTipsSearchAdapter mTipsAdapter;
    /**
     * History entries, unique by name. They are filled by loadHistoryData and insertData, and
     * written to SharedPreferences only in onDestroy and onClear.
     */
    private List<HistorySearchBean> mHistoryList;
    /**
     * POI results gathered across pages; cleared when page 1 is fetched again.
     */
    private List<PoiItem> mSearchList;
    /**
     * Next page to request, starting at 1. updateSearchResult sets it to -1 when a page comes back
     * empty, which stops the scroll listener from loading more until a new search resets it to 1.
     */
    private int mCurrentSearchPage = 1;
    /**
     * True from searchPOIAsyn until onPoiSearched, so reaching the list end again does not fire a
     * second request for the same page.
     */
    private boolean mPoiSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and loadHistoryData, because both use views from
        // it.
        setContentView(R.layout.activity_rooute_search);
        initViews();
        loadHistoryData();
    }

    @Override
    protected void onDestroy() {
        // A non-empty list is stored as a JSON array; otherwise the key is overwritten with an
        // empty string, which loadHistoryData reads as no history.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            ZGApplication.context.getSharedPreferences("poi_search_history", Context.MODE_PRIVATE).edit().
                    putString("poi_history", new Gson().toJson(mHistoryList)).apply();
        } else {
            ZGApplication.context.getSharedPreferences("poi_search_history", Context.MODE_PRIVATE).edit().
                    putString("poi_history", "").apply();
        }
        super.onDestroy();
    }

    /**
     * 加载历史数据
     */
    private void loadHistoryData() {
        // Malformed JSON is only logged and leaves mHistoryList null, so the check below replaces
        // it with an empty list. The history adapter is attached first, so past searches show
        // before any typing.
        String history = ZGApplication.context.getSharedPreferences("poi_search_history", Context.MODE_PRIVATE).getString("poi_history", "");
        if (!TextUtils.isEmpty(history)) {
            try {
                Gson gson = new Gson();
                mHistoryList = gson.fromJson(history, new TypeToken<List<HistorySearchBean>>() {
                }.getType());
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
        mHistoryAdapter = new HistorySearchAdapter(this, mHistoryList);
        mHistoryAdapter.setListener(this);
        rcv_search_result.setAdapter(mHistoryAdapter);
    }

    private void initViews() {
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(this);
        et_search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tt_nodata.setVisibility(View.GONE);
            }
        });
        tt_cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        view_location_bg.setOnClickListener(v -> {
            //选择我的位置
            checkPermission();
        });
        // Kept as a local that the scroll listener captures to find the last visible row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_search_result.setLayoutManager(linearLayoutManager);
        rcv_search_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the last visible row is the final item of the result adapter (e.g. 20
                // items, last visible index 19), the next page is requested unless paging has
                // ended (-1) or a request is still running. The instanceof check keeps the history
                // and tip lists from paging.
                int visibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (rcv_search_result.getAdapter() != null && rcv_search_result.getAdapter() instanceof SearchResultAdapter) {
                    if (visibleItemPosition + 1 == rcv_search_result.getAdapter().getItemCount()) {
                        if (mCurrentSearchPage > 0 && !mPoiSearching) {
                            //加载更多数据
                            searchData(et_search.getText().toString(), false);
                        }
                    }
                }

            }
        });
    }

    private void selectMyLocation() {
        // The returned PoiItem has a null point, so the caller gets only the localized name, as
        // both title and snippet.
        String mylocation = getResources().getString(R.string.my_location);
        Intent intent = new Intent();
        //只返回名称，不带经纬度
        intent.putExtra("search_result", new PoiItem(mylocation, null, mylocation, ""));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each non-empty edit restarts at page 1 with the trimmed text and saves nothing to
        // history; text that is only spaces trims to empty, which searchData ignores. Clearing the
        // field swaps back to the history adapter only when history has entries.
        if (editable.length() > 0) {
            mCurrentSearchPage = 1;
            searchData(et_search.getText().toString().trim(), false);
        } else {
            if (mHistoryList != null && mHistoryList.size() > 0 && mHistoryAdapter != null &&
                    rcv_search_result.getAdapter() != mHistoryAdapter) {
                rcv_search_result.setAdapter(mHistoryAdapter);
            }
        }
    }

    /**
     * 获取输入提示
     */
    private void getInputTips(String key) {
        // setCityLimit keeps tips within the named city; a reused Inputtips object just takes the
        // new query.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(key, "鞍山市");
        inputtipsQuery.setCityLimit(true);
        if (mInputTips == null) {
            mInputTips = new Inputtips(RouteSearchActivity.this, inputtipsQuery);
            mInputTips.setInputtipsListener(this);
        } else {
            mInputTips.setQuery(inputtipsQuery);
        }
        mInputTips.requestInputtipsAsyn();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME search key saves the keyword to history and shows loading until onPoiSearched
        // hides it. An empty field consumes the action without searching, and other actions return
        // false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString();
            if (TextUtils.isEmpty(key)) {
                return true;
            }
            mCurrentSearchPage = 1;
            showLoading();
            searchData(key, true);
            return true;
        }
        return false;
    }

    /**
     * 查询poi
     *
     * @param key,只要名称
     */
    private void searchData(String key, boolean save2History) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (save2History) {
            insertData(key);
        }
        // Asks for 20 POIs of page mCurrentSearchPage with no type filter. Callers set the page
        // first: 1 for a new keyword, or the value updateSearchResult has already advanced for
        // more.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "鞍山市");
        query.setPageSize(20);
        query.setPageNum(mCurrentSearchPage);

        if (mPoiSearch == null) {
            mPoiSearch = new PoiSearch(this, query);
            mPoiSearch.setOnPoiSearchListener(this);
        } else {
            mPoiSearch.setQuery(query);
        }
        mPoiSearch.searchPOIAsyn();
        mPoiSearching = true;
    }

    private void insertData(String key) {
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
        // Names already present are skipped, so entries stay unique; new ones go at the end.
        for (HistorySearchBean historySearchBean : mHistoryList) {
            //历史记录中已存在则不保存
            if (historySearchBean.name.equals(key)) {
                return;
            }
        }
        HistorySearchBean bean = new HistorySearchBean();
        bean.name = key;
        mHistoryList.add(bean);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Loading is hidden and the in-flight flag cleared for every reply, so paging can go on. A
        // null result leaves the list as it was.
        hideLoading();
        mPoiSearching = false;
        if (poiResult != null && poiResult.getPois() != null) {
            updateSearchResult(poiResult.getPois());
        }

    }

    private void updateSearchResult(ArrayList<PoiItem> pois) {
        if (mSearchList == null) {
            mSearchList = new ArrayList<>();
        }
        if (pois != null && pois.size() > 0) {
            // Example: a first page of 20 clears old results, adds 20 and moves to page 2. A later
            // empty page keeps those 20 and sets the page to -1. An empty first page clears the
            // list and shows the no-data label.
            if (mCurrentSearchPage == 1 && mSearchList.size() > 0) {
                mSearchList.clear();
            }
            mSearchList.addAll(pois);
            mCurrentSearchPage++;
        } else {
            if (mCurrentSearchPage == 1) {
                mSearchList.clear();
            }
            mCurrentSearchPage = -1;
        }

        if (mSearchResultAdapter == null) {
            mSearchResultAdapter = new SearchResultAdapter(this, mSearchList);
            mSearchResultAdapter.setListener(this);
        } else {
            mSearchResultAdapter.setDatas(mSearchList);
        }
        // The result adapter is swapped in only while the field has text, so a reply that arrives
        // after the field was cleared leaves the history list showing.
        if (et_search.getText().toString().trim().length() > 0) {
            if (rcv_search_result.getAdapter() != mSearchResultAdapter) {
                rcv_search_result.setAdapter(mSearchResultAdapter);
            }
        }

        if (mSearchList.size() > 0) {
            tt_nodata.setVisibility(View.GONE);
        } else {
            tt_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (list != null && list.size() > 0) {
            List<Tip> searchResults = new ArrayList<>();
            // Only tips with a location are kept, so a tapped tip returns a PoiItem with a point.
            // A null or empty list leaves the current adapter in place.
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    searchResults.add(tip);
                }
            }
            if (mTipsAdapter == null) {
                mTipsAdapter = new QueryTipsSearchAdapter(this, searchResults);
                mTipsAdapter.setListener(this);
            } else {
                mTipsAdapter.setDatas(searchResults);
            }
            if (rcv_search_result.getAdapter() != mTipsAdapter) {
                rcv_search_result.setAdapter(mTipsAdapter);
            }
        }
    }

    //*****************************************历史item的删除***************************************//
    @Override
    public void onDelete(int position, HistorySearchBean data) {
        // Only the in-memory list changes here; it is written out in onDestroy.
        mHistoryList.remove(data);
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClear() {
        // Clears the stored history at once rather than waiting for onDestroy.
        ZGApplication.context.getSharedPreferences("poi_search_history", Context.MODE_PRIVATE).edit().
                putString("poi_history", "").apply();
        mHistoryList.clear();
        mHistoryAdapter.setDatas(mHistoryList);
    }

    @Override
    public void onItemClick(int position, HistorySearchBean data) {
        if (data != null) {
            mCurrentSearchPage = 1;
            // Setting the text fires afterTextChanged, which runs a page-1 search for the history
            // keyword.
            et_search.setText(data.name);
        }
    }

    //*****************************************搜索结果的回调*****************************************//
    @Override
    public void onItemClick(int position, PoiItem data) {
        if (data == null) {
            return;
        }
        // Saves the typed keyword, not the POI name, to history; finish follows, so onDestroy
        // writes it out.
        insertData(et_search.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("search_result", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    //******************************************gaode的输入提示回调*********************************//
    @Override
    public void onItemClick(int position, Tip data) {
        if (data != null) {
            LogUtils.d("tip.getPoint() == null ---> " + (data.getPoint() == null));
            insertData(data.getName());
            Intent intent = new Intent();
            // The tip name becomes both the title and the snippet of the returned PoiItem,
            // together with the tip's point.
            intent.putExtra("search_result", new PoiItem(data.getName(), data.getPoint(), data.getName(), ""));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 检测权限
     */
    private void checkPermission() {
        //获取地理位置前，申请ACCESS_COARSE_LOCATION或ACCESS_FINE_LOCATION权限
        List<String> permissions = null;
        // Below Android M, permissions are granted at install time, so the code goes straight to
        // selectMyLocation. From M on, any missing coarse or fine permission is requested together
        // under request code 9, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions != null) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                requestPermissions(permissionArray, 9);
                return;
            }
        }
        //权限已具备，直接使用我的位置
        selectMyLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9) {
            // Results are checked in request order: a denied entry shows the location error toast
            // and returns, and a granted one leads to selectMyLocation.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.error_location, Toast.LENGTH_LONG).show();
                    return;
                }
                selectMyLocation();
            }

        }
    }
}

/*
 * Lets the user pick a start and an end place, plans bus transfer routes between them with the
 * AMap route search SDK, and shows either the search history or the resulting plans in two
 * RecyclerViews that take turns being visible. Picked places are kept as PoiItem tags on the two
 * TextViews, and the query button's enabled state is re-evaluated on each text change. A search
 * saves a history record, fills a missing coordinate from a one-shot device location fix, and runs
 * an asynchronous bus query. dealPath turns each returned path into a TransferBean and drops paths
 * that contain a railway step or a bus line whose name does not start with an entry of the cached
 * line-name list. That list comes from AllLineDao or, when empty, from AllLine2Business, whose
 * success callback rewrites the database and, after the first load, reruns the search.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.BusNameBean;
import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.EachLineBean;
import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.cydavo.systech.com.gj.Model.Database.AllLineDao;
import bus.cydavo.systech.com.gj.Model.Database.TransferSearchDao;
import bus.cydavo.systech.com.gj.Model.Interface.OnBusRouteSearchListener;
import bus.cydavo.systech.com.gj.Model.Interface.SimpleTextWatcher;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.MapUtils;
import bus.cydavo.systech.com.gj.Model.Utils.NetworkUtil;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.AllLine2Business;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.BaseAcitivty;
import bus.cydavo.systech.com.gj.View.Activity.RouteSearchActivity;
import bus.cydavo.systech.com.gj.View.Activity.TransferDetailActivity;
import bus.cydavo.systech.com.gj.View.Adapter.SearchAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.TransferMethodAdapter;
import bus.cydavo.systech.com.gj.View.iView.AllLine2View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.common.lib.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener of the plan adapter and as the view that AllLine2Business reports the
 * downloaded line names to.
 */
public class TransferFragment extends Fragment implements TransferMethodAdapter.OnItemClickListener, AllLine2View {
    private static final String TAG = "TransferFragment";

    @BindView(R.id.tt_start) TextView ttStart;
    @BindView(R.id.tt_end) TextView ttEnd;
    @BindView(R.id.text_query) TextView text_query;
    @BindView(R.id.rc_record)
    RecyclerView rcRecord;//历史搜索记录
    @BindView(R.id.rc_method)
    RecyclerView rcMethod;//查询到的换乘结果

    //历史纪录
    private SearchAdapter adpHistory;
    //查询到的换乘结果
    private TransferMethodAdapter adpSearchResult;

    // 放搜索出的历史记录
    private List<TransferSearchRecord> mHistoryCodeList = new ArrayList<>();
    //调用搜索方法后的所有起始点结果
    private ArrayList<TransferBean> mSearchResultList =new ArrayList<>();

    private View transferView;
    private TransferSearchDao searchDao;


    /**
     * Request codes passed to startActivityForResult for the place picker; onActivityResult
     * compares against them to decide which end the picked place fills.
     */
    private final int SEARCH_START_PLACE = 5544;
    private final int SEARCH_END_PLACE = 5545;

    public TransferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the views before init and showHistory, because both touch the bound RecyclerViews.
        // History is loaded newest first ("id desc"). A failure there is only logged, and the
        // fragment still opens with an empty history.
        transferView = inflater.inflate(R.layout.fragment_transfer, container, false);
        ButterKnife.bind(this,transferView);
        init();
        try {
            TransferSearchDao dao = getSearchDao();
            List<TransferSearchRecord> records = dao.loadAll("id desc");
            showHistory(records);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // checkLine needs the cached line names, so they are loaded here. When the table is empty,
        // getAllLine downloads them, and getAllSuccess fills lines. That first download does not
        // start a search.
        allLineDao = new AllLineDao(transferView.getContext());
        lines.clear();
        lines.addAll(allLineDao.query());
        if(lines == null || lines.size() < 1){
            getAllLine();
        }
        return transferView;
    }
    private void getAllLine() {
        // The business object is created and attached only once, so repeated downloads reuse the
        // same instance and view binding.
        if(allLine2Business == null){
            allLine2Business = new AllLine2Business();
            allLine2Business.attach(this);
        }
        allLine2Business.getAll(transferView.getContext());
    }
    private TransferSearchDao getSearchDao(){
        // Double-checked lazy creation, so the DAO is built at most once, with the hosting
        // activity as context.
        if(searchDao == null){
            synchronized (TransferSearchDao.class){
                if(searchDao == null){
                    searchDao = new TransferSearchDao(getActivity());
                }
            }
        }
        return searchDao;
    }

    private void init(){
        //搜索历史记录
        LinearLayoutManager recordLayoutManager = new LinearLayoutManager(transferView.getContext(),LinearLayoutManager.VERTICAL,false);
        rcRecord.setLayoutManager(recordLayoutManager);
        //搜索结果
        LinearLayoutManager linesLayoutManager = new LinearLayoutManager(transferView.getContext(),LinearLayoutManager.VERTICAL,false);
        rcMethod.setLayoutManager(linesLayoutManager);
        SimpleTextWatcher watcher = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Enables the query button only when both fields have text and a PoiItem tag. The
                // check runs on text changes only, so it sees whichever tag is set when the text
                // changes.
                text_query.setEnabled(!TextUtils.isEmpty(ttStart.getText())
                        && !TextUtils.isEmpty(ttEnd.getText())&& ttStart.getTag()!=null&& ttEnd.getTag()!= null);
            }
        };
        ttStart.addTextChangedListener(watcher);
        ttEnd.addTextChangedListener(watcher);

    }

    private void showTransfer(List<TransferBean> result) {
        // A null list leaves the screen untouched. An empty list still switches to the (empty)
        // result view.
        if(result == null) return;
        Logs.d(TAG, "TransferMethod.size:" + result.size());
        rcRecord.setVisibility(View.GONE);
        rcMethod.setVisibility(View.VISIBLE);
        // The adapter keeps a reference to mSearchResultList. Later calls therefore refill that
        // same list in place instead of replacing it, and notify the adapter.
        if(adpSearchResult == null){
            mSearchResultList.addAll(result);
            adpSearchResult = new TransferMethodAdapter(mSearchResultList,transferView.getContext());
            adpSearchResult.listener = this;
            rcMethod.setAdapter(adpSearchResult);
        }else{
            mSearchResultList.clear();
            mSearchResultList.addAll(result);
            adpSearchResult.notifyDataSetChanged();
        }

    }

    /**
     * 显示历史查询纪录
     *
     * @param result
     */
    private void showHistory(List<TransferSearchRecord> result) {
        // Switches to the history list even for null or empty input; resetData relies on this to
        // return to the history view. The adapter and its listeners are created only when the
        // first non-empty list arrives.
        rcMethod.setVisibility(View.GONE);
        rcRecord.setVisibility(View.VISIBLE);
        if(result != null && result.size() > 0){
            if (null == adpHistory) {
                mHistoryCodeList.addAll(result);
                adpHistory = new SearchAdapter(mHistoryCodeList);
                rcRecord.setAdapter(adpHistory);
                adpHistory.setOnDelClickListener(new SearchAdapter.onDealListener() {
                    @Override
                    public void onDelClick(int position, TransferSearchRecord code) {
                        // Removes the row from the shared list, then deletes every stored record
                        // with the same start and end names. The list is hidden once the last row
                        // is gone.
                        mHistoryCodeList.remove(position);
                        adpHistory.notifyDataSetChanged();
                        searchDao.deleteBySE(code.getStartStation(),code.getEndStation());
                        if(mHistoryCodeList.size() == 0){
                            rcRecord.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClear() {
                        // Clears the table first, then the in-memory list, so the two stay in
                        // step.
                        getSearchDao().deleteAll();
                        mHistoryCodeList.clear();
                        adpHistory.notifyDataSetChanged();
                        rcRecord.setVisibility(View.GONE);
                    }

                    @Override
                    public void onItemClick(int position, TransferSearchRecord code) {
                        // Rerunning a history entry fills both fields and searches directly. It
                        // does not add another history record.
                        setDataToViewAndSearch(code);
                    }
                });
            } else {
                mHistoryCodeList.clear();
                mHistoryCodeList.addAll(result);
                adpHistory.notifyDataSetChanged();
            }
        }
    }

    private void setDataToViewAndSearch(TransferSearchRecord code) {
        if (code == null) {
            return;
        }

        LatLonPoint startPoint = null;
        // A coordinate is used only when latitude and longitude are both positive. Records saved
        // with (-1,-1) by doInsertToDao therefore give a null point. getLinesData replaces a null
        // point with the current location.
        if( 0 < code.getStartLat() && 0<code.getStartLng() ){
            startPoint = new LatLonPoint(code.getStartLat(),code.getStartLng());
        }
        // The station name serves as both id and title, with an empty snippet, because the record
        // holds no other place data.
        PoiItem startItem = new PoiItem(code.getStartStation(),startPoint,code.getStartStation(),"");
        ttStart.setTag(startItem);
        ttStart.setText(code.getStartStation());

        LatLonPoint endPoint = null;
        if( 0 < code.getEndLat() && 0<code.getEndLng() ){
            endPoint = new LatLonPoint(code.getEndLat(),code.getEndLng());
        }
        PoiItem endItem = new PoiItem(code.getEndStation(),endPoint,code.getEndStation(),"");
        ttEnd.setTag(endItem);
        ttEnd.setText(code.getEndStation());

        getLinesData(startPoint, endPoint);
    }
    /**
     * 有起点/终点，根据起点终点规划公交线路
     * @param start
     * @param end
     */
    private void getLinesData(final LatLonPoint start,final LatLonPoint end) {
        // Each call builds a fresh RouteSearch whose listener first hides the loading indicator. A
        // null result gives a toast that depends on network availability: one toast when the
        // network is down, another when no route was found. Otherwise the paths go to dealPath.
        RouteSearch searchRoute = new RouteSearch(getActivity());
        searchRoute.setRouteSearchListener(new OnBusRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {
                if (getActivity() != null && getActivity() instanceof BaseAcitivty){
                    ((BaseAcitivty) getActivity()).hideLoading();
                }
                if (result == null){
                    Context context = ZGApplication.context ;
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        ToastUtil.showToast(context, "网络环境异常", 1500);
                    } else {
                        ToastUtil.showToast(context, "没有搜索到相关的路线", 1500);
                    }
                    return;
                }
                LogUtils.d("path onBusRouteSearched ");
                List<BusPath> mBuspathList = result.getPaths();
                dealPath(mBuspathList);
            }
        });
        // Loading is shown before either branch, and it is hidden either in the route listener or
        // in the location branch for other cities.
        if (getActivity() != null && getActivity() instanceof BaseAcitivty){
            ((BaseAcitivty) getActivity()).showLoading();
        }
        // With no start, one location fix is requested. If the fix reports city code "0412", this
        // method calls itself with the fix as start. For example, when both ends are null, the
        // first fix fills the start, and the recursive call then finds end null and requests a
        // second fix before querying. A fix from any other city clears the results and shows a "no
        // transfer plan" toast.
        if(start == null){//当前位置到end
            checkPermission(new AMapLocationListener(){
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if("0412".equals(aMapLocation.getCityCode())){
                        getLinesData(new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()),end);
                    }else{
                        if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                            ((BaseAcitivty) getActivity()).hideLoading();
                        }
                        showTransfer(new ArrayList<TransferBean>());
                        ToastUtil.showToast(TransferFragment.this.getContext(),"暂无换乘方案",2000);
                    }
                }
            });
            return;
        }else if(end == null){//start当前位置
            checkPermission(new AMapLocationListener(){
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if("0412".equals(aMapLocation.getCityCode())){
                        getLinesData(start,new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
                    }else{
                        if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                            ((BaseAcitivty) getActivity()).hideLoading();
                        }
                        showTransfer(new ArrayList<TransferBean>());
                        ToastUtil.showToast(TransferFragment.this.getContext(),"暂无换乘方案",2000);
                    }
                }
            });
            return;
        }
        // Only reached when both points are present. The same city code is given as the origin
        // city in the constructor and as the destination city through setCityd.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.BusRouteQuery quertMode = new RouteSearch.BusRouteQuery(fromAndTo, 5,
                "0412", 0);
        quertMode.setCityd("0412");
        searchRoute.calculateBusRouteAsyn(quertMode);// 异步路径规划公交模式查询
    }

    /*************************************定位********************************************/
    private AMapLocationListener targetListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Configures a single high-accuracy fix that prefers the latest location. If constructing the
     * client throws, the exception is only printed.
     */
    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(rcRecord.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationMode aMapLocationMode;
        aMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        mLocationOption.setLocationMode(aMapLocationMode);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
    }

    private void getUserLocation(AMapLocationListener listener) {
        // The client is built lazily. Each call re-applies the options, replaces the listener when
        // one is given, and starts a new one-shot fix.
        if (mLocationClient == null) {
            initLocation();
        }
        mLocationClient.setLocationOption(mLocationOption);
        if (listener != null) {
            mLocationClient.setLocationListener(listener);
        }
        mLocationClient.startLocation();
    }

    private void checkPermission(AMapLocationListener listener) {
        // From Android M on, the missing coarse and fine location permissions are collected and
        // requested with code 9. Locating is then deferred until the result arrives. Earlier
        // versions grant permissions at install, so locating starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = null;
            if (ActivityCompat.checkSelfPermission(rcRecord.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(rcRecord.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (permissionList == null) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissionList != null) {
                String[] permissionsList = new String[permissionList.size()];
                permissionList.toArray(permissionsList);
                requestPermissions(permissionsList, 9);
                targetListener = listener;
            } else {
                getUserLocation(listener);
            }
        } else {
            getUserLocation(listener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9: {
                // The break only ends the loop after a single toast. getUserLocation runs with the
                // saved listener whether or not the permissions were granted.
                for (int mGranted : grantResults) {
                    if (mGranted != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(rcMethod.getContext(), R.string.error_location, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                getUserLocation(targetListener);
            }
            return;
        }
    }
    /*************************************定位********************************************/



    @Override
    public void onDestroy() {
        // Stops and releases the location client and nulls it, so getUserLocation would build a
        // new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private void dealPath(List<BusPath> paths){
        // A null path list only shows a toast saying the two points are too close. The previous
        // results stay on screen.
        if(paths == null){
            ToastUtil.showToast(getActivity(),"两点之间距离太近了",2000);
            return;
        }
        int length = paths.size();
        List<TransferBean> list = new ArrayList<>(length);
        // Builds, for each path, an ordered stop list: type 1 for the start, 2 for each walk, 3
        // for each bus ride and 4 for the end. Paths without steps are skipped.
        for (BusPath path : paths) {
            int stationCount = 0;
            List<BusStep> busSteps = path.getSteps();
            if(busSteps==null){
                continue;
            }
            TransferBean plan = new TransferBean();
            List<BusNameBean> mBusNamelist = new ArrayList<>();
            List<EachLineBean> eachLineBeans = new ArrayList<>();
            EachLineBean item = new EachLineBean();
            item.setType(1);
            // The start label comes from the TextView. It falls back to the text "我的位置" when the
            // field is empty, as in a search from the current location.
            String start = ttStart.getText().toString();
            if(TextUtils.isEmpty(start)){
                start = "我的位置";
            }
            item.setPlaceName(start);
            eachLineBeans.add(item);
            boolean usable = true;
            for (BusStep busStep : busSteps) {
                if(busStep.getWalk() != null){
                    EachLineBean walk = new EachLineBean();
                    walk.setType(2);
                    walk.setWalkItem(busStep.getWalk());
                    eachLineBeans.add(walk);
                }
                if(busStep.getBusLines().size()>0){
                    for(RouteBusLineItem busLine : busStep.getBusLines()) {
                        if(busLine==null)
                            continue;
                        // A line that checkLine rejects marks the whole path unusable. The inner
                        // loop breaks here, and the step loop then breaks at the usable check.
                        if(!checkLine(busLine.getBusLineName())){
                            usable = false;
                            break;
                        }
                        BusNameBean busName = new BusNameBean();
                        String busLineName = busLine.getBusLineName();
                        String bus = MapUtils.getSimpleBusLineInfo(busLineName);
                        String num = MapUtils.getSimpleBusLineName(busLineName);
                        busName.setBusName(bus);
                        busName.setBusNum(num);
                        busName.busLineName = busLineName;
                        mBusNamelist.add(busName);

                        EachLineBean eachLineBean = new EachLineBean();
                        eachLineBean.setType(3);
                        eachLineBean.setBusLineItem(busLine);
                        eachLineBeans.add(eachLineBean);

                        // Only the first non-null line of a step is used, because of the break
                        // below. For example, rides passing 6 and then 2 stations give (6+1)+(2+1)
                        // = 10.
                        stationCount += busLine.getPassStationNum() + 1;
                        break;
                    }
                }
                //火车信息
                if(busStep.getRailway() != null){
                    // A path containing any railway step is dropped, because usable is then false.
                    usable = false;
                }
                if(!usable){
                    break;
                }
            }
            if(usable){

                EachLineBean end = new EachLineBean();
                end.setType(4);
                String place = ttEnd.getText().toString();
                if(TextUtils.isEmpty(place)){
                    place = "目的地";
                }
                end.setPlaceName(place);
                eachLineBeans.add(end);

                plan.nameList = mBusNamelist;
                // Duration and walk distance are cast to int before formatting, so fractional
                // parts are dropped.
                plan.time = MapUtils.getFriendlyTime((int) path.getDuration());
                plan.walk = MapUtils.getFriendlyLength((int) path.getWalkDistance());
                plan.price = String.valueOf(path.getCost());
                plan.desc = getDesc(path, stationCount);
                plan.eachLineBeanList = eachLineBeans;
                plan.station = stationCount;
                list.add(plan);
            }

        }
        // Always replaces the shown results, even with an empty list when every path was dropped.
        showTransfer(list);
    }

    /**
     * Builds "共步行约<walk> · <stations>站 · 约<time>". For example, stationCount 9 gives
     * "… · 9站 · …".
     */
    private String getDesc(BusPath bp , int stationCount){
        if(bp == null){
            return "";
        }
        // The text uses the walk distance, not the total distance, and the station count passed in
        // from dealPath.
        String time = MapUtils.getFriendlyTime((int) bp.getDuration());
        float distance = bp.getDistance();
        String disStr = MapUtils.getFriendlyLength((int) bp.getWalkDistance());
        StringBuilder sb = new StringBuilder();
        sb.append("共步行约"+disStr);
        sb.append(" · ");
        sb.append(stationCount);
        sb.append("站");
        sb.append(" · ");
        sb.append("约"+time);
        return sb.toString();
    }
    /**
     * In-memory copy of the known line names. It is filled from AllLineDao in onCreateView or
     * checkLine, and replaced by getAllSuccess.
     */
    private List<String> lines = new ArrayList<>();
    /**
     * Reloads the cache from the database when it is empty. A name passes only if it starts with
     * some cached entry; the contains check merely skips entries that cannot match. With "12"
     * cached, "12路" and "120路" both pass, while "K12路" only passes if another entry is its prefix.
     * An empty or null name fails.
     */
    private boolean checkLine(String line) {
        Logs.d(TAG, "线路名->" + line);
        if(lines.size() < 1){
            lines.addAll(allLineDao.query());
        }
        if (StringUtil.isNullEmpty(line))
            return false;
        for (String s : lines) {
            if (!line.contains(s))
                continue;
            Logs.d(TAG, "包含" + s);
            if (line.startsWith(s))
                return true;
        }
        return false;

    }

    @OnClick({R.id.img_clear, R.id.img_clear_end, R.id.text_query, R.id.img_exchange,R.id.tt_end,R.id.tt_start })
    public void onClick(View view){
        switch(view.getId()) {
            case R.id.img_clear:
                // The tag is cleared before the text, so the text watcher sees the missing tag and
                // disables the query button.
                ttStart.setTag(null);
                ttStart.setText("");
                break;
            case R.id.img_clear_end:
                ttEnd.setTag(null);
                ttEnd.setText("");
                break;
            case R.id.text_query:
                // With no cached line names, the tap only starts a download. getAllSuccess then
                // calls doSearch, unless it is the first completed load.
                if(lines.size()<1){
                    getAllLine();
                    return;
                }
                doSearch();
                break;
            case R.id.img_exchange:
                exchange();
                break;
            case R.id.tt_start:
                // The picked place comes back through onActivityResult under this request code.
                Intent startSearch = new Intent(transferView.getContext(), RouteSearchActivity.class);
                startActivityForResult(startSearch, SEARCH_START_PLACE);
                break;
            case R.id.tt_end:
                Intent endSearch = new Intent(transferView.getContext(), RouteSearchActivity.class);
                startActivityForResult(endSearch, SEARCH_END_PLACE);
                break;
        }
    }

    /**
     * 交换
     */
    private void exchange() {
        // The start text is copied to a String first, because the next line overwrites it. The
        // texts and tags are then swapped.
        String start = ttStart.getText().toString();
        Object startTag = ttStart.getTag();

        ttStart.setText(ttEnd.getText());
        ttStart.setTag(ttEnd.getTag());

        ttEnd.setText(start);
        ttEnd.setTag(startTag);
    }
    /**
     * 搜索换乘路线
     */
    private void doSearch() {
        // Both ends need a PoiItem tag. The history record is saved before the route search, so
        // even searches that find nothing are recorded.
        PoiItem start = (PoiItem) ttStart.getTag();
        if (start == null) {
            ToastUtil.showToast(getActivity(), "请先选择起点地址", 2000);
            return;
        }
        PoiItem end = (PoiItem) ttEnd.getTag();
        if (end == null) {
            ToastUtil.showToast(getActivity(), "请先选择终点地址", 2000);
            return;
        }

        doInsertToDao(start, end);

        getLinesData(start.getLatLonPoint(), end.getLatLonPoint());

    }
    /**  把搜索纪录插入历史搜索表
     * @param start
     * @param end
     */
    private void doInsertToDao(PoiItem start , PoiItem end) {
        // Missing points are stored as (-1,-1), which setDataToViewAndSearch treats as missing
        // because it requires values above 0. The record goes to index 0 to match the newest-first
        // order of the database query.
        if (start == null || end == null) {
            return;
        }
        LatLonPoint startPoint = start.getLatLonPoint();
        if(startPoint == null){
            startPoint = new LatLonPoint(-1,-1);
        }
        LatLonPoint endPoint = end.getLatLonPoint();
        if(endPoint == null){
            endPoint = new LatLonPoint(-1,-1);
        }
        TransferSearchRecord record = new TransferSearchRecord(start.getTitle(),end.getTitle(),
                startPoint.getLongitude(),startPoint.getLatitude(),endPoint.getLongitude(),endPoint.getLatitude());
        mHistoryCodeList.add(0, record);
        if (adpHistory != null) {
            adpHistory.notifyDataSetChanged();
        }

        getSearchDao().insertRecord(record);
    }

    private AllLine2Business allLine2Business;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            PoiItem search = data.getParcelableExtra("search_result");
            if (search == null) {
                return;
            }

            if (SEARCH_START_PLACE == requestCode) {
                if(search.equals(ttEnd.getTag())){
                    ToastUtil.showToast(getActivity(),"不能和结束地点相同哦~",2000);
                    return;
                }
                ttStart.setTag(search);
                ttStart.setText(search.getTitle());
            } else if (SEARCH_END_PLACE == requestCode) {
                if(search.equals(ttStart.getTag())){
                    ToastUtil.showToast(getActivity(),"不能和开始地点相同哦~",2000);
                    return;
                }
                ttEnd.setTag(search);
                ttEnd.setText(search.getTitle());
            }
        }
    }
    @Override
    public void onItemClick(int index, TransferBean t) {
        // The detail screen receives the whole result list plus the tapped index, rather than the
        // single plan.
        if(mSearchResultList!=null && mSearchResultList.size() > 0 && getActivity() != null){
            Intent intent = new Intent(getContext(), TransferDetailActivity.class);
            intent.putParcelableArrayListExtra("search_line_result",mSearchResultList);
            intent.putExtra("index",index);
            getActivity().startActivity(intent);
        }
    }
    public void resetData(){
        // Returns early when the views are not yet bound. Clearing the tags and texts disables the
        // query, and showHistory(null) switches back to the history view without changing the
        // history data.
        if(ttStart == null) return;
        ttStart.setTag(null);
        ttStart.setText("");
        ttEnd.setTag(null);
        ttEnd.setText("");
        showHistory(null);
        mSearchResultList.clear();
        if(adpSearchResult != null){
            adpSearchResult.notifyDataSetChanged();
        }
    }
    private AllLineDao allLineDao;
    /**
     * Set to false by the first completed line download, successful or not. Only later successful
     * downloads, which start from the query button, run doSearch.
     */
    private boolean isFirst = true;
    @Override
    public void getAllSuccess(List<String> list) {
        // Replaces both the database table and the in-memory list with the downloaded names before
        // any search uses them.
        allLineDao.deleteAll();
        allLineDao.insertAllLine(list);
        lines.clear();
        lines.addAll(list);
        if(isFirst){
            isFirst = false;
            return;
        }
        doSearch();
    }

    @Override
    public void getAllFailed(String msg) {
        // Shows the failure message. The first-load flag is consumed here too, so a later
        // successful download from the query button will search.
        ToastUtil.showToast(getContext(),msg,2000);
        if(isFirst){
            isFirst = false;
        }
    }
}

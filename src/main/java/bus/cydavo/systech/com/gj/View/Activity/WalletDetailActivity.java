/*
 * Shows the wallet's recharge and refund history in one RecyclerView, with one tab for each list.
 * Each query asks WalletRecordBusiness for a single month and replies on rechargeHandler or
 * refundHandler. Both replies go to isNullRecord, which either appends the records to that list's
 * adapter or steps one more month back. The counters numRecharge and numRefund hold how many
 * months have been tried. They drive the automatic look-back and the adapters' limit flag. Refund
 * history is fetched only the first time the refund tab is opened. isRefundSelected decides which
 * adapter the single RecyclerView shows and which list the shared empty view, includeNone,
 * describes.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.cydavo.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TimeUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.WalletRecordBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.RechargeAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.RefundAdapter;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseAcitivty {

    private static String TAG = WalletDetailActivity.class.getSimpleName();
    //弹窗是否显示
    private boolean isPopShow = false;
    //当前是否展示退款记录
    private boolean isRefundSelected = false;
    /**
     * Labels read from string resources in init; secondClick writes the first two into the tab
     * TextViews.
     */
    private static String REFUND;
    private static String RECHARGE;
    private static String MONTH;
    private DialogLoadding dialogLoadding;
    /**
     * These view fields are package-private, not private, because WalletDetailActivity_ViewBinding
     * in the same package assigns them directly when ButterKnife.bind runs in onCreate.
     */
    TextView textFirst;
    TextView textSecond;
    RecyclerView recyclerView;
    //暂无记录布局
    View includeNone;
    TextView ttNone;
    TextView ttRefresh;

    View viewRechargeLine;
    View viewRefundLine;

    /**
     * Year and month of the last month requested for each list, kept apart so the recharge and
     * refund look-backs move independently.
     */
    private int currentYearRec, currentMonthRec;
    private int currentYearRef, currentMonthRef;
    /**
     * Backing lists shared with the adapters: replies are appended with addAll, so new rows appear
     * after notifyDataSetChanged without a new adapter.
     */
    private List<WalletRecord> listRecharges = new ArrayList<>();
    private List<WalletRecord> listRefunds = new ArrayList<>();
    /**
     * Created on the first reply for their list that either has records or ends the look-back
     * empty, and null until then.
     */
    private RechargeAdapter adapterRecharge = null;
    private RefundAdapter adapterRefund = null;
    //列表记录次数
    private int numRecharge = 1;
    /**
     * Months already queried for each list: 1 means only the current month; each look-back adds
     * one, so 3 means the current month and two earlier ones were tried.
     */
    private int numRefund = 1;
    //第一次点击退款记录
    private boolean isFirstClick = true;

    /**
     * The view binding in onCreate must come before init, because init calls setLayoutManager on
     * recyclerView, which only the binding sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        //注册当前Activity
        registerActivity(WalletDetailActivity.this);
        //初始化
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(WalletDetailActivity.this);
    }

    private void init() {
        // Both query methods call showDialog without checking for null, so the dialog must exist
        // before the first query below.
        if(dialogLoadding == null){
            dialogLoadding = new DialogLoadding(this);
        }
        REFUND = getString(R.string.detail_refund);
        RECHARGE = getString(R.string.detail_recharge);
        MONTH = getString(R.string.month);
        //重置查询次数，加载前3个月记录
        numRecharge = 1;
        numRefund = 1;
        //当前日期
        currentYearRec = TimeUtil.getYear();
        currentMonthRec = TimeUtil.getMonth();
        currentYearRef = TimeUtil.getYear();
        currentMonthRef = TimeUtil.getMonth();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //首先查询充值记录
        listRecharges = new ArrayList<>();
        listRefunds = new ArrayList<>();
        // Only recharges are queried at start, beginning with the current month at count 1.
        getRechargeRecord(TimeUtil.getYear(), TimeUtil.getMonth());
    }

    //查询充值记录
    private void getRechargeRecord(int year, int month) {
        // Asks for one month, padded to two digits by getMonth, with the year as a string; the
        // last argument is "0" here and "2" in getRefundRecord, and the reply arrives on
        // rechargeHandler.
        WalletRecordBusiness.getRecord(this, new WalletRecordReq(1, 500,
                getMonth(month), "" + year, "0"), rechargeHandler);
        dialogLoadding.showDialog();
        Logs.d(TAG, "获取充值记录：" + year + "年" + month + "月");
    }

    //解决充值记录可能为空需要再向前取的问题
    private void getRechargeAgo() {
        //获取向前推numRecharge个月的时间
        currentYearRec = TimeUtil.getMonthAgo(TimeUtil.getYear(), TimeUtil.getMonth(), numRecharge - 2 * numRecharge)[0];
        // numRecharge - 2 * numRecharge is simply -numRecharge, so the offset is -1 on the first
        // look-back and -2 on the second, counted from today's year and month each time; index 0
        // of the result is used as the year and index 1 as the month.
        currentMonthRec = TimeUtil.getMonthAgo(TimeUtil.getYear(), TimeUtil.getMonth(), numRecharge - 2 * numRecharge)[1];
        // The count is incremented after the offset is taken, so count 1 asks for one month back
        // and leaves the count at 2.
        numRecharge++;
        Logs.d(TAG, "查看" + currentYearRec + "年" + currentMonthRec + "月的充值记录");
        getRechargeRecord(currentYearRec, currentMonthRec);
        dialogLoadding.showDialog();
    }


    //查询退款记录
    private void getRefundRecord(int year, int month) {
        WalletRecordBusiness.getRecord(this, new WalletRecordReq(1, 500,
                getMonth(month), "" + year, "2"), refundHandler);
        dialogLoadding.showDialog();
        Logs.d(TAG, "获取退款记录：" + year + "年" + month + "月");
    }

    //解决退款记录可能为空需要再向前取的问题
    private void getRefundAgo() {
        // Same offset rule as getRechargeAgo: -numRefund months from today, then the count goes up
        // by one.
        currentYearRef = TimeUtil.getMonthAgo(TimeUtil.getYear(), TimeUtil.getMonth(), numRefund - 2 * numRefund)[0];
        currentMonthRef = TimeUtil.getMonthAgo(TimeUtil.getYear(), TimeUtil.getMonth(), numRefund - 2 * numRefund)[1];
        numRefund++;
        Logs.d(TAG, "查看" + currentYearRef + "年" + currentMonthRef + "月的退款记录");
        dialogLoadding.showDialog();
        getRefundRecord(currentYearRef, currentMonthRef);
    }


    //充值记录查询
    private Handler rechargeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply can arrive after the activity is destroyed; returning here stops it from
            // updating a screen that is gone.
            if (isDestroyed()) return;
            super.handleMessage(msg);
            // what 0 is success, with the response in the message data; any other code is handled
            // as an empty month, so a failed query also starts the look-back.
            switch (msg.what) {
                case 0:
                    onRechargeSuccess(msg.getData());
                    break;
                default:
                    isNullRecord(new ArrayList<WalletRecord>(), true);
                    break;
            }
        }
    };

    //退款记录查询
    private Handler refundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed()) return;
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    onRefundSuccess(msg.getData());
                    break;
                default:
                    isNullRecord(new ArrayList<WalletRecord>(), false);
                    break;
            }
        }
    };

    //列表请求继续向前加载记录
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both adapters get this handler; 99 asks for one more month of recharges and 100 for
            // one more of refunds, counting on from the current counter, so at count 3 the next
            // request is offset -3.
            switch (msg.what) {
                case 99:
                    getRechargeAgo();
                    break;
                case 100:
                    getRefundAgo();
                    break;
            }
        }
    };

    private void onRechargeSuccess(Bundle data) {
        // The response is read from the "record" entry of the message Bundle, and its list takes
        // the same path through isNullRecord as a failure does.
        WalletRecordResp recordResp = (WalletRecordResp) data.getSerializable("record");
        List<WalletRecord> records = recordResp.getData();
        //记录是否为空，为空则需要再向前取月份记录
        isNullRecord(records, true);
    }

    private void onRefundSuccess(Bundle data) {
        WalletRecordResp recordResp = (WalletRecordResp) data.getSerializable("record");
        List<WalletRecord> records = recordResp.getData();
        isNullRecord(records, false);
    }

    //判断当页记录是否为空
    private void isNullRecord(List<WalletRecord> records, boolean isRecharge) {
        // Trace for recharges when every month is empty: the current month at count 1 steps to one
        // month back (count 2), that reply steps to two months back (count 3), and the third empty
        // reply falls through to the else branch, which closes the dialog and shows the empty
        // view.
        if (records.size() < 1) {
            //判断记录为空原因
            //1.当前所有记录为空：判断已查询次数，加载框仍在显示，查询次数小于3次
            //2.前三个月都有记录,仅当前月无记录：判断已查询次数>=3次，关闭加载框，无论记录是否为空都显示recyclerview
            if (isRecharge) {
                if (numRecharge < 3) {
                    //当前所有充值记录为空
                    Logs.d(TAG, "Recharge records.size()<1  limit<3");
                    ttNone.setText("暂无充值记录");
                    // Retry resets the count to 1 and queries the current month again;
                    // listRecharges keeps its rows, and later results are added to them.
                    ttRefresh.setOnClickListener(v -> {
                        numRecharge = 1;
                        getRechargeRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                    });
                    // Goes on to the next earlier month while the loading dialog stays up.
                    getRechargeAgo();
                } else {
                    if (dialogLoadding != null)
                        dialogLoadding.closeDialog();
                    // The count has reached 3 and this month is empty; if earlier months gave
                    // rows, adapterRecharge already exists, because rows are only ever added on
                    // the branch that creates it.
                    if (listRecharges != null && listRecharges.size() > 0) {
                        Logs.d(TAG, "Recharge records.size()>=1  limit>=3");
                        //前三个月中有记录
                        includeNone.setVisibility(View.GONE);
                        adapterRecharge.setLimit(true);
                        adapterRecharge.notifyDataSetChanged();
                    } else {
                        Logs.d(TAG, "Recharge records.size()<1  limit>=3");
                        //前三个月中无充值记录
                        includeNone.setVisibility(View.VISIBLE);
                        // An adapter is built even over an empty list so a later tab switch has
                        // one to attach, but it is attached now only while the recharge tab is
                        // showing.
                        adapterRecharge = new RechargeAdapter(WalletDetailActivity.this,
                                listRecharges, handler, true, 0, 0);
                        if (!isRefundSelected) {
                            recyclerView.setAdapter(adapterRecharge);
                        }
                    }
                }
            } else {
                if (numRefund < 3) {
                    //当前无退款记录
                    Logs.d(TAG, "Refund records.size()<1  limit<3");
                    ttNone.setText("暂无退款记录");
                    ttRefresh.setOnClickListener(v -> {
                        numRefund = 1;
                        getRefundRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                    });
                    getRefundAgo();
                } else {
                    if (dialogLoadding != null)
                        dialogLoadding.closeDialog();
                    // Refund mirror of the recharge case above: rows from earlier months keep the
                    // list shown and set the limit, and no rows show the empty view.
                    if (listRefunds != null && listRefunds.size() > 0) {
                        //前三个月中有记录
                        Logs.d(TAG, "Refund records.size()>=1  limit>=3");
                        includeNone.setVisibility(View.GONE);
                        //前三个月中有充值或退款记录，无论是否显示出来
                        adapterRefund.setLimit(true);
                        adapterRefund.notifyDataSetChanged();
                    } else {
                        //前三个月无退款记录
                        Logs.d(TAG, "Refund records.size()<1  limit>=3");
                        includeNone.setVisibility(View.VISIBLE);
                        adapterRefund = new RefundAdapter(WalletDetailActivity.this, listRefunds,
                                handler, true, 0, 0);
                        if (isRefundSelected) {
                            recyclerView.setAdapter(adapterRefund);
                        }
                    }
                }
            }
        } else {
            if (dialogLoadding != null)
                dialogLoadding.closeDialog();
            // Flags the leading record of this month's reply before it is appended, so each loaded
            // month has one first row.
            records.get(0).setFirst(true);
            //当前月份有记录
            if (isRecharge) {
                includeNone.setVisibility(View.GONE);
                Logs.d(TAG, "Recharge record > 0");
                listRecharges.addAll(records);
                // The adapter is created only once; later months reuse it, and it is attached only
                // if its tab is the one showing.
                if (adapterRecharge == null) {
                    adapterRecharge = new RechargeAdapter(WalletDetailActivity.this, listRecharges, handler, true, 0, 0);
                    if (!isRefundSelected) {
                        recyclerView.setAdapter(adapterRecharge);
                    }
                }
                // The limit follows the month count: a hit on the current month at count 1 gives
                // false, and a hit found at count 3 or more gives true.
                if (numRecharge >= 3) {
                    adapterRecharge.setLimit(true);
                } else {
                    adapterRecharge.setLimit(false);
                }
                adapterRecharge.notifyDataSetChanged();
            } else {
                includeNone.setVisibility(View.GONE);
                Logs.d(TAG, "Refund record > 0");
                // Refund rows are appended just like recharge rows, and the adapter is attached
                // only when the refund tab is selected.
                listRefunds.addAll(records);
                if (adapterRefund == null) {
                    adapterRefund = new RefundAdapter(WalletDetailActivity.this, listRefunds, handler, true, 0, 0);
                    if (isRefundSelected) {
                        recyclerView.setAdapter(adapterRefund);
                    }
                }
                if (numRefund >= 3) {
                    adapterRefund.setLimit(true);
                } else {
                    adapterRefund.setLimit(false);
                }
                adapterRefund.notifyDataSetChanged();
            }
        }

    }


    /**
     * Receives clicks from the listeners the binding class puts on back and on the two tab texts;
     * other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_first_type:
                rechargeClick();
                break;
            case R.id.text_second_type:
                refundClick();
                break;
        }
    }

    /**
     * Switches to recharges: moves the underline, sets the shared empty view for recharges, and
     * attaches adapterRecharge, which is null if no recharge reply has come yet.
     */
    private void rechargeClick() {
        isRefundSelected = false;
        viewRechargeLine.setVisibility(View.VISIBLE);
        viewRefundLine.setVisibility(View.INVISIBLE);
        if (listRecharges != null && listRecharges.size() > 0) {
            includeNone.setVisibility(View.GONE);
        } else {
            //当前所有充值记录为空
            ttNone.setText("暂无充值记录");
            ttRefresh.setOnClickListener(v -> {
                numRecharge = 1;
                getRechargeRecord(TimeUtil.getYear(), TimeUtil.getMonth());
            });
            includeNone.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(adapterRecharge);
    }

    private void refundClick() {
        isRefundSelected = true;
        viewRechargeLine.setVisibility(View.INVISIBLE);
        viewRefundLine.setVisibility(View.VISIBLE);
        // On the first visit the current-month refund query runs, and isNullRecord then sets up
        // the adapter and the empty view; later visits only re-attach adapterRefund.
        if (isFirstClick) {
            isFirstClick = false;
            getRefundRecord(TimeUtil.getYear(), TimeUtil.getMonth());
            Logs.d(TAG, "第一次点击退款记录  查询退款记录");
        } else {
            if (listRefunds != null && listRefunds.size() > 0) {
                //前三个月中有记录
                includeNone.setVisibility(View.GONE);
            } else {
                //当前无退款记录
                ttNone.setText("暂无退款记录");
                ttRefresh.setOnClickListener(v -> {
                    numRefund = 1;
                    getRefundRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                });
                includeNone.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(adapterRefund);
        }
    }

    private void firstClick() {
        // Shows or hides textSecond and keeps isPopShow in step with its visibility.
        if (isPopShow) {
            isPopShow = false;
            textSecond.setVisibility(View.GONE);
        } else {
            isPopShow = true;
            textSecond.setVisibility(View.VISIBLE);
        }
    }

    private void secondClick() {
        // Swaps the shown list and the two tab labels, so textFirst names the list now on screen;
        // refunds follow the same first-visit rule as refundClick, and the option view is hidden
        // at the end.
        if (isRefundSelected) {
            Logs.d(TAG, "当前展示的是退款记录  即将展示充值记录");
            textFirst.setText(RECHARGE);
            textSecond.setText(REFUND);
            isRefundSelected = false;
            //显示充值记录
            if (listRecharges != null && listRecharges.size() > 0) {
                includeNone.setVisibility(View.GONE);
            } else {
                //当前所有充值记录为空
                ttNone.setText("暂无充值记录");
                ttRefresh.setOnClickListener(v -> {
                    numRecharge = 1;
                    getRechargeRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                });
                includeNone.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(adapterRecharge);
        } else {
            Logs.d(TAG, "当前展示的是充值记录  即将展示退款记录");
            textFirst.setText(REFUND);
            textSecond.setText(RECHARGE);
            isRefundSelected = true;
            //显示退款记录，需要判断是不是第一次点击，第一次点击一定是页面数据为空的时候
            if (isFirstClick) {
                isFirstClick = false;
                getRefundRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                Logs.d(TAG, "第一次点击退款记录  查询退款记录");
            } else {
                if (listRefunds != null && listRefunds.size() > 0) {
                    //前三个月中有记录
                    includeNone.setVisibility(View.GONE);
                } else {
                    //当前无退款记录
                    ttNone.setText("暂无退款记录");
                    ttRefresh.setOnClickListener(v -> {
                        numRefund = 1;
                        getRefundRecord(TimeUtil.getYear(), TimeUtil.getMonth());
                    });
                    includeNone.setVisibility(View.VISIBLE);
                }
                recyclerView.setAdapter(adapterRefund);
            }
        }
        //关闭弹窗
        isPopShow = false;
        textSecond.setVisibility(View.GONE);
    }

    private String getMonth(int month) {
        // Pads to two digits for the request, e.g. 3 gives "03" and 12 gives "12".
        if (month < 10) {
            return "0" + month;
        } else {
            return "" + month;
        }
    }

}

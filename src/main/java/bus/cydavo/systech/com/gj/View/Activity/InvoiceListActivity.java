/*
 * Lists the orders passed in the "select_list" extra in a vertical RecyclerView through
 * OrderListAdapter. onCreate finishes without showing anything when the list is missing or empty.
 * Otherwise it sets the layout first, because initRecycleView uses the bound rcv_order.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.OrderListAdapter;

import java.util.ArrayList;

public class InvoiceListActivity extends BaseAcitivty {
    RecyclerView rcv_order;
    private OrderListAdapter adapter;
    private ArrayList<BillingBean> selectOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            selectOrder = getIntent().getParcelableArrayListExtra("select_list");
        }
        if (selectOrder == null || selectOrder.size() <= 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_invoice_list);
        setTitleRes(R.string.order_detail);
        initRecycleView();
    }

    private void initRecycleView() {
        rcv_order.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list instance that came from the intent.
        adapter = new OrderListAdapter(this, selectOrder);
        rcv_order.setAdapter(adapter);
    }
}

/*
 * Binds CustomBusListActivity to its layout. The constructor looks up the date text, record list,
 * empty view and empty text, and puts debounced click listeners on the date, back and refresh
 * views that all forward to the one onClick in the activity, which chooses by id. unbind clears
 * the fields and listeners and throws if it is called twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomBusListActivity_ViewBinding implements Unbinder {

    private CustomBusListActivity target;

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    private View ttDateView;
    private View backView;
    private View refreshView;

    @UiThread
    public CustomBusListActivity_ViewBinding(CustomBusListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomBusListActivity_ViewBinding(final CustomBusListActivity target, View source) {
        this.target = target;

        View view;
        // The date view is both a field and a click target, so it is looked up once and then cast
        // to TextView with castView.
        view = Utils.findRequiredView(source, R.id.tt_date, "field 'ttDate' and method 'onClick'");
        target.ttDate = Utils.castView(view, R.id.tt_date, "field 'ttDate'", TextView.class);
        ttDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
        // Bound as a plain View with no type check, since the activity only changes its
        // visibility.
        target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
        target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The refresh view gets a listener but no field in the activity; it is kept here only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        CustomBusListActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttDate = null;
        target.rcRecord = null;
        target.viewNone = null;
        target.ttNone = null;

        // Each listener is removed before its view reference is dropped, so the listeners no
        // longer reach the activity.
        ttDateView.setOnClickListener(null);
        ttDateView = null;

        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }

}

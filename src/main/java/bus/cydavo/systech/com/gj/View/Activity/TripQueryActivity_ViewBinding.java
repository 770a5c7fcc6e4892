/*
 * Binds the trip query screen's views to fields of TripQueryActivity and sends clicks on five of
 * them to its single onClick(View) method. Construction looks up every view under the source root,
 * stores some in the activity's fields and installs click listeners. unbind() then reverses both.
 * Holding on to each clicked view lets unbind() detach its listener later. The binding must be
 * created after the activity's layout is set, and unbind() may be called only once.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TripQueryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a second unbind() finds null and throws instead of clearing
     * fields twice.
     */
    private TripQueryActivity target;

    /**
     * These keep the views that got listeners, so unbind() can remove them even after the
     * activity's own fields have been cleared.
     */
    private View imgClearView;
    private View imgClear2View;
    private View textQueryView;
    private View imgExchangeView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content view
     * can be found.
     */
    public TripQueryActivity_ViewBinding(TripQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TripQueryActivity_ViewBinding(final TripQueryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description text names the field and
        // method in that error. The same view is then both stored in a field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
        target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
        imgClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_end, "field 'imgClear2' and method 'onClick'");
        target.imgClear2 = Utils.castView(view, R.id.img_clear_end, "field 'imgClear2'", ImageView.class);
        imgClear2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two text inputs only get fields; their clicks are not routed.
        target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
        target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_query, "field 'textQuery' and method 'onClick'");
        target.textQuery = Utils.castView(view, R.id.text_query, "field 'textQuery'", TextView.class);
        textQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name and the id differ here: recyclerView is looked up by R.id.list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.llMethodInfo = Utils.findRequiredViewAsType(source, R.id.ll_method_info, "field 'llMethodInfo'", LinearLayout.class);
        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_line_name, "field 'ttLineName'", TextView.class);
        target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
        target.ttNum = Utils.findRequiredViewAsType(source, R.id.tt_num, "field 'ttNum'", TextView.class);
        target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
        // img_exchange and back are only routed to onClick and get no activity field, so the
        // activity reaches them only through the View argument.
        view = Utils.findRequiredView(source, R.id.img_exchange, "method 'onClick'");
        imgExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method still reaches
        // the activity while a repeat call sees null.
        TripQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClear = null;
        target.imgClear2 = null;
        target.etStart = null;
        target.etEnd = null;
        target.textQuery = null;
        target.recyclerView = null;
        target.llMethodInfo = null;
        target.ttLineName = null;
        target.ttPrice = null;
        target.ttNum = null;
        target.ttTime = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it alive.
        imgClearView.setOnClickListener(null);
        imgClearView = null;
        imgClear2View.setOnClickListener(null);
        imgClear2View = null;
        textQueryView.setOnClickListener(null);
        textQueryView = null;
        imgExchangeView.setOnClickListener(null);
        imgExchangeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Connects CustomBusInfoActivity to its layout. The constructor looks up each required TextView by
 * id and writes it into the activity's package-visible fields, then puts a debounced click
 * listener on the back view that forwards to the activity's onClick. unbind undoes both steps and
 * may run only once. The activity's view fields are set only between construction and unbind.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomBusInfoActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the activity's fields; it is set to null on unbind, which marks the
     * bindings as cleared.
     */
    private CustomBusInfoActivity target;

    /**
     * Held only so unbind can remove the click listener from the back view.
     */
    private View backView;

    @UiThread
    public CustomBusInfoActivity_ViewBinding(CustomBusInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the content layout can
        // be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomBusInfoActivity_ViewBinding(final CustomBusInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted text names the field in that error message.
        target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
        target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
        target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submitTime, "field 'ttSubmitTime'", TextView.class);
        target.ttName = Utils.findRequiredViewAsType(source, R.id.tt_name, "field 'ttName'", TextView.class);
        target.ttTel = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttTel'", TextView.class);
        target.ttStartTime = Utils.findRequiredViewAsType(source, R.id.tt_startTime, "field 'ttStartTime'", TextView.class);
        target.ttEndTime = Utils.findRequiredViewAsType(source, R.id.tt_endTime, "field 'ttEndTime'", TextView.class);
        target.ttStartStation = Utils.findRequiredViewAsType(source, R.id.tt_startStation, "field 'ttStartStation'", TextView.class);
        target.ttEndStation = Utils.findRequiredViewAsType(source, R.id.tt_endStation, "field 'ttEndStation'", TextView.class);
        target.ttMember = Utils.findRequiredViewAsType(source, R.id.tt_member, "field 'ttMember'", TextView.class);
        target.ttPurpose = Utils.findRequiredViewAsType(source, R.id.tt_purpose, "field 'ttPurpose'", TextView.class);
        target.ttRemark = Utils.findRequiredViewAsType(source, R.id.tt_remark, "field 'ttRemark'", TextView.class);
        target.ttBusType = Utils.findRequiredViewAsType(source, R.id.tt_bus_type, "field 'ttBusType'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        CustomBusInfoActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttType = null;
        target.ttStatus = null;
        target.ttSubmitTime = null;
        target.ttName = null;
        target.ttTel = null;
        target.ttStartTime = null;
        target.ttEndTime = null;
        target.ttStartStation = null;
        target.ttEndStation = null;
        target.ttMember = null;
        target.ttPurpose = null;
        target.ttRemark = null;
        target.ttBusType = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

}

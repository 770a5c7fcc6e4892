/*
 * Does the same for InvoiceAdapter.SingleHolder: the constructor finds six views by id in the
 * holder's item view and casts them into the holder's fields. unbind releases the holder and sets
 * those fields back to null. Unlike the multiple-trip binding, this one has no start-site field.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceAdapter$SingleHolder_ViewBinding implements Unbinder {
    private InvoiceAdapter.SingleHolder target;

    public InvoiceAdapter$SingleHolder_ViewBinding(InvoiceAdapter.SingleHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field.
        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
        target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
        target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
        target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
        target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rb_selected, "field 'rbSelected'", RadioButton.class);
        target.lin_out = Utils.findRequiredViewAsType(source, R.id.lin_out, "field 'lin_out'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceAdapter.SingleHolder target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttLineName = null;
        target.ttRideTime = null;
        target.ttEnd = null;
        target.ttPrice = null;
        target.rbSelected = null;
        target.lin_out = null;
    }
}

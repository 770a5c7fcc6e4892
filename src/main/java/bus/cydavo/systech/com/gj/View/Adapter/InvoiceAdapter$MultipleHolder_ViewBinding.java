/*
 * Fills the view fields of an InvoiceAdapter.MultipleHolder from its item view, and clears them
 * again; ButterKnife.bind in the holder's constructor uses this class. The constructor looks up
 * each of the seven views by id and casts it to the field's type. unbind drops the holder
 * reference and sets every field to null.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceAdapter$MultipleHolder_ViewBinding implements Unbinder {
    private InvoiceAdapter.MultipleHolder target;

    public InvoiceAdapter$MultipleHolder_ViewBinding(InvoiceAdapter.MultipleHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks that id or
        // holds a view of another type.
        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
        target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
        target.ttStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'ttStart'", TextView.class);
        target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'ttEnd'", TextView.class);
        target.ttPrice = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'ttPrice'", TextView.class);
        target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rb_selected, "field 'rbSelected'", RadioButton.class);
        target.lin_out = Utils.findRequiredViewAsType(source, R.id.lin_out, "field 'lin_out'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceAdapter.MultipleHolder target = this.target;
        // A second call to unbind throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttLineName = null;
        target.ttRideTime = null;
        target.ttStart = null;
        target.ttEnd = null;
        target.ttPrice = null;
        target.rbSelected = null;
        target.lin_out = null;
    }
}

/*
 * Binds the single line-name TextView of a LineQueryAdapter.LineQueryHolder by id when the holder
 * is built, and sets it back to null in unbind. A missing or mistyped view throws at lookup, and a
 * second unbind throws because the holder reference is already cleared.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineQueryAdapter$LineQueryHolder_ViewBinding implements Unbinder {
    private LineQueryAdapter.LineQueryHolder target;

    public LineQueryAdapter$LineQueryHolder_ViewBinding(LineQueryAdapter.LineQueryHolder target, View source) {
        this.target = target;

        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    }

    @Override
    public void unbind() {
        LineQueryAdapter.LineQueryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttLineName = null;
    }
}

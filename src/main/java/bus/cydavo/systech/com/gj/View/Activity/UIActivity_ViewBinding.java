/*
 * Binds UIActivity's textPage field and sends clicks on back, rl_select and text_go_ride to its
 * onClick(View). Each clicked view is kept so unbind() can remove its listener. unbind() clears
 * the field and listeners and throws if called twice.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UIActivity_ViewBinding implements Unbinder {
    private UIActivity target;

    private View backView;
    private View rlSelectView;
    private View textGoRideView;

    public UIActivity_ViewBinding(UIActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UIActivity_ViewBinding(final UIActivity target, View source) {
        this.target = target;

        View view;
        // text_page is the only view stored in a field. The other three are wired only for clicks,
        // and a missing id throws when the binding is built.
        target.textPage = Utils.findRequiredViewAsType(source, R.id.text_page, "field 'textPage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
        rlSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
        textGoRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read, checked and nulled first, so a second unbind() throws instead of
        // touching views already released.
        UIActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPage = null;

        backView.setOnClickListener(null);
        backView = null;
        rlSelectView.setOnClickListener(null);
        rlSelectView = null;
        textGoRideView.setOnClickListener(null);
        textGoRideView = null;
    }
}

/*
 * Binds DiscountActivity's title text and image view to its fields and forwards clicks on the back
 * view through a debounced listener to onClick. unbind clears these bindings once and throws on a
 * second call.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscountActivity_ViewBinding implements Unbinder {

    private DiscountActivity target;

    private View backView;

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target) {
        // The decor view is the search root, so views anywhere in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or its view has the wrong type; the
        // quoted text names the field in the error.
        target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
        target.imgNotOpen = Utils.findRequiredViewAsType(source, R.id.img_not_open, "field 'imgNotOpen'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttTitle = null;
        target.imgNotOpen = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // cleared.
        backView.setOnClickListener(null);
        backView = null;
    }

}

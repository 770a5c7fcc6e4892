/*
 * Binds VerifyActivity's code input, hint text and resend link to its fields and sends clicks on
 * the resend link and back view to its onClick(View). unbind() clears the three fields and both
 * listeners. A second unbind() throws because the target is already null.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.VerifyCode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyActivity_ViewBinding implements Unbinder {
    private VerifyActivity target;

    private View ttSendView;
    private View backView;

    public VerifyActivity_ViewBinding(VerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view there is not a
        // VerifyCode.
        target.vcCode = Utils.findRequiredViewAsType(source, R.id.vc_code, "field 'vcCode'", VerifyCode.class);
        target.ttHint = Utils.findRequiredViewAsType(source, R.id.tt_hint, "field 'ttHint'", TextView.class);
        // tt_send is both stored as ttSend and routed to onClick; the handler later toggles its
        // clickable state.
        view = Utils.findRequiredView(source, R.id.tt_send, "field 'ttSend' and method 'onClick'");
        target.ttSend = Utils.castView(view, R.id.tt_send, "field 'ttSend'", TextView.class);
        ttSendView = view;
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
        // The target is checked and nulled before anything is cleared, so a repeat call fails
        // fast.
        VerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vcCode = null;
        target.ttHint = null;
        target.ttSend = null;

        ttSendView.setOnClickListener(null);
        ttSendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

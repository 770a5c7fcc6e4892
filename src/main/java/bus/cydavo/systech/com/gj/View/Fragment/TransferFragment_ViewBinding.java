/*
 * Connects a TransferFragment to its inflated layout. The constructor finds each view by id,
 * stores five of them in the fragment's fields and routes clicks on six views to target.onClick;
 * unbind undoes both. The six clickable views are also kept here so that unbind can detach
 * listeners from views that have no field in the fragment.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Mirrors TransferFragment's @BindView fields and its @OnClick ids.
 */
public class TransferFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to refuse a second call.
   */
  private TransferFragment target;

  private View viewTtStart;

  private View viewTtEnd;

  private View viewTextQuery;

  private View viewImgClear;

  private View viewImgClearEnd;

  private View viewImgExchange;

  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a layout
    // change shows up at bind time and not as a later null.
    view = Utils.findRequiredView(source, R.id.tt_start, "field 'ttStart' and method 'onClick'");
    target.ttStart = Utils.castView(view, R.id.tt_start, "field 'ttStart'", TextView.class);
    viewTtStart = view;
    // DebouncingOnClickListener shares one static flag across all its instances, so a second click
    // that arrives before the first is handled is dropped, even when it lands on another of the
    // six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_end, "field 'ttEnd' and method 'onClick'");
    target.ttEnd = Utils.castView(view, R.id.tt_end, "field 'ttEnd'", TextView.class);
    viewTtEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_query, "field 'text_query' and method 'onClick'");
    target.text_query = Utils.castView(view, R.id.text_query, "field 'text_query'", TextView.class);
    viewTextQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two lists are bound as fields only and get no click listener.
    target.rcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record, "field 'rcRecord'", RecyclerView.class);
    target.rcMethod = Utils.findRequiredViewAsType(source, R.id.rc_method, "field 'rcMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_end, "method 'onClick'");
    viewImgClearEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exchange, "method 'onClick'");
    viewImgExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated unbind throws and does not
    // clear everything twice.
    TransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttStart = null;
    target.ttEnd = null;
    target.text_query = null;
    target.rcRecord = null;
    target.rcMethod = null;

    // The listeners reach the fragment through target, so they are removed before the view
    // references are dropped.
    viewTtStart.setOnClickListener(null);
    viewTtStart = null;
    viewTtEnd.setOnClickListener(null);
    viewTtEnd = null;
    viewTextQuery.setOnClickListener(null);
    viewTextQuery = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewImgClearEnd.setOnClickListener(null);
    viewImgClearEnd = null;
    viewImgExchange.setOnClickListener(null);
    viewImgExchange = null;
  }
}

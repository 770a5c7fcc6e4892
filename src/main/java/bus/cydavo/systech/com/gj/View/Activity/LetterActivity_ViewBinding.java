/*
 * Routes clicks on LetterActivity's back view to the activity's onClick through a debouncing
 * listener, and unbind removes it again. No activity fields are assigned, only this single
 * listener.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LetterActivity_ViewBinding implements Unbinder {
  private LetterActivity target;

  /**
   * Stored only so unbind can clear its listener.
   */
  private View viewBack;

  public LetterActivity_ViewBinding(LetterActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public LetterActivity_ViewBinding(final LetterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

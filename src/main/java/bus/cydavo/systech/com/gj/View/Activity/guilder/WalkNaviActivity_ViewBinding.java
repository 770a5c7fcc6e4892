/*
 * Binds WalkNaviActivity's mAMapNaviView to the AMapNaviView with id navi_view, and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set; a missing or wrongly typed view makes findRequiredViewAsType
 * throw.
 */
package bus.cydavo.systech.com.gj.View.Activity.guilder;

import android.support.annotation.CallSuper;
import android.view.View;

import bus.cydavo.systech.com.gj.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;

public class WalkNaviActivity_ViewBinding implements Unbinder {
    private WalkNaviActivity target;

    public WalkNaviActivity_ViewBinding(WalkNaviActivity target) {
        this(target,target.getWindow().getDecorView());
    }


    public WalkNaviActivity_ViewBinding(WalkNaviActivity target,
                                                      View source) {
        this.target = target;

        target.mAMapNaviView = Utils.findRequiredViewAsType(source,
                R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalkNaviActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the check above and throws.
        this.target = null;

        target.mAMapNaviView = null;
    }
}

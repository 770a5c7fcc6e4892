/*
 * A general RecyclerView holder that finds child views by id and caches each result in a
 * SparseArray, so repeated getView calls for the same id skip findViewById.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private final SparseArray<View> mViews;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        mViews = new SparseArray<>();
    }

    public View getRootView(){
        return rootView;
    }


    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id caches null, which fails this check again, so it is searched for on every
        // call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

}

/*
 * Wraps an inflated row for list adapters that reuse views. get inflates a new layout when there
 * is no recycled view; otherwise it returns the holder stored in the recycled view's tag. getView
 * looks up each child by id once and caches it in a SparseArray, and the chained setters write
 * text or images through that cache.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private  Context mContext;

    private View mConvertView;


    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position) {
        this.mContext = context;
        this.mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // The tag is how get finds this holder again later, so a convertView passed to get must be
        // one created here, or the cast there fails.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // On reuse, layoutId and parent are ignored, and the recycled view comes back with its
        // cached children.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
       // On a miss, findViewById runs and the result is cached. A null result is stored too, so an
       // id missing from the layout is looked up again on every call.
       View view = mViews.get(viewId);
        if (view == null){
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 设置自定义属性方法
     */
    public ViewHolder setText(int viewId,String text){
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
    public ViewHolder setImageResource(int viewId,int resId){
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
    public ViewHolder setImageBitmap(int viewId, Bitmap bm){
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }
    public ViewHolder setImageByUrl(int viewId, String url){
        return this;
    }
}

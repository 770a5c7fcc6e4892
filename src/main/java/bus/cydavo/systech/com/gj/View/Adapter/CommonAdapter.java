/*
 * Abstract ListView-style adapter that holds a list of items and one row layout id, and leaves
 * filling each row to a subclass. getView gets a ViewHolder for the position from ViewHolder.get
 * and passes it, with the item, to convertView. It then returns the holder's view. getItem wraps
 * positions around the list size, and the string and color helpers fall back to defaults when no
 * context is set.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义通用CommonAdapter
 *
 * @param <T>
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected int mItemLayoutId = 0;

    public CommonAdapter(Context mContext, List<T> mDatas, int mItemLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mItemLayoutId = mItemLayoutId;
    }

    /**
     * 更新全部數據信息
     *
     * @param mDatas
     */
    public void updateDatas(List<T> mDatas) {
        // Stores the list reference itself, then notifyDataSetChanged makes any attached list
        // redraw.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public String getString(int resId) {
        if (mContext != null) {
            return mContext.getString(resId);
        }
        return "";
    }

    public int getColor(int resId) {
        if (mContext != null) {
            return mContext.getResources().getColor(resId);
        }
        // Without a context the result is fully transparent, since the alpha is 00.
        return Color.parseColor("#00000000");
    }

    @Override
    public int getCount() {
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        int index = 0;
        if (mDatas != null && mDatas.size() > 0) {
            // Positions past the end wrap: position 7 with 5 items gives index 2.
            index = position % mDatas.size();
        }
        // An empty or null list leaves index 0 and yields null, so convertView can receive a null
        // item.
        return (mDatas != null && index < mDatas.size()) ? mDatas.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getViewHolder(position, convertView, parent);
        convertView(holder, getItem(position), position);
        return holder.getConvertView();
    }

    private ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId,
                position);
    }

    /**
     * convert item UI
     *
     * @param holder
     * @param item
     * @param position
     */
    public abstract void convertView(ViewHolder holder, T item, int position);
}

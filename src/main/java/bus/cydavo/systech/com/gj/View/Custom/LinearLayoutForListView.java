/*
 * Lays out every adapter row as a child of this LinearLayout, with optional divider views, giving
 * a list that does not scroll on its own. bindLinearLayout rebuilds all children from the adapter.
 * It runs on setAdapter, on setOnItemClickListener, and on each data change reported through the
 * registered observer. The divider's look comes from XML attributes or the setters. Each row's tag
 * holds its position, so onClick can report which row was tapped.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import bus.cydavo.systech.com.gj.R;

import com.common.lib.LogUtils;

/**
 * 不能滚动的ListView
 *
 */

public class LinearLayoutForListView extends LinearLayout implements OnClickListener {
    private BaseAdapter adapter;//数据适配器
    /**
     * Rows get this layout as their click listener only if this field is non-null when they are
     * bound.
     */
    private OnItemClickListener mItemClickLitener;//点击事件,用于替代setOnItemClickListener;因为这个View的item不能被点击.需要在View的外面添加一个点击事件
    Drawable mDivider;//分割线
    int mDividerHeight;//分割线高度
    /**
     * The header divider goes before the first row, and the footer divider goes after the last
     * row.
     */
    private boolean mHeaderEnable = false;//隐藏header分割线
    private boolean mFooterEnable = true;//显示footer分割线

    /**
     * 当前数据更新的监听器
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Any notifyDataSetChanged on the adapter rebuilds all rows.
            bindLinearLayout();
        }
    };

    public LinearLayoutForListView(Context context) {
        this(context, null);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in the styleable's declared order: the first as the divider
        // drawable and the second as its height.
        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinListView);
        Drawable drawable = mArray.getDrawable(0);
        if(drawable != null){
            // setDivider sets the height from the drawable, so the height attribute read next
            // overrides it.
            setDivider(drawable);
        }else{
            LogUtils.d("mDivider drawable = null");
        }
        if(mArray.hasValue(1)){
            int mDivHeight = mArray.getDimensionPixelSize(1, 0);
            // A zero height attribute is ignored, and the height taken from the drawable stays.
            if(mDivHeight != 0){
                mDividerHeight = mDivHeight;
            }else{
                LogUtils.d("mDividerHeight = 0");
            }
        }
        LogUtils.d("mDividerHeight = "+mDividerHeight);
        LogUtils.d("mDivider drawable == null : " + (mDivider == null));
        mArray.recycle();//回收属性数组
    }

    /** 设置item间的分割线 */
    public void setDivider(Drawable divider) {
        if (divider != null) {
            // This replaces any earlier setDividerHeight value, so call setDividerHeight after
            // setDivider.
            mDividerHeight = divider.getIntrinsicHeight();
        } else {
            mDividerHeight = 0;
        }
        mDivider = divider;
        requestLayout();
        invalidate();//设置分割线，为重绘控件
    }

    public void setDividerHeight(int dividerHeight){
        // Like the header and footer flags, this takes effect at the next bindLinearLayout;
        // nothing is rebuilt here.
        mDividerHeight = dividerHeight;
    }

    /** 是否显示最后一个分割线 */
    public void setFooterEnable(boolean footerDividersEnabled) {
        mFooterEnable = footerDividersEnabled;
    }

    /** 是否显示最前面一个分割线 */
    public void setHeaderEnable(boolean headerDividersEnabled) {
        mHeaderEnable = headerDividersEnabled;
    }

    /**
     * 绑定布局
     */
    public void bindLinearLayout() {
        if(adapter == null){
            LogUtils.e("adapter == null");
            return;
        }

        int count = adapter.getCount();//获得子节点个数
        LogUtils.e("adapter.count = "+count);
        this.removeAllViews();//移除所有子view
        View v;
        for (int i = 0; i < count; i++) {
            if(i == 0 && mHeaderEnable){
                addDividerDrawable();
            }
            // No row views are reused: getView gets a null convertView and a null parent on every
            // rebuild.
            v = adapter.getView(i, null, null);
            if (mItemClickLitener != null) {
                v.setOnClickListener(this);//设置item的点击事件
            }
            // onClick reads this position back.
            v.setTag(i);//绑定item的位置,用于向监听器返回哪一个被点击
            addView(v);//添加view
            // Every row except the last gets a divider after it, and the last row gets one only
            // with the footer flag. For example, 3 rows with the header off and the footer on give
            // row, divider, row, divider, row, divider.
            if(i != (count - 1) || mFooterEnable){//去掉最后边的分割线
                addDividerDrawable();
            }
        }
        LogUtils.v("countTAG = " + count);
    }

    /** 添加分割线 的 Drawable view */
    private void addDividerDrawable(){
        // A drawable without a height of its own (a colour has -1) and no height attribute adds
        // nothing, as in ListView, instead of a divider that fills the layout.
        if(mDividerHeight > 0){
            View div = new View(getContext());
            if(mDivider != null){
                div.setBackgroundDrawable(mDivider);
            }
            // -1 is MATCH_PARENT across the layout.
            if(getOrientation() == HORIZONTAL){
                // In a horizontal layout, the divider height value becomes the divider's width.
                setViewLayoutParams(div, mDividerHeight, -1);
            }else if(getOrientation() == VERTICAL){
                setViewLayoutParams(div, -1, mDividerHeight);
            }
            addView(div);
        }
    }

    /** 给View 设置宽高 */
    public void setViewLayoutParams(View view, int width, int height){
        // A width or height of 0 only logs, and the view keeps whatever params it had. -1 passes
        // this check.
        if(view == null || width == 0 || height == 0){
            LogUtils.e("传入的控件为空, 或者宽高的数值为0");
        }else{
            ViewGroup.LayoutParams mParams = view.getLayoutParams();
            if(mParams == null) {
                mParams = new ViewGroup.LayoutParams(width, height);
            }else{
                mParams.width = width;
                mParams.height = height;
            }
            view.setLayoutParams(mParams);
        }
    }

    /**
     * 设置ListView adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            try{
                // Registering the same observer twice throws IllegalStateException, which is
                // caught here. Setting the same adapter again therefore only prints the trace and
                // rebinds.
                adapter.registerDataSetObserver(dataSetObserver);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        bindLinearLayout();
    }


    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickLitener = l;
        // Rows bound before the listener was set get it too.
        bindLinearLayout();
    }

    /**
     * 自定义的item点击监听接口
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * 响应item点击,并调用自定义的监听接口
     */
    @Override
    public void onClick(View v) {
        // The tag is the Integer set in bindLinearLayout. The listener receives this layout as its
        // view argument, not the clicked row.
        int position = (Integer) v.getTag();
        if (mItemClickLitener != null) {
            mItemClickLitener.onItemClick(position, this);
        }
    }
}

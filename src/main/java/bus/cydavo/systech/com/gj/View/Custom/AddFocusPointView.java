/*
 * Shows a row of indicator dots, one for each carousel picture, and marks the dot of the current
 * picture. addPointView must run first. It rebuilds the children as dots with spacer views between
 * them and keeps the dots in an array. setShowPicPoint then walks that array. It gives the current
 * dot the focus image and every other dot the unfocus image, and it resizes dots only when a
 * selected size has been set. Sizes and images come from the setters or from the three-argument
 * constructor.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;

/**
 * 自定义轮播图下面对应的圆点 多少张图片 多少个圆点
 * 当前图片 当前点 高亮显示
 */
public class AddFocusPointView extends LinearLayout {

    /** 默认选中时 */
    private int default_focus_resource = R.color.grgray;
    /** 默认未选中时 */
    private int default_unfocus_resource = R.color.white;
    /** 默认圆圈大小 */
    private int defaultViewWidth, defaultViewHeight, selectViewWidth, selectViewHeight, spaceSize;

    public AddFocusPointView(Context context) {
        super(context);
    }

    public AddFocusPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFocusPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor gives the dots and spacers a default size of 5dp. The other two
        // constructors leave every size at 0 until setViewSize is called.
        defaultViewWidth = UIUtil.dip2px(context, 5);
        defaultViewHeight = UIUtil.dip2px(context, 5);
        spaceSize = UIUtil.dip2px(context , 5);
    }


    public void setDefaultFocusResource(int default_focus_resource) {
        this.default_focus_resource = default_focus_resource;
    }

    public void setDefaultUnfocusResource(int default_unfocus_resource) {
        this.default_unfocus_resource = default_unfocus_resource;
    }

    public void setViewSize(int width, int height, int spaceSize){
        defaultViewWidth = width;
        defaultViewHeight = height;
        this.spaceSize = spaceSize;
    }

    /**
     * Unlike the three-argument overload, this one also sets the selected size. resetViewSize
     * needs that size before it will change any dot's size.
     */
    public void setViewSize(int defaultWidth, int defaultHeight, int selectWidth, int selectHeight, int spaceSize) {
        defaultViewWidth = defaultWidth;
        defaultViewHeight = defaultHeight;
        selectViewWidth = selectWidth;
        selectViewHeight = selectHeight;
        this.spaceSize = spaceSize;
    }

    private ImageView[] focus;
    /**
     * 添加展示轮播图对应的圆点 位置
     */
    public void addPointView(int describePicSize){
        // With zero pictures, the existing dots and the focus array are left unchanged.
        if(describePicSize == 0){
            return;
        }
        removeAllViews();
        // Weight 1 lets the dots share any leftover space along the layout.
        LayoutParams mPointParams = new LayoutParams(defaultViewWidth, defaultViewHeight, 1);
        LayoutParams mSpaceParams = new LayoutParams(spaceSize, spaceSize);
        focus = new ImageView[describePicSize];

        for(int i = 0; i < describePicSize; i++) {
            focus[i] = new ImageView(getContext());
            focus[i].setLayoutParams(mPointParams);
            addView(focus[i]);
            // Spacers go only between dots. For example, 3 pictures give dot, spacer, dot, spacer,
            // dot, which is five children.
            if (i != describePicSize - 1){
                View v = new View(getContext());
                v.setLayoutParams(mSpaceParams);
                addView(v);
            }
        }
    }


    /**
     * 设置选中的图片
     */
    public void setShowPicPoint(int picPosition) {
        // Before addPointView has run there are no dots, so nothing is highlighted.
        if(focus == null) {
            return;
        }
        int picSize = focus.length;
        // Wraps positions past the end. For example, position 7 with 5 dots highlights index 2.
        picPosition = picPosition % picSize;

        for(int i = 0; i < picSize; i++) {
            ImageView imageView = focus[i];
            if(i == picPosition) {//当前轮播图对应的圆点位置 亮色
                imageView.setImageResource(default_focus_resource);
                resetViewSize(imageView, selectViewWidth, selectViewHeight);
            } else {
                imageView.setImageResource(default_unfocus_resource);
                resetViewSize(imageView, defaultViewWidth, defaultViewHeight);
            }
        }
    }


    /** 设置 圆点视图的 宽高 */
    private void resetViewSize(ImageView imageView, int width, int height){
        // Resizes nothing unless both selected dimensions are positive. A zero width or height
        // argument keeps that dimension of the dot as it is.
        if(selectViewHeight > 0 && selectViewWidth > 0){
            LinearLayout.LayoutParams mParams = (LayoutParams) imageView.getLayoutParams();
            if(width > 0){
                mParams.width = width;
            }
            if(height > 0){
                mParams.height = height;
            }
            imageView.setLayoutParams(mParams);
        }
    }

}

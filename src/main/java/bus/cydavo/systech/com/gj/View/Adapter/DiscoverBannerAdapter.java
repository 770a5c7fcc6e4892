/*
 * Feeds a ViewPager banner in which each page shows one drawable resource id from an internal copy
 * of the data. With more than one image, the page count is multiplied so the pager can keep
 * scrolling. Each position is mapped back to an image by remainder.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBannerAdapter extends PagerAdapter {
    /**
     * A private copy: the constructor and setData copy in the caller's list, so later outside
     * changes do not reach it.
     */
    private List<Integer> mDatas;
    Context mContext;

    public DiscoverBannerAdapter(Context mContext, List<Integer> data) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public void setData(List<Integer> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() == 1) {
            return mDatas.size();
        }
        // For example, 4 images give 1200 pages. One image gives one page, and an empty list gives
        // 0.
        return mDatas.size() * 300;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mDatas.size() > 0) {
            View view = View.inflate(mContext, R.layout.item_discovery_banner, null);
            ImageView img = view.findViewById(R.id.item_img);
            int newPosition = position % mDatas.size();
            // Only a negative position gives a negative remainder; adding the size brings it back
            // into range.
            if (newPosition < 0) {
                newPosition = mDatas.size() + newPosition;
            }
            img.setImageResource(mDatas.get(newPosition));
            container.addView(view);
            return view;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

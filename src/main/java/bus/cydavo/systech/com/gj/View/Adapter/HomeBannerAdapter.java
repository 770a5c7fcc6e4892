/*
 * Pages through a list of image URLs in a ViewPager, loading each into an inflated banner layout
 * with Glide. The adapter keeps its own copy of the list, which setData refills. It reports a page
 * count far larger than the list, so swiping can keep going while each page position wraps back
 * onto the list.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bus.cydavo.systech.com.gj.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private List<String> mDatas;
    Context mContext;

    public HomeBannerAdapter(Context context, List<String> mDatas) {
        mContext = context;
        this.mDatas = new ArrayList<>();
        if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
    }

    public void setData(List<String> data) {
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
        }
        if (mDatas.size() == 1) {
            return 1;
        }
        // With two or more URLs the count is 300 times the list size, so 3 URLs give 900 pages. An
        // empty list gives 0 pages, and a single URL gives one page with no wrapping.
        return mDatas.size() * 300;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (mDatas.size() > 0) {
            View root = View.inflate(mContext, R.layout.item_discovery_banner, null);
            ImageView imageView = root.findViewById(R.id.item_img);
            int mPos = position % mDatas.size();
            final int index = mPos < 0 ? mPos + mDatas.size() : mPos;
            Glide.with(mContext).load(mDatas.get(index)).into(imageView);
            container.addView(root);
            return root;
        } else {
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}

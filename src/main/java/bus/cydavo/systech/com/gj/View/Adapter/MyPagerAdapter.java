/*
 * Shows a list of ready-made Views as ViewPager pages. instantiateItem adds the View at a position
 * to the container and returns that same View as the page key. destroyItem removes it again, and
 * isViewFromObject matches a page by identity with that key.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<View> mDataList;

    public MyPagerAdapter(List<View> list) {

        mDataList = list;
    }

    @Override
    public int getCount() {

        // A null list gives zero pages, so the pager shows nothing rather than reading the list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Android's addView throws if the View already has a parent, so this position must have
        // been destroyed before it is instantiated again.
        container.addView(mDataList.get(position));

        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // This holds because instantiateItem hands back the page View itself as its key.
        return view == object;
    }
}

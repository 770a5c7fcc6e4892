/*
 * Serves a fixed list of prepared Views as ViewPager pages, and each page's key object is the View
 * itself. Pages are added to the container when instantiated and removed when destroyed, so a view
 * must have no other parent when its page is created.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BusPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    public BusPagerAdapter(List<View> views) {
        this.mViewList = views;
    }
    @Override
    public int getCount() {
        // A null list would throw here; the page count follows the list's size.
        return mViewList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page View itself as its key.
        return view == object;
    }
    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }
    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed in is the View returned by instantiateItem, so the cast always holds for
        // this adapter.
        container.removeView((View) object);
    }
}

/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, and destroyItem removes it.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SuggestionPagerAdapter extends PagerAdapter{
    private List<View> views;

    public SuggestionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public View instantiateItem(ViewGroup container,int position){
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container,int position,Object o){
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Since the key returned by instantiateItem is the page view itself, an identity check is
        // enough.
        return view == o;
    }
}

/*
 * Builds ViewPager pages from a list of strings, each page a centered black TextView, and uses the
 * same strings as page titles. getItemPosition finds a page again by its text, so the pager can
 * keep, move or drop it after the data changes.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView tv = new TextView(container.getContext());
        tv.setText(mDataList.get(position));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        // setTextSize with one argument is in sp.
        tv.setTextSize(24);
        container.addView(tv);
        return tv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        TextView tv = (TextView) object;
        String text = tv.getText().toString();
        // indexOf matches by text, so if strings are duplicated a page maps to the first one.
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            return index;
        }
        // Text no longer in the list returns POSITION_NONE, which tells the pager to remove that
        // page.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}

/*
 * Serves one ViewPager page per TransferBean, each inflated from item_line_guid with the route
 * description and a LineDescAdapter list of line names. Pages are built lazily and cached in a
 * View array, so instantiateItem and getTargetViewInList return the same View object for a given
 * position. setData drops that array so pages are rebuilt from the new list, and getTransferBean
 * lets callers read the bean behind a page, giving null past the end.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.LinearLayoutForListView;

import java.util.List;

public class TransferPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<TransferBean> mTransferBeans;
    private View[] mViewList;

    public TransferPagerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TransferBean> transferBeans) {
        mTransferBeans = transferBeans;
        // Dropping the cache makes getTargetView size a fresh array from the new list on its next
        // call.
        mViewList = null;
    }

    public TransferBean getTransferBean(int position) {
        if (mTransferBeans == null || mTransferBeans.size() <= position) {
            return null;
        } else {
            return mTransferBeans.get(position);
        }
    }

    public View getTargetViewInList(int position) {
        // When there is no cache, or it is shorter than position, getTargetView builds the page
        // and caches it.
        if (mViewList == null || mViewList.length <= position) {
            return getTargetView(position);
        } else {
            View view = mViewList[position];
            if (view == null){
              return getTargetView(position);
            } else {
                return view;
            }
        }
    }

    @Override
    public int getCount() {
        return mTransferBeans == null ? 0 : mTransferBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, because instantiateItem returns the very View it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getTargetView(position);
        container.addView(view);
        return view;
    }

    private View getTargetView(int position) {
        if (mViewList == null) {
            // Sized from the item count at first use after setData.
            mViewList = new View[getCount()];
        }
        // Reuse keeps a page's View identical across calls; destroyItem only detaches it, so
        // instantiateItem later re-adds the same object.
        if (mViewList[position] != null) {
            return mViewList[position];
        }
        View view;
        //缓存中不存在
        TransferBean bean = mTransferBeans.get(position);
        // Inflated without a parent, so the root's XML layout params are not applied; the
        // container assigns its own when addView runs.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_line_guid, null);
        LinearLayoutForListView lineList = view.findViewById(R.id.list_lines);
        LineDescAdapter adapter = new LineDescAdapter(mContext, bean.nameList);
        lineList.setAdapter(adapter);
        ((TextView) view.findViewById(R.id.tt_guid_desc)).setText(bean.desc);
        mViewList[position] = view;
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Provides a RecyclerView adapter base whose rows are an optional header, one row per list element
 * and an optional footer, each built from its own entry of a three-element layout array.
 * getItemCount and getItemViewType work out where the header and footer sit. onCreateViewHolder
 * inflates the matching layout. onBindViewHolder maps the adapter position back to a list index
 * before calling the subclass's convertItemView or the overridable header and footer hooks.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView的基类adapter
 *  //普通的
 *              BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<Bean>(this, newDatas, R.layout.item) {
 *             @Override
 *             public void convertItemView(RecyclerViewHolder holder, Bean bean, int position) {
 *                 holder.setText(R.id.tv_title,bean.getText());
 *             }
 *         };
 *
 *          有头部或尾部的
 *         BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<Bean>(this, newDatas, new int[]{R.layout.head, R.layout.item, R.layout.footer}) {
 *             @Override
 *             public void convertHeadView(RecyclerViewHolder holder) {
 *                 holder.setText(R.id.tv_title, "头部");
 *             }
 *
 *             @Override
 *             public void convertItemView(RecyclerViewHolder holder, Bean bean, int position) {
 *                 holder.setText(R.id.tv_title,bean.getText());
 *             }
 *
 *             @Override
 *             public void convertFooterView(RecyclerViewHolder holder) {
 *                 holder.setText(R.id.tv_title, "尾部");
 *             }
 *         };
 *          也可以隐藏头部或尾部显示头部 这里就不写了
 *         adapter.switchBottom(false);
 *         adapter.switchHeader(false);
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context mContext;
    private List<T> datas;
    /**
     * View-type codes passed from getItemViewType to onCreateViewHolder; they only need to differ
     * from each other.
     */
    private final int TYPE_HEAD = 0x0011;
    private final int TYPE_ITEM = 0x0012;
    private final int TYPE_FOOTER = 0x0013;
    private boolean ifHasHeader = false;
    private boolean ifHasFooter = false;
    /**
     * Index 0 holds the header layout, 1 the item layout and 2 the footer layout. A value of 0 or
     * less at index 0 or 2 means that part is absent.
     */
    private int [] mLayoutIds;

    /**
     *
     * @param context
     * @param list 数据集
     * @param layoutIds 自定义item的layout id
     */
    public BaseRecyclerAdapter(Context context, List<T> list, int[] layoutIds) {
        this.mContext = context;
        this.datas = list;
        this.mLayoutIds = layoutIds;
        /**
         * layoutIds数量不定 除了头部或者尾部不设置外 建议长度为3
         */
        if (layoutIds != null && layoutIds.length == 3) {
            if (layoutIds[0] > 0) {
                ifHasHeader = true;
            }
            if (layoutIds[2] > 0) {
                ifHasFooter = true;
            }
        }
    }
    /**
     * @param context
     * @param list 数据集
     * @param layoutId 自定义item的layout id
     */
    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId) {
        // The zeros in the outer slots leave header and footer off, so every row is an item row.
        this(context, list, new int[]{0, layoutId, 0});
    }

    /**
     * Neither switch calls notifyDataSetChanged, so the caller must refresh the list. Turning a
     * part on needs a real layout id at the matching end of mLayoutIds, because onCreateViewHolder
     * inflates it.
     */
    public void switchBottom(boolean isShow) {
        this.ifHasFooter = isShow;
    }

    public void switchHeader(boolean isShow) {
        this.ifHasHeader = isShow;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return this.datas;
    }

    /**
     * Any failure to resolve the resource id yields an empty string instead of an exception.
     */
    public String getString(int id) {
        String s = "";
        try {
            s = mContext.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        if (i == TYPE_HEAD) {
            holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutIds[0], viewGroup, false));
        } else if (i == TYPE_FOOTER) {
            holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutIds[2], viewGroup, false));
        } else {
            holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutIds[1], viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof RecyclerViewHolder) {
            // Uses the same position rules as getItemViewType. With a header shown, adapter
            // position i binds list element i - 1. The position passed to convertItemView is the
            // adapter position, not the list index.
            if (i == getItemCount() - 1 && !(i == 0 && ifHasHeader && !ifHasFooter)) {
                if (ifHasFooter) {
                    convertFooterView(((RecyclerViewHolder) holder));
                } else if (ifHasHeader) {
                    convertItemView(((RecyclerViewHolder) holder), this.datas.get(i - 1), i);
                } else {
                    convertItemView(((RecyclerViewHolder) holder), this.datas.get(i), i);
                }
            } else if (i == 0) {
                if (ifHasHeader) {
                    convertHeadView(((RecyclerViewHolder) holder));
                } else {
                    // Skips binding when the list is null or empty.
                    if (this.datas != null && this.datas.size() > i) {
                        convertItemView(((RecyclerViewHolder) holder), this.datas.get(i), i);
                    }
                }
            } else {
                if (ifHasHeader) {
                    convertItemView(((RecyclerViewHolder) holder), this.datas.get(i - 1), i);
                } else {
                    convertItemView(((RecyclerViewHolder) holder), this.datas.get(i), i);
                }
            }
        }
    }


    /**
     * The header and footer hooks do nothing unless a subclass overrides them.
     */
    public void convertHeadView(RecyclerViewHolder holder) {

    }

    public abstract void convertItemView(RecyclerViewHolder holder, T t, int position);
 
    public void convertFooterView(RecyclerViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: with header and footer on and two elements there
        // are 4 rows: the header at 0, the elements at 1 and 2, and the footer at 3.
        int size = datas == null ? 0 : datas.size();
        if (ifHasHeader) {
            size++;
        }
        if (ifHasFooter) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer when one is on. The excluded case is a shown header, no
        // footer and an empty list. There the single row at position 0 is also the last, and
        // without the exclusion it would be typed as an item and bound to list index -1. Instead
        // it falls through to the header branch.
        if (position == (getItemCount() - 1) && !(position == 0 && ifHasHeader && !ifHasFooter)) {
            if (ifHasFooter) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } else if (position == 0) {
            if (ifHasHeader) {
                return TYPE_HEAD;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

}

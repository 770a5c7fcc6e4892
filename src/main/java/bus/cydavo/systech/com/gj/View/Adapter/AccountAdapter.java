/*
 * Fills a drop-down list of saved account rows, showing each DropDownListview entry's getaName()
 * text with a delete icon beside it. Taps are not handled here. Both the text and the icon put the
 * row's shown text under the "tel" key of a Message and pass it to the Handler given to the
 * constructor. The message's what field is 0 for a tap on the text and 1 for a tap on the icon.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.DropDownListview;
import bus.cydavo.systech.com.gj.R;

import java.util.ArrayList;

public class AccountAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Receives the tap messages. handleMessage is called directly, so it runs at once on the
     * thread delivering the click rather than going through a message queue.
     */
    private Handler handler;

    public AccountAdapter(ArrayList<DropDownListview> mData, Context mContext, Handler handler) {
        this.mData = mData;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.handler= handler;
    }

    ArrayList<DropDownListview> mData;
    private Context mContext;

    @Override
    public int getCount() {
        // The row count comes straight from mData, so the list must be non-null before the adapter
        // is attached to a view.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private int selectedPosition = 0;// 选中的位置

    public void clearSelection(int position) {
        selectedPosition = position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a freshly inflated row builds a ViewHolder; a recycled row reuses the holder
        // already stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_down_list, null, false);
            ViewHolder holder = new ViewHolder();
            holder.tvAccount = convertView.findViewById(R.id.tv);
            holder.imgDel = convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        TextView tvName=convertView.findViewById(R.id.tv);
        tvName.setText(mData.get(position).getaName());


        // Listeners are attached again on every bind so that a recycled row reports its current
        // entry. The text is read at click time from the TextView, which holds the name set just
        // above.
        holder.tvAccount.setOnClickListener(v -> {
            Message message = Message.obtain();
            message.what=0;
            Bundle bundle=new Bundle();
            bundle.putString("tel",tvName.getText().toString());
            message.setData(bundle);
            handler.handleMessage(message);
        });
        // what 1 marks a delete tap and carries the same row text under "tel", so the handler can
        // tell which account to remove.
        holder.imgDel.setOnClickListener(v -> {
            Message message = Message.obtain();
            message.what=1;
            Bundle bundle=new Bundle();
            bundle.putString("tel",tvName.getText().toString());
            message.setData(bundle);
            handler.handleMessage(message);
        });


        return convertView;
    }

    public class ViewHolder {
        public TextView tvAccount;
        public ImageView imgDel;

    }
}

/*
 * Lists the entries of a NetworkResp in a RecyclerView, one row per element of resp.getData(),
 * showing a name, a phone number, opening hours and an address. getItemCount and onBindViewHolder
 * both go through the response on every call. So the list returned by getData sets the row count
 * and is indexed by position when a row is bound.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.NetworkInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkHolder> {

    private static String TAG = "NetworkAdapter";
    private View view;
    private NetworkResp resp;

    public NetworkAdapter(NetworkResp resp) {

        this.resp = resp;
    }

    @Override
    public NetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        return new NetworkHolder(view);
    }

    @Override
    public void onBindViewHolder(NetworkHolder holder, int position) {

        try {
            // Each list element is read as a NetworkInfo. Any failure here is only logged, and the
            // row keeps whatever it showed before.
            NetworkInfo info = resp.getData().get(position);
            holder.name.setText(info.getBranchName());
            // The phone number follows a fixed Chinese "contact phone:" prefix.
            holder.phone.setText("联系电话：" + info.getBranchPhoneNo());
            // Hours are the open time and the close time joined by a dash; for example "08:00" and
            // "17:00" give "08:00-17:00".
            holder.time.setText(info.getBranchOpenTime() + "-" + info.getBranchCloseTime());
            holder.location.setText(info.getBranchAddress());
        } catch (Exception e) {
            Logs.d(TAG, "onBindViewHolder exception " + e.toString());
        }
    }

    @Override
    public int getItemCount() {

        // The row count comes from the same list that onBindViewHolder indexes, so the two stay
        // consistent.
        return resp.getData().size();
    }

    public class NetworkHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView time;
        TextView phone;
        TextView location;

        public NetworkHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows discovery entries in a RecyclerView, each as a background image with an optional title.
 * Tapping an entry opens WebActivity with the entry's url and title as extras. The context for
 * starting it comes from the last inflated row view.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Discovery;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.WebActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DiscoveryAdapter extends RecyclerView.Adapter<DiscoveryAdapter.DiscoveryHolder> {
    private View view;
    /**
     * Kept by reference; getItemCount reads its size directly.
     */
    private List<Discovery> discoveries;

    public DiscoveryAdapter(List<Discovery> discoveries) {
        this.discoveries = discoveries;
    }

    @NonNull
    @Override
    public DiscoveryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The view field is
        // overwritten with each new row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discovery, viewGroup, false);
        return new DiscoveryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoveryHolder holder, int i) {
        try {
            Discovery discovery = discoveries.get(i);
            // getImgSource is used as a drawable resource id.
            holder.imgBg.setImageResource(discovery.getImgSource());
            // The title text is set only when the flag is on. Otherwise the title text is cleared.
            if (discovery.isTitleVisibility()) {
                holder.ttTitle.setText(discovery.getTitle());
            } else {
                holder.ttTitle.setText("");
            }
            // The lambda captures this position's discovery. The title extra is sent even when the
            // title is hidden on the row.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(view.getContext(), WebActivity.class);
                intent.putExtra("url", discovery.getUrl());
                intent.putExtra("title", discovery.getTitle());
                view.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // Any failure while binding is logged under the "Discovery" tag, leaving the views
            // that were set so far.
            Logs.e("Discovery", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return discoveries.size();
    }

    public class DiscoveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tt_title)
        TextView ttTitle;

        public DiscoveryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

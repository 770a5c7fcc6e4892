/*
 * Shows news items as rows with a title and an image that Glide loads from the item's picture URL.
 * Tapping a row opens WebActivity, passing the item's content under "url" and its title under
 * "title". The view field is set each time a row is inflated and supplies the context for both
 * Glide and starting the activity.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.Information;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.WebActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private List<Information> news;
    private View view;

    public NewsAdapter(List<Information> news) {

        this.news = news;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        try {
            final Information information = news.get(position);
            holder.ttTitle.setText(information.getInfoTitle());
            // Glide loads the image asynchronously into this holder's ImageView, using the context
            // of the most recently inflated row.
            Glide.with(view.getContext()).load(information.getInfoPicUrl()).into(holder.imgNews);
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(this.view.getContext(), WebActivity.class);
                intent.putExtra("url", information.getInfoContent());
                intent.putExtra("title", information.getInfoTitle());
                this.view.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // A failure is only logged. The title, image and click handler may keep whatever a
            // recycled holder showed before.
            Logs.e("NewsAdapter", "onBindViewHolder " + e.toString());
        }

    }

    @Override
    public int getItemCount() {

        return news.size();
    }

    public class NewsHolder extends RecyclerView.ViewHolder {

        ImageView imgNews;
        TextView ttTitle;


        public NewsHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

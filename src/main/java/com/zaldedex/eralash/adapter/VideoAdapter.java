package com.zaldedex.eralash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldedex.eralash.R;
import com.zaldedex.eralash.listener.ClickListeners;
import com.zaldedex.eralash.model.Video;

import java.util.List;

/**
 * One row an episode, showing its title. The list is the activity's own instance, refilled in place.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final Context context;
    private final List<Video> episodes;
    private ClickListeners.OnItemClickListener clickListener;

    public VideoAdapter(Context context, List<Video> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    public void setClickListener(ClickListeners.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(episodes.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
        }
    }
}

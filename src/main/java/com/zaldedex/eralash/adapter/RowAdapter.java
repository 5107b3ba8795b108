/*
 * Base adapter that shows each item of a caller-owned list as one text row, leaving only the row
 * text to subclasses. It keeps the list by reference, so the owner changes that list in place and
 * then calls refresh to redraw. Each bound row sends taps to the one listener set, with the row's
 * position.
 */
package com.zaldedex.eralash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldedex.eralash.R;
import com.zaldedex.eralash.listener.ClickListeners;

import java.util.List;

/**
 * One text row an item. The list is the activity's own instance, refilled in place.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.ViewHolder> {
    private final Context context;
    private final List<T> items;
    /**
     * May stay null, and taps are then ignored; it can also be set after rows are bound, because
     * the click handler reads it only when the tap happens.
     */
    private ClickListeners.OnItemClickListener clickListener;

    protected RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The text that the item's row shows. */
    protected abstract CharSequence text(T item);

    public void setClickListener(ClickListeners.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder casts the inflated root to TextView, so the root of item_row must be a
        // TextView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(text(items.get(position)));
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
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
        }
    }
}

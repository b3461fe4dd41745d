/*
 * Shows a list of strings in a RecyclerView, one row per string, and reports row taps.
 * onCreateViewHolder inflates a row and wraps it in ItemViewHolder, which registers itself as that
 * row's click handler. onBindViewHolder writes the string at the bound position into the row's
 * TextView. A tap is passed to the listener given to setListener, if one is set.
 */
package co.mivonex.trendtags;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Class that handles the presentation of individual items
 * within a RecyclerView.
 */
public class HashtagAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy. getItemCount, bindItem and getItem read it live,
     * so changes the caller makes to the list show up on the next bind.
     */
    private List<String> items;

    private OnItemClickListener listener;
    private LayoutInflater inflater;

    /**
     * The interface that receives onClick messages.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HashtagAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.animal_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances
        // from createItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        String item = items.get(position);
        holder.nameView.setText(item);
    }

    /**
     * Class that handles the actual presentation of
     * an individual item within the data set.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvAnimalName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before the click is handled, so the listener may receive -1.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the item at the given position.
     */
    String getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1.
        return this.items.get(position);
    }
}

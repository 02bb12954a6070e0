package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.adapter.RecyclerViewHolder;
import app.common.ImageLoader;

import com.heelscrush.pumps.R;

import java.util.List;

/**
 * Grid of the photos picked for a review, followed by an add cell. Tapping the add cell asks the
 * listener for another photo; a photo's delete mark removes it from the list and tells the
 * listener its position.
 */
public class ImageAdapter extends BaseAdapter {
    private List<String> paths;
    private final Context context;
    private final ImageAdapterListener listener;

    public ImageAdapter(List<String> paths, Context context, ImageAdapterListener listener) {
        this.paths = paths;
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One cell more than there are photos: the add cell comes last.
        return paths.size() + 1;
    }

    /**
     * The photo's path, or null for the add cell.
     */
    @Override
    public String getItem(int position) {
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerViewHolder holder = RecyclerViewHolder.get(context, convertView, parent, R.layout.activity_add_comment_gv_item);
        ImageView image = holder.getView(R.id.img_content);
        if (position == paths.size()) {
            image.setImageResource(android.R.drawable.ic_input_add);
            holder.setVisible(R.id.img_delete, false);
            holder.getItemView().setOnClickListener(v -> listener.onAddClick());
        } else {
            ImageLoader.loadImage(context, paths.get(position), image);
            holder.setVisible(R.id.img_delete, true);
            holder.setOnClickListener(R.id.img_delete, v -> {
                paths.remove(position);
                notifyDataSetChanged();
                listener.onRemove(position);
            });
            // Cells are reused, so a photo cell drops the add cell's click.
            holder.getItemView().setOnClickListener(null);
        }
        return holder.getItemView();
    }

    public interface ImageAdapterListener {
        void onAddClick();

        void onRemove(int position);
    }
}

package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.CommentViewHolder;

/**
 * RecyclerView adapter whose rows are drawn by delegates: each row takes the first added
 * delegate that accepts its item, and that delegate's layout and convert. The list is used as
 * given, so changes to it show after a notify call.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommentViewHolder> {
    protected Context context;
    protected List<T> items;
    private final List<ViewDelegate<T>> delegates = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addItemViewDelegate(ViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The view type is the index of the delegate that draws the row. An item no delegate accepts
     * fails with IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentViewHolder holder = CommentViewHolder.create(context, parent, delegates.get(viewType).getLayoutId());
        // The position passed on is the row's place in the RecyclerView, so rows of a wrapping
        // adapter above it are counted too.
        holder.getItemView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getLayoutPosition());
            }
        });
        holder.getItemView().setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                return itemClickListener.onItemLongClick(v, holder, holder.getLayoutPosition());
            }
            return false;
        });
        return holder;
    }

    /**
     * convert gets the row's place in the RecyclerView, which counts the rows of a wrapping
     * adapter above it, while the item is read at this adapter's own position.
     */
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        convert(holder, items.get(position), holder.getLayoutPosition());
    }

    protected void convert(CommentViewHolder holder, T item, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Draws one kind of row: its layout, which items it takes, and how a row is filled.
     */
    public interface ViewDelegate<T> {
        int getLayoutId();

        boolean isForViewType(T item, int position);

        void convert(CommentViewHolder holder, T item, int position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Returning true consumes the long press.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}

package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * RecyclerView adapter whose rows are ViewBindings: subclasses inflate a row in createBinding
 * and fill it in bindItem. The list is used as given, so changes to it show after a notify call.
 */
public abstract class BaseRecyclerAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<VB>> {
    protected Context context;
    private final List<T> items;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindItem(VB binding, T item, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(createBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        // The click is set before bindItem, so a subclass that sets its own on the root replaces
        // it. The position passed on is the row's place in the RecyclerView, so rows of a
        // wrapping adapter above it are counted too.
        if (onItemClickListener != null) {
            holder.binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
        bindItem(holder.binding, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

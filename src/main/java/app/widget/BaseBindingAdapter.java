package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of ViewBinding pages, e.g. for a ViewPager2: subclasses inflate a page in createHolder
 * and fill it in bindPage. The page count starts at the size of the list and can be set apart
 * from it, in which case pages past the list get a null item.
 */
public abstract class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingAdapter.PageHolder<VB>> {
    private final List<T> items;
    private int pageCount;

    public BaseBindingAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    /**
     * Pages are inflated with the context of the view they go into, so context is not kept.
     */
    public BaseBindingAdapter(Context context, List<T> items) {
        this.items = items;
        this.pageCount = items.size();
    }

    protected abstract VB createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindPage(@NonNull VB binding, T item, int position);

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PageHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder<>(createHolder(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder<VB> holder, int position) {
        T item = position < items.size() ? items.get(position) : null;
        bindPage(holder.binding, item, position);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    public static class PageHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        PageHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

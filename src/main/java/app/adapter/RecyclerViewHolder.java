package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of the ListView and GridView adapters (BaseListAdapter). It is kept in the row
 * view's tag, so a recycled convertView brings its holder and looked-up child views with it.
 */
public class RecyclerViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    private RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    /**
     * Inflates layoutId for a new row, or returns the holder stored in convertView when the
     * list recycles a row.
     */
    public static RecyclerViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new RecyclerViewHolder(itemView);
        }
        return (RecyclerViewHolder) convertView.getTag();
    }

    /**
     * Callers cast or type the result; a wrong type for the id fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Hidden views are GONE, so they take no space in the row.
     */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

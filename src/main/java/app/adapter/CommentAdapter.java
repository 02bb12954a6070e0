/*
 * Turns BaseRecyclerAdapter into a one-layout adapter by registering, in the constructor, a single
 * delegate that takes every item and hands each row to the subclass's convert.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import app.holder.CommentViewHolder;

/**
 * BaseRecyclerAdapter with a single row layout; subclasses fill each row in convert.
 */
public abstract class CommentAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommentAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        // The delegate accepts every item, so getItemViewType always returns 0 and never throws.
        addItemViewDelegate(new ViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(CommentViewHolder holder, T item, int position) {
                CommentAdapter.this.convert(holder, item, position);
            }
        });
    }

    /**
     * Redeclared abstract so each subclass must fill its rows.
     */
    @Override
    protected abstract void convert(CommentViewHolder holder, T item, int position);
}

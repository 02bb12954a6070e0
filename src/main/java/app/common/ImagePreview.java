/*
 * Builds a full-screen dialog that holds a ViewPager2 with one ImageView page per url. The
 * constructor only stores the activity, the list and the start index; nothing is shown until show
 * is called, and each call makes a new dialog. The adapter reads urls for its page count and for
 * every page it binds, and an empty list gives a pager with no pages.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

/**
 * Shows images full screen, one page each, starting at the given one; swiping moves between
 * them and a tap closes the preview.
 */
public class ImagePreview {
    private final Activity activity;
    private final List<String> urls;
    private final int index;

    public ImagePreview(Activity activity, List<String> urls, int index) {
        this.activity = activity;
        this.urls = urls;
        this.index = index;
    }

    public ImagePreview(Activity activity, String url) {
        // A single url becomes a one-element list that starts at page 0.
        this(activity, Collections.singletonList(url), 0);
    }

    public void show() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page's listener closes the same dialog captured in show, so a tap on any
                // image dismisses the whole preview.
                imageView.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Recycled ImageViews are reloaded through ImageLoader with the url for their new
                // position.
                ImageLoader.loadImage(activity, urls.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // false jumps straight to the start page without a scroll animation; the call comes after
        // setAdapter so that the pager already knows how many pages there are.
        pager.setCurrentItem(index, false);
        dialog.setContentView(pager);
        dialog.show();
    }
}

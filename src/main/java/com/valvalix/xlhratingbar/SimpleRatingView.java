/*
 * Supplies one rating item view and switches its star image and label text among three states.
 * createRatingView inflates the item and keeps it in ratingView. setRatingState then looks up the
 * star and label inside that stored view. So createRatingView must run first, and each new call
 * replaces the view that later state changes act on.
 */
package com.valvalix.xlhratingbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rating.RatingItemFactory;

public class SimpleRatingView implements RatingItemFactory{
    ViewGroup ratingView;
    @Override
    public ViewGroup createRatingView(Context mContext, int itemWidth, int itemHeight) {
        ratingView = (ViewGroup) View.inflate(mContext, R$layout.rating, null);
        LinearLayout.LayoutParams ratingLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets items placed side by side in a LinearLayout share its spare space equally.
        ratingLp.weight=1;
        ratingView.setLayoutParams(ratingLp);
        return ratingView;
    }

    @Override
    public void setRatingState(int ratingState, int position, int score) {
        // Both lookups search only the most recently created item view.
        TextView tv_state=ratingView.findViewById(R$id.tv_state);
        ImageView iv_star=ratingView.findViewById(R$id.iv_star);
        // 0: none, 1: half, 2: full
        switch (ratingState){
            // Only states 0, 1 and 2 change the view; any other value leaves the image and text as
            // they were, and position and score are not read.
            case 0:
                iv_star.setImageResource(R$drawable.icon_star_none);
                tv_state.setText("none");
                break;
            case 1:
                iv_star.setImageResource(R$drawable.icon_star_half);
                tv_state.setText("half");
                break;
            case 2:
                iv_star.setImageResource(R$drawable.icon_star_full);
                tv_state.setText("full");
                break;
        }
    }
}

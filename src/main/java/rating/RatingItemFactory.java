package rating;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view of one rating item (e.g. a star) and shows its state.
 */
public interface RatingItemFactory {

    ViewGroup createRatingView(Context context, int itemWidth, int itemHeight);

    /**
     * ratingState is 0 for none, 1 for half and 2 for full; position is the item's index and
     * score the whole rating.
     */
    void setRatingState(int ratingState, int position, int score);
}

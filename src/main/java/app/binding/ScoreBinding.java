/*
 * Gives typed access to the single RecyclerView of the score screen layout under a LinearLayout
 * root. Both inflate overloads inflate the layout without attaching it and pass the root to bind.
 * bind finds rv_Score and builds the binding, or throws a NullPointerException naming that id when
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * A view binding class for the layout <code>activity_score.xml</code>.
 */
public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scoreRecycler;

  private ScoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scoreRecycler = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the layout root itself goes to bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScoreBinding.bind(root);
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping construction and reaching the throw.
    missingId: {
      id = R.id.rv_Score;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ScoreBinding((LinearLayout) rootView, recyclerView);
    }
    // With only one lookup, the failing id is always rv_Score, so the message always ends in
    // ":id/rv_Score". A non-LinearLayout root would instead fail the cast above with
    // ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

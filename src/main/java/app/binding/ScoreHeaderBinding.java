/*
 * Wraps the activity_score_rv_header_view layout, giving typed access to twenty-two required child
 * views under a RelativeLayout root. inflate passes the inflated root to bind, which resolves each
 * child in a fixed order. bind stops at the first child that is absent and throws a
 * NullPointerException naming its resource, so an instance exists only when the whole tree is
 * present. The numbered progress bars, rating bars and texts are bound to pb_type1..5,
 * srb_type1..5 and tv_type1..5 with matching numbers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.CustomizedProgressBar;
import com.norvotia.mmm.widget.SimpleRatingBar;

public final class ScoreHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from con_top; other fields likewise map to ids whose names differ, e.g. oneText from
   * tv_1, scoreBar from srb_score and divider from view_line.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * progressType1 through progressType5 come from pb_type1 through pb_type5, in the same numeric
   * order.
   */
  @NonNull
  public final CustomizedProgressBar progressType1;

  @NonNull
  public final CustomizedProgressBar progressType2;

  @NonNull
  public final CustomizedProgressBar progressType3;

  @NonNull
  public final CustomizedProgressBar progressType4;

  @NonNull
  public final CustomizedProgressBar progressType5;

  /**
   * A plain RecyclerView from rv_type, unlike the custom widgets around it.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final SimpleRatingBar scoreBar;

  /**
   * typeRating1 through typeRating5 are bound from srb_type1 through srb_type5; scoreBar is a
   * separate rating bar from srb_score.
   */
  @NonNull
  public final SimpleRatingBar typeRating1;

  @NonNull
  public final SimpleRatingBar typeRating2;

  @NonNull
  public final SimpleRatingBar typeRating3;

  @NonNull
  public final SimpleRatingBar typeRating4;

  @NonNull
  public final SimpleRatingBar typeRating5;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView numText;

  /**
   * typeText1 through typeText5 map to tv_type1 through tv_type5.
   */
  @NonNull
  public final TextView typeText1;

  @NonNull
  public final TextView typeText2;

  @NonNull
  public final TextView typeText3;

  @NonNull
  public final TextView typeText4;

  @NonNull
  public final TextView typeText5;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Private; the only caller is bind, which passes the twenty-two views in the same order as the
   * fields are declared.
   */
  private ScoreHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomizedProgressBar progressType1,
      @NonNull CustomizedProgressBar progressType2,
      @NonNull CustomizedProgressBar progressType3,
      @NonNull CustomizedProgressBar progressType4,
      @NonNull CustomizedProgressBar progressType5, @NonNull RecyclerView typeList,
      @NonNull SimpleRatingBar scoreBar, @NonNull SimpleRatingBar typeRating1,
      @NonNull SimpleRatingBar typeRating2, @NonNull SimpleRatingBar typeRating3,
      @NonNull SimpleRatingBar typeRating4, @NonNull SimpleRatingBar typeRating5,
      @NonNull TextView oneText, @NonNull TextView allText, @NonNull TextView numText,
      @NonNull TextView typeText1, @NonNull TextView typeText2, @NonNull TextView typeText3,
      @NonNull TextView typeText4, @NonNull TextView typeText5, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.progressType1 = progressType1;
    this.progressType2 = progressType2;
    this.progressType3 = progressType3;
    this.progressType4 = progressType4;
    this.progressType5 = progressType5;
    this.typeList = typeList;
    this.scoreBar = scoreBar;
    this.typeRating1 = typeRating1;
    this.typeRating2 = typeRating2;
    this.typeRating3 = typeRating3;
    this.typeRating4 = typeRating4;
    this.typeRating5 = typeRating5;
    this.oneText = oneText;
    this.allText = allText;
    this.numText = numText;
    this.typeText1 = typeText1;
    this.typeText2 = typeText2;
    this.typeText3 = typeText3;
    this.typeText4 = typeText4;
    this.typeText5 = typeText5;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned and bound; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_score_rv_header_view, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits this labeled block with id left at the lookup that failed; e.g. if
    // srb_type3 is absent, id equals R.id.srb_type3 and none of the later lookups run.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      // Progress bars are looked up before the rating bars and texts, so with several views
      // missing the message names the earliest one in this order.
      id = R.id.pb_type1;
      CustomizedProgressBar pbType1 = ViewBindings.findChildViewById(rootView, id);
      if (pbType1 == null) {
        break missingId;
      }

      id = R.id.pb_type2;
      CustomizedProgressBar pbType2 = ViewBindings.findChildViewById(rootView, id);
      if (pbType2 == null) {
        break missingId;
      }

      id = R.id.pb_type3;
      CustomizedProgressBar pbType3 = ViewBindings.findChildViewById(rootView, id);
      if (pbType3 == null) {
        break missingId;
      }

      id = R.id.pb_type4;
      CustomizedProgressBar pbType4 = ViewBindings.findChildViewById(rootView, id);
      if (pbType4 == null) {
        break missingId;
      }

      id = R.id.pb_type5;
      CustomizedProgressBar pbType5 = ViewBindings.findChildViewById(rootView, id);
      if (pbType5 == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.srb_score;
      SimpleRatingBar srbScore = ViewBindings.findChildViewById(rootView, id);
      if (srbScore == null) {
        break missingId;
      }

      id = R.id.srb_type1;
      SimpleRatingBar srbType1 = ViewBindings.findChildViewById(rootView, id);
      if (srbType1 == null) {
        break missingId;
      }

      id = R.id.srb_type2;
      SimpleRatingBar srbType2 = ViewBindings.findChildViewById(rootView, id);
      if (srbType2 == null) {
        break missingId;
      }

      id = R.id.srb_type3;
      SimpleRatingBar srbType3 = ViewBindings.findChildViewById(rootView, id);
      if (srbType3 == null) {
        break missingId;
      }

      id = R.id.srb_type4;
      SimpleRatingBar srbType4 = ViewBindings.findChildViewById(rootView, id);
      if (srbType4 == null) {
        break missingId;
      }

      id = R.id.srb_type5;
      SimpleRatingBar srbType5 = ViewBindings.findChildViewById(rootView, id);
      if (srbType5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Found as a plain View, so any view type under this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ScoreHeaderBinding((RelativeLayout) rootView, conTop, pbType1, pbType2, pbType3,
          pbType4, pbType5, rvType, srbScore, srbType1, srbType2, srbType3, srbType4, srbType5,
          tv1, tvAll, tvNum, tvType1, tvType2, tvType3, tvType4, tvType5, viewLine);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message names
    // the view (for example one ending in id/tv_num) rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

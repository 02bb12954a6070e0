/*
 * Wraps the activity_add_comment layout so callers get typed references to its ten required child
 * views instead of looking them up by id. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each child under the root, casts the root to RelativeLayout and
 * builds the instance. A missing child stops construction with a NullPointerException naming that
 * child's resource. All view fields are final and set only in the private constructor, so a
 * binding always refers to one fixed view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.GridView4ScrollView;
import com.norvotia.mmm.widget.ShapeImageView;
import com.norvotia.mmm.widget.SimpleRatingBar;
import com.norvotia.mmm.widget.TitleBarLayout;

public final class AddCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the child with id con; the field names here differ from the layout ids, so the
   * mapping is given by the lookups in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final GridView4ScrollView picGrid;

  @NonNull
  public final ShapeImageView goodsImage;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView submitText;

  private AddCommentBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText contentEdit, @NonNull GridView4ScrollView picGrid,
      @NonNull ShapeImageView goodsImage, @NonNull TitleBarLayout titleBar,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView nameText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.container = container;
    this.contentEdit = contentEdit;
    this.picGrid = picGrid;
    this.goodsImage = goodsImage;
    this.titleBar = titleBar;
    this.ratingBar = ratingBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.nameText = nameText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      GridView4ScrollView picGrid = ViewBindings.findChildViewById(rootView, id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ShapeImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.srb_add_comment;
      SimpleRatingBar srbAddComment = ViewBindings.findChildViewById(rootView, id);
      if (srbAddComment == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new AddCommentBinding((RelativeLayout) rootView, con, contentEdit, picGrid, imgGoods,
          rlTitle, srbAddComment, tv1, tv2, tvName, tvSubmit);
    }
    // Converts the failing id into its resource name, so a missing et_content shows up by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

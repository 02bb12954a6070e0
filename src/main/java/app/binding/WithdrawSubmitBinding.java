/*
 * Gives typed access to thirteen views of the activity_withdraw_submit layout: a title bar, a
 * container, two ImageViews, five TextViews for steps and times, an add text view and three plain
 * View elements. Either inflate overload, or a direct call to bind, leads to bind. bind looks up
 * the IDs in a fixed order and throws a NullPointerException naming the first absent one. Once all
 * are found it casts the root to LinearLayout and passes everything to the private constructor,
 * and the fields never change after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

/**
 * Instances come only from bind, so a caller never sees a partly filled object.
 */
public final class WithdrawSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conProcess;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  /**
   * Must be a TitleBarLayout at tbl_title; a view of another class there fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final TitleBarLayout tblTitle;

  /**
   * Holds the TextView found at tv_add; the field name reverses the ID's word order.
   */
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView tvStep1;

  /**
   * Holds tv_step1_time. Unlike tvStep2Time, its name does not follow the ID, so the two time
   * fields are named differently.
   */
  @NonNull
  public final TextView stepOneTime;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Time;

  @NonNull
  public final TextView tvStep3;

  /**
   * viewLine1, viewLine2 and viewStep3 are declared as plain View, so any widget class at those
   * IDs is accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewStep3;

  /**
   * Stores the views in the order bind finds them: tvAdd goes into addText and tvStep1Time into
   * stepOneTime. Several parameters share the types TextView and View, so the argument order in
   * bind must match this list.
   */
  private WithdrawSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conProcess, @NonNull ImageView imgStep1,
      @NonNull ImageView imgStep2, @NonNull TitleBarLayout tblTitle, @NonNull TextView tvAdd,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Time, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Time, @NonNull TextView tvStep3, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewStep3) {
    this.rootView = rootView;
    this.conProcess = conProcess;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.tblTitle = tblTitle;
    this.addText = tvAdd;
    this.tvStep1 = tvStep1;
    this.stepOneTime = tvStep1Time;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
    this.tvStep3 = tvStep3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewStep3 = viewStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters are not resolved and
    // the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. The addView
    // that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the missing view's ID. For example,
    // if only tv_step2_time is absent, the ten earlier checks pass and the message names
    // tv_step2_time.
    missingId: {
      id = R.id.con_process;
      ConstraintLayout conProcess = ViewBindings.findChildViewById(rootView, id);
      if (conProcess == null) {
        break missingId;
      }

      id = R.id.img_step1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.img_step2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_time;
      TextView tvStep1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Time == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_time;
      TextView tvStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Time == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_step3;
      View viewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen children are found, so a wrong
      // root type throws ClassCastException rather than the missing-ID message.
      return new WithdrawSubmitBinding((LinearLayout) rootView, conProcess, imgStep1, imgStep2,
          tblTitle, tvAdd, tvStep1, tvStep1Time, tvStep2, tvStep2Time, tvStep3, viewLine1, viewLine2,
          viewStep3);
    }
    // Resolves the numeric ID to its full resource name so the exception names the view, for
    // example with a name ending in id/view_step3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

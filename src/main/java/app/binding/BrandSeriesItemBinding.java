/*
 * Binds one brand-series cell layout: inflate creates it and bind pulls out the series image and
 * name by id, returning a binding or throwing NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heelscrush.pumps.R;

/**
 * Binds a cell of the home brand-series pager: the series image above its name.
 */
public final class BrandSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From id img_series; seriesName below comes from tv_series_name.
   */
  @NonNull
  public final ImageView seriesImage;

  @NonNull
  public final TextView seriesName;

  private BrandSeriesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView seriesImage,
      @NonNull TextView seriesName) {
    this.rootView = rootView;
    this.seriesImage = seriesImage;
    this.seriesName = seriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root, then adds it to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home2_brand_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image first, then name; a break carries the id of the first absent view to the
    // throw below.
    missingId: {
      id = R.id.img_series;
      ImageView seriesImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesImage == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      // ClassCastException here if the cell's root is not a LinearLayout.
      return new BrandSeriesItemBinding((LinearLayout) rootView, seriesImage, seriesName);
    }
    // Reached only by break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

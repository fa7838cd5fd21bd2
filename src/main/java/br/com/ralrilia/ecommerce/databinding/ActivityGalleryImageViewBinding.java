/*
 * Binds the activity_gallery_image_view layout, a CoordinatorLayout root holding an image slider
 * and a toolbar. Either inflate overload inflates the layout and calls bind. bind casts the root,
 * then looks up productThumbnailSlider and toolbarMain3 by id, throwing a NullPointerException
 * that names the first one missing. getRoot and the public main field refer to the same root
 * object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityGalleryImageViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * Slider view from the auto image slider library; bind only checks that it exists and attaches
   * no adapter or content to it.
   */
  @NonNull
  public final SliderView productThumbnailSlider;

  @NonNull
  public final MaterialToolbar toolbarMain3;

  private ActivityGalleryImageViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull SliderView productThumbnailSlider,
      @NonNull MaterialToolbar toolbarMain3) {
    this.rootView = rootView;
    this.main = main;
    this.productThumbnailSlider = productThumbnailSlider;
    this.toolbarMain3 = toolbarMain3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Unlike the other binding classes, this cast runs before any lookup, so a root of the wrong
      // type fails with ClassCastException before any id is checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.productThumbnailSlider;
      SliderView productThumbnailSlider = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnailSlider == null) {
        break missingId;
      }

      id = R.id.toolbarMain3;
      MaterialToolbar toolbarMain3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain3 == null) {
        break missingId;
      }

      // rootView and main are filled from the same cast root.
      return new ActivityGalleryImageViewBinding((CoordinatorLayout) rootView, main,
          productThumbnailSlider, toolbarMain3);
    }
    // Converts the id of the failing lookup into its resource name, such as
    // package:id/toolbarMain3, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

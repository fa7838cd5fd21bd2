/*
 * Holds the views of the product slider item, a FrameLayout root with one PhotoView. Both inflate
 * overloads end in bind. bind finds the PhotoView below the root and builds the binding through
 * the private constructor, or throws naming the missing id.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Classe de ligação gerada para o layout item_product_slider_layout.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class ItemProductSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivAutoImageSlider2;

  private ItemProductSliderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivAutoImageSlider2) {
    this.rootView = rootView;
    this.ivAutoImageSlider2 = ivAutoImageSlider2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back, while parent still supplies
    // layout params. Attaching happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, after the break, id still names the view that was not
      // found.
      id = R.id.iv_auto_image_slider2;
      PhotoView ivAutoImageSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider2 == null) {
        break missingId;
      }

      return new ItemProductSliderLayoutBinding((FrameLayout) rootView, ivAutoImageSlider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

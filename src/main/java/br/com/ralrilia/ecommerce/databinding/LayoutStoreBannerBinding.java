/*
 * Holds the views of the store banner layout, a ConstraintLayout root with a CardView and a banner
 * image. bind finds cardViewCategory and then imgBanner below the root and builds the binding, or
 * throws naming the first id it could not find.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Classe de ligação gerada para o layout layout_store_banner.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class LayoutStoreBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Needs the androidx CardView class; a view of another class under this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final CardView cardViewCategory;

  @NonNull
  public final ImageView imgBanner;

  private LayoutStoreBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCategory, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.cardViewCategory = cardViewCategory;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewCategory;
      CardView cardViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategory == null) {
        break missingId;
      }

      // imgBanner is searched from rootView, not from inside the card, so it is found wherever it
      // sits below the root.
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and runs only after both children are
      // found.
      return new LayoutStoreBannerBinding((ConstraintLayout) rootView, cardViewCategory, imgBanner);
    }
    // With only imgBanner absent, id still holds R.id.imgBanner, since the card check already
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

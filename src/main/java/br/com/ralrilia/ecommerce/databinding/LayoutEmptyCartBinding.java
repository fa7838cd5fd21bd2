/*
 * Holds the views of the empty-cart layout, a ConstraintLayout root with an image and a text.
 * inflate creates the root and passes it to bind. bind finds img_empty_cart and then tv_empty_cart
 * below it and builds the binding, or throws naming the first id not found.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Classe de ligação gerada para o layout layout_empty_cart.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class LayoutEmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmptyCart;

  @NonNull
  public final TextView tvEmptyCart;

  private LayoutEmptyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEmptyCart, @NonNull TextView tvEmptyCart) {
    this.rootView = rootView;
    this.imgEmptyCart = imgEmptyCart;
    this.tvEmptyCart = tvEmptyCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // For standalone use: no parent, so there is no attach and no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. With attachToParent true the root is
    // added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty_cart;
      ImageView imgEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyCart == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart;
      TextView tvEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        // Breaking here leaves id equal to R.id.tv_empty_cart, which the code after the block
        // turns into the exception text.
        break missingId;
      }

      return new LayoutEmptyCartBinding((ConstraintLayout) rootView, imgEmptyCart, tvEmptyCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

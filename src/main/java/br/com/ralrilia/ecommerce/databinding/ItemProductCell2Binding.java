/*
 * Exposes the item_product_cell2 layout, a CardView holding product image, name, author, price and
 * promotional price texts, and an add button, through typed fields. The inflate overloads produce
 * the view tree and pass it to bind. bind resolves each child by id and constructs the binding
 * once all are found. productCell is the root itself, so it and getRoot refer to the same card.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ItemProductCell2Binding implements ViewBinding {
  /**
   * Backing value for getRoot; bind stores the same CardView in productCell.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addProduct;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView pricePromocional;

  /**
   * Filled in bind by casting the root, not by a child lookup.
   */
  @NonNull
  public final CardView productCell;

  /**
   * A RelativeLayout found among the root's descendants; it is a separate view from the root card.
   */
  @NonNull
  public final RelativeLayout productView;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  /**
   * Only bind calls this, after every looked-up view has passed its null check.
   */
  private ItemProductCell2Binding(@NonNull CardView rootView, @NonNull ImageView addProduct,
      @NonNull ImageView imgProduct, @NonNull TextView pricePromocional, @NonNull CardView productCell,
      @NonNull RelativeLayout productView, @NonNull TextView txtAuthor, @NonNull TextView txtName,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.imgProduct = imgProduct;
    this.pricePromocional = pricePromocional;
    this.productCell = productCell;
    this.productView = productView;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCell2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_cell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCell2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup first sets id, so a null result breaks out with id naming that view; for
    // example, a missing img_product exits with id equal to R.id.img_product.
    missingId: {
      id = R.id.add_product;
      ImageView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.price_promocional;
      TextView pricePromocional = ViewBindings.findChildViewById(rootView, id);
      if (pricePromocional == null) {
        break missingId;
      }

      // Cast directly, so no id is set and no null check applies; a root that is not a CardView
      // throws a ClassCastException here.
      CardView productCell = (CardView) rootView;

      id = R.id.product_view;
      RelativeLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and productCell end up as the same object.
      return new ItemProductCell2Binding((CardView) rootView, addProduct, imgProduct,
          pricePromocional, productCell, productView, txtAuthor, txtName, txtPrice);
    }
    // Only reached from a break, so id is the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

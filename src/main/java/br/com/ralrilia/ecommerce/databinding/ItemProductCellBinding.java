/*
 * Binds the item_product_cell layout, a RelativeLayout row with product image, an arrow image,
 * name, author, price and promotional price texts and a divider, to typed fields. inflate builds
 * the tree and calls bind. bind looks up each child, stopping at the first missing one, and
 * otherwise passes all of them to the private constructor. productCell is the root view itself
 * rather than a child, so it shares its object with getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ItemProductCellBinding implements ViewBinding {
  /**
   * Backing value for getRoot; the same RelativeLayout is stored in productCell.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgSeta;

  /**
   * Set by casting the root in bind instead of a child lookup.
   */
  @NonNull
  public final RelativeLayout productCell;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPricePromocional;

  /**
   * Typed as plain View because only its presence and position are bound, not any widget
   * behaviour.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private, so only bind creates instances, and it does so after every view has been found.
   */
  private ItemProductCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
      @NonNull ImageView imgSeta, @NonNull RelativeLayout productCell, @NonNull TextView txtAuthor,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtPricePromocional,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgSeta = imgSeta;
    this.productCell = productCell;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPricePromocional = txtPricePromocional;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflater layout params while attachment is deferred to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each search, so a break leaves it at the failing view; for example, a
    // missing vw_divider exits with id equal to R.id.vw_divider.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_seta;
      ImageView imgSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgSeta == null) {
        break missingId;
      }

      // Cast instead of looked up, so id is left unchanged; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout productCell = (RelativeLayout) rootView;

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

      id = R.id.txt_price_promocional;
      TextView txtPricePromocional = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePromocional == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as productCell, so both fields refer to one
      // row.
      return new ItemProductCellBinding((RelativeLayout) rootView, imgProduct, imgSeta, productCell,
          txtAuthor, txtName, txtPrice, txtPricePromocional, vwDivider);
    }
    // Only a break leads here, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_product_order_gift_cell layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and call bind. bind casts the root,
 * looks up six child views by id, and stops with an exception naming the first one missing. Only a
 * complete set reaches the private constructor.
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

public final class ItemProductOrderGiftCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it is the root itself, so it refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintGiftCell;

  @NonNull
  public final ImageView imageGiftCell;

  @NonNull
  public final ImageView imageGiftOrderCell;

  @NonNull
  public final TextView txtGiftBrindeCell;

  @NonNull
  public final TextView txtTitleGiftCell;

  @NonNull
  public final View vwDivider1GiftCell;

  @NonNull
  public final View vwDividerGiftCell;

  private ItemProductOrderGiftCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGiftCell, @NonNull ImageView imageGiftCell,
      @NonNull ImageView imageGiftOrderCell, @NonNull TextView txtGiftBrindeCell,
      @NonNull TextView txtTitleGiftCell, @NonNull View vwDivider1GiftCell,
      @NonNull View vwDividerGiftCell) {
    this.rootView = rootView;
    this.constraintGiftCell = constraintGiftCell;
    this.imageGiftCell = imageGiftCell;
    this.imageGiftOrderCell = imageGiftOrderCell;
    this.txtGiftBrindeCell = txtGiftBrindeCell;
    this.txtTitleGiftCell = txtTitleGiftCell;
    this.vwDivider1GiftCell = vwDivider1GiftCell;
    this.vwDividerGiftCell = vwDividerGiftCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOrderGiftCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderGiftCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the footer binding, attaching is left to addView so the returned root is always the
    // inflated ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_order_gift_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOrderGiftCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root without a lookup, because findChildViewById skips the root and could
      // never find it. The cast comes before any lookup, so a root of another class fails here
      // with ClassCastException before any id is checked.
      ConstraintLayout constraintGiftCell = (ConstraintLayout) rootView;

      id = R.id.image_gift_cell;
      ImageView imageGiftCell = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCell == null) {
        break missingId;
      }

      id = R.id.image_gift_order_cell;
      ImageView imageGiftOrderCell = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftOrderCell == null) {
        break missingId;
      }

      id = R.id.txt_gift_brinde_cell;
      TextView txtGiftBrindeCell = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftBrindeCell == null) {
        break missingId;
      }

      id = R.id.txt_title_gift_cell;
      TextView txtTitleGiftCell = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGiftCell == null) {
        break missingId;
      }

      id = R.id.vw_divider1_gift_cell;
      View vwDivider1GiftCell = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider1GiftCell == null) {
        break missingId;
      }

      id = R.id.vw_divider_gift_cell;
      View vwDividerGiftCell = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerGiftCell == null) {
        break missingId;
      }

      // rootView is cast again here. Both constructor arguments are the same object, so the root
      // is stored under two names.
      return new ItemProductOrderGiftCellBinding((ConstraintLayout) rootView, constraintGiftCell,
          imageGiftCell, imageGiftOrderCell, txtGiftBrindeCell, txtTitleGiftCell,
          vwDivider1GiftCell, vwDividerGiftCell);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

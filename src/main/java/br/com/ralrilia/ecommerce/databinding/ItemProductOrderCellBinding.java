/*
 * Holds typed references to the views of one product row in an order list, so callers reach each
 * child without repeated lookups. The inflate methods build the row from the
 * item_product_order_cell layout and pass the tree to bind, which finds every child by ID and
 * hands them to the private constructor. getRoot exposes the outer LinearLayout. Every reference
 * is final and set once, so a binding stays tied to the tree it was built from. A tree lacking any
 * expected child makes bind throw instead of returning a partial binding.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ItemProductOrderCellBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; bind casts the supplied view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintGiftCoupomCell;

  @NonNull
  public final TextView edtQuantity;

  @NonNull
  public final ImageView imageGiftCoupomCell;

  @NonNull
  public final ImageView imageGiftCoupomOrderCell;

  @NonNull
  public final ImageView imgOptions;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout mainCell;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtGiftBrindeCoupomCell;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPricePromocional;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTitleGiftCoupomCell;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwDivider1GiftCoupomCell;

  @NonNull
  public final View vwDividerGiftCell;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemProductOrderCellBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintGiftCoupomCell, @NonNull TextView edtQuantity,
      @NonNull ImageView imageGiftCoupomCell, @NonNull ImageView imageGiftCoupomOrderCell,
      @NonNull ImageView imgOptions, @NonNull ImageView imgProduct,
      @NonNull RelativeLayout mainCell, @NonNull TextView txtAuthor,
      @NonNull TextView txtGiftBrindeCoupomCell, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtPricePromocional,
      @NonNull TextView txtSubtotal, @NonNull TextView txtTitleGiftCoupomCell,
      @NonNull View vwDivider, @NonNull View vwDivider1GiftCoupomCell,
      @NonNull View vwDividerGiftCell) {
    this.rootView = rootView;
    this.constraintGiftCoupomCell = constraintGiftCoupomCell;
    this.edtQuantity = edtQuantity;
    this.imageGiftCoupomCell = imageGiftCoupomCell;
    this.imageGiftCoupomOrderCell = imageGiftCoupomOrderCell;
    this.imgOptions = imgOptions;
    this.imgProduct = imgProduct;
    this.mainCell = mainCell;
    this.txtAuthor = txtAuthor;
    this.txtGiftBrindeCoupomCell = txtGiftBrindeCoupomCell;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPricePromocional = txtPricePromocional;
    this.txtSubtotal = txtSubtotal;
    this.txtTitleGiftCoupomCell = txtTitleGiftCoupomCell;
    this.vwDivider = vwDivider;
    this.vwDivider1GiftCoupomCell = vwDivider1GiftCoupomCell;
    this.vwDividerGiftCell = vwDividerGiftCell;
  }

  /**
   * The view to add to a container or list; all the public fields are found below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the root in XML are not applied; use the
   * three-argument form when a container is at hand.
   */
  @NonNull
  public static ItemProductOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself afterwards, so the returned view
    // is the row's own root rather than the parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.item_product_order_cell, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOrderCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed.
    // Reaching the return inside means all seventeen children were found.
    missingId: {
      id = R.id.constraint_gift_coupom_cell;
      // findChildViewById searches only below rootView, not rootView itself, and yields null when
      // no descendant has the ID.
      ConstraintLayout constraintGiftCoupomCell = ViewBindings.findChildViewById(rootView, id);
      if (constraintGiftCoupomCell == null) {
        break missingId;
      }

      // Typed as TextView, so the element in the layout may be a TextView or any subclass, such as
      // EditText.
      id = R.id.edtQuantity;
      TextView edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.image_gift_coupom_cell;
      ImageView imageGiftCoupomCell = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCoupomCell == null) {
        break missingId;
      }

      id = R.id.image_gift_coupom_order_cell;
      ImageView imageGiftCoupomOrderCell = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCoupomOrderCell == null) {
        break missingId;
      }

      id = R.id.img_options;
      ImageView imgOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgOptions == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The lookup result is generic, so a view with this ID but of another class fails here with
      // ClassCastException rather than taking the break.
      id = R.id.main_cell;
      RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, id);
      if (mainCell == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_gift_brinde_coupom_cell;
      TextView txtGiftBrindeCoupomCell = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftBrindeCoupomCell == null) {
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

      id = R.id.txt_subtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_title_gift_coupom_cell;
      TextView txtTitleGiftCoupomCell = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGiftCoupomCell == null) {
        break missingId;
      }

      // The three divider fields are typed as plain View, so any view class carrying these IDs is
      // accepted.
      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vw_divider1_gift_coupom_cell;
      View vwDivider1GiftCoupomCell = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider1GiftCoupomCell == null) {
        break missingId;
      }

      id = R.id.vw_divider_gift_cell;
      View vwDividerGiftCell = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerGiftCell == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemProductOrderCellBinding((LinearLayout) rootView, constraintGiftCoupomCell,
          edtQuantity, imageGiftCoupomCell, imageGiftCoupomOrderCell, imgOptions, imgProduct,
          mainCell, txtAuthor, txtGiftBrindeCoupomCell, txtName, txtPrice, txtPricePromocional,
          txtSubtotal, txtTitleGiftCoupomCell, vwDivider, vwDivider1GiftCoupomCell,
          vwDividerGiftCell);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, such
    // as package:id/txt_price, so the message names the view. It would itself throw if the ID were
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

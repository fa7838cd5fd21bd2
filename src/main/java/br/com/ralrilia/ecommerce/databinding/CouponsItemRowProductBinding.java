/*
 * Binds the product coupon row. Like the plain coupon row, it has boxCoupons, couponsItem, the
 * code and discount texts and imgCoupons under a RelativeLayout root that also serves as
 * couponsItem. Instead of imgSeta it has imgSelect, imgSelect2 and imgSelectBlack. inflate expands
 * R.layout.coupons_item_row_product, and bind checks seven child IDs in declaration order before
 * building the holder. Each view type declared here must match the layout, or the assignment in
 * bind throws ClassCastException.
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

public final class CouponsItemRowProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boxCoupons;

  @NonNull
  public final RelativeLayout couponsItem;

  @NonNull
  public final TextView couponsItemCod;

  @NonNull
  public final TextView couponsItemDiscount;

  @NonNull
  public final TextView imgCoupons;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Held as a RelativeLayout, unlike the two ImageView fields beside it, so ImageView calls are
   * not available on it.
   */
  @NonNull
  public final RelativeLayout imgSelect2;

  @NonNull
  public final ImageView imgSelectBlack;

  /**
   * bind passes these nine arguments positionally, so reordering fields or parameters must be done
   * in both places.
   */
  private CouponsItemRowProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boxCoupons, @NonNull RelativeLayout couponsItem,
      @NonNull TextView couponsItemCod, @NonNull TextView couponsItemDiscount,
      @NonNull TextView imgCoupons, @NonNull ImageView imgSelect,
      @NonNull RelativeLayout imgSelect2, @NonNull ImageView imgSelectBlack) {
    this.rootView = rootView;
    this.boxCoupons = boxCoupons;
    this.couponsItem = couponsItem;
    this.couponsItemCod = couponsItemCod;
    this.couponsItemDiscount = couponsItemDiscount;
    this.imgCoupons = imgCoupons;
    this.imgSelect = imgSelect;
    this.imgSelect2 = imgSelect2;
    this.imgSelectBlack = imgSelectBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemRowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemRowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupons_item_row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemRowProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_coupons;
      ImageView boxCoupons = ViewBindings.findChildViewById(rootView, id);
      if (boxCoupons == null) {
        break missingId;
      }

      // The root itself is couponsItem; no lookup is made, and a non-RelativeLayout root throws
      // ClassCastException at this cast.
      RelativeLayout couponsItem = (RelativeLayout) rootView;

      id = R.id.coupons_item_cod;
      TextView couponsItemCod = ViewBindings.findChildViewById(rootView, id);
      if (couponsItemCod == null) {
        break missingId;
      }

      id = R.id.coupons_item_discount;
      TextView couponsItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponsItemDiscount == null) {
        break missingId;
      }

      id = R.id.img_coupons;
      TextView imgCoupons = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupons == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The assignment casts to RelativeLayout, so the view at R.id.img_select2 must be one.
      id = R.id.img_select2;
      RelativeLayout imgSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect2 == null) {
        break missingId;
      }

      id = R.id.img_select_black;
      ImageView imgSelectBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBlack == null) {
        break missingId;
      }

      return new CouponsItemRowProductBinding((RelativeLayout) rootView, boxCoupons, couponsItem,
          couponsItemCod, couponsItemDiscount, imgCoupons, imgSelect, imgSelect2, imgSelectBlack);
    }
    // Example: if only img_select_black is absent, the six lookups before it succeed and the
    // message ends with id/img_select_black.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

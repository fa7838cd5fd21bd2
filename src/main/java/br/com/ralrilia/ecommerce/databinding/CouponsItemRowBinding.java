/*
 * Binds a coupon list row whose root RelativeLayout is also exposed as couponsItem. inflate
 * expands R.layout.coupons_item_row, and bind collects the boxCoupons image, the code and discount
 * texts, the imgCoupons text view and the imgSeta image. The fields are final, so the holder stays
 * tied to the one row it was built from. Layout and binding must agree on every ID and view type,
 * or bind throws.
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

public final class CouponsItemRowBinding implements ViewBinding {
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

  /**
   * Held as a TextView; the assignment in bind throws ClassCastException if the view at
   * R.id.img_coupons is of another type.
   */
  @NonNull
  public final TextView imgCoupons;

  @NonNull
  public final ImageView imgSeta;

  /**
   * bind fills these parameters positionally, with couponsItem being the root itself.
   */
  private CouponsItemRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boxCoupons,
      @NonNull RelativeLayout couponsItem, @NonNull TextView couponsItemCod,
      @NonNull TextView couponsItemDiscount, @NonNull TextView imgCoupons,
      @NonNull ImageView imgSeta) {
    this.rootView = rootView;
    this.boxCoupons = boxCoupons;
    this.couponsItem = couponsItem;
    this.couponsItemCod = couponsItemCod;
    this.couponsItemDiscount = couponsItemDiscount;
    this.imgCoupons = imgCoupons;
    this.imgSeta = imgSeta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent's layout params without being added twice; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.coupons_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // box_coupons is checked before the root is cast. A layout lacking it therefore fails with a
      // NullPointerException, even if the root type is also wrong.
      id = R.id.box_coupons;
      ImageView boxCoupons = ViewBindings.findChildViewById(rootView, id);
      if (boxCoupons == null) {
        break missingId;
      }

      // No lookup and no id change here: the row root itself serves as couponsItem, and the cast
      // throws ClassCastException if the root is not a RelativeLayout.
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

      // Last required child; only after it succeeds is the holder built.
      id = R.id.img_seta;
      ImageView imgSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgSeta == null) {
        break missingId;
      }

      return new CouponsItemRowBinding((RelativeLayout) rootView, boxCoupons, couponsItem,
          couponsItemCod, couponsItemDiscount, imgCoupons, imgSeta);
    }
    // Example: if coupons_item_discount is absent, id holds R.id.coupons_item_discount, the
    // img_coupons and img_seta lookups never run, and the message ends with
    // id/coupons_item_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

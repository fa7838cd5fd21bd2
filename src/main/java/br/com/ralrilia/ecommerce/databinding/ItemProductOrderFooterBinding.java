/*
 * Holds typed references to the views of the item_product_order_footer layout, whose root must be
 * a LinearLayout. Either inflate overload builds that layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each of the 46 child views by id in a fixed order and
 * passes them to the private constructor, which stores them in final fields. If any lookup fails,
 * bind throws with the resource name of the first missing id, so an instance exists only when
 * every field is filled. The binding keeps no other state: callers read the public fields and
 * getRoot directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;

public final class ItemProductOrderFooterBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeTextView;

  /**
   * Typed as RelativeLayout, so the lookup in bind accepts the view with this id only if it is a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnSendTypeNormal;

  @NonNull
  public final RelativeLayout btnSendTypeSedex;

  @NonNull
  public final MaterialButton buttonContinueShopping;

  @NonNull
  public final RelativeLayout buttonSelectAddress;

  @NonNull
  public final RelativeLayout buttonSelectChurch;

  @NonNull
  public final RelativeLayout buttonSelectCupom;

  @NonNull
  public final LinearLayout footerOrder;

  @NonNull
  public final ImageView imgInfoCupom;

  @NonNull
  public final ImageView imgSetaAddress;

  @NonNull
  public final ImageView imgSetaChurch;

  @NonNull
  public final ImageView imgSetaCupom;

  /**
   * Only the reference is stored. Nothing in this class sets an adapter or layout manager on it,
   * so the caller has to do that before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewSendTypeMana;

  @NonNull
  public final LinearLayout sendType;

  @NonNull
  public final TextView sendTypeLeftNormalValue;

  @NonNull
  public final TextView sendTypeNormal;

  @NonNull
  public final TextView sendTypeNormalDays;

  @NonNull
  public final LinearLayout sendTypeSection;

  @NonNull
  public final TextView sendTypeSedex;

  @NonNull
  public final TextView sendTypeSedexDays;

  @NonNull
  public final TextView sendTypeSedexValue;

  @NonNull
  public final TextView summaryOrder;

  @NonNull
  public final TextView summaryOrderDiscount;

  @NonNull
  public final TextView summaryOrderDiscountValue;

  @NonNull
  public final TextView summaryOrderFreight;

  @NonNull
  public final TextView summaryOrderFreightValue;

  @NonNull
  public final TextView summaryOrderQuantity;

  @NonNull
  public final TextView summaryOrderQuantityValue;

  @NonNull
  public final TextView summaryOrderSubtotal;

  @NonNull
  public final TextView summaryOrderSubtotalValue;

  @NonNull
  public final TextView summaryOrderTotal;

  @NonNull
  public final TextView summaryOrderTotalValue;

  @NonNull
  public final TextView summaryOrderWeight;

  @NonNull
  public final TextView summaryOrderWeightValue;

  @NonNull
  public final TextView txtAddressChurch;

  @NonNull
  public final TextView txtAddressName;

  @NonNull
  public final TextView txtAddressSubtitle;

  @NonNull
  public final TextView txtCupomSubtitle;

  @NonNull
  public final TextView txtNumberCupom;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Declared with the plain View type, so only View methods are available on it without a cast.
   * The lookup in bind accepts any view class for this id.
   */
  @NonNull
  public final View vwDividerAddress;

  @NonNull
  public final View vwDividerChurch;

  @NonNull
  public final View vwDividerCupom;

  @NonNull
  public final View vwDividerCupomTop;

  @NonNull
  public final View vwTypeNormal;

  @NonNull
  public final View vwTypeSedex;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share the
   * TextView type, so swapping two of them in bind's call would still compile yet wire a field to
   * the wrong view. The parameter order must be kept in step with the call at the end of bind.
   */
  private ItemProductOrderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeTextView, @NonNull RelativeLayout btnSendTypeNormal,
      @NonNull RelativeLayout btnSendTypeSedex, @NonNull MaterialButton buttonContinueShopping,
      @NonNull RelativeLayout buttonSelectAddress, @NonNull RelativeLayout buttonSelectChurch,
      @NonNull RelativeLayout buttonSelectCupom, @NonNull LinearLayout footerOrder,
      @NonNull ImageView imgInfoCupom, @NonNull ImageView imgSetaAddress,
      @NonNull ImageView imgSetaChurch, @NonNull ImageView imgSetaCupom,
      @NonNull RecyclerView recyclerViewSendTypeMana, @NonNull LinearLayout sendType,
      @NonNull TextView sendTypeLeftNormalValue, @NonNull TextView sendTypeNormal,
      @NonNull TextView sendTypeNormalDays, @NonNull LinearLayout sendTypeSection,
      @NonNull TextView sendTypeSedex, @NonNull TextView sendTypeSedexDays,
      @NonNull TextView sendTypeSedexValue, @NonNull TextView summaryOrder,
      @NonNull TextView summaryOrderDiscount, @NonNull TextView summaryOrderDiscountValue,
      @NonNull TextView summaryOrderFreight, @NonNull TextView summaryOrderFreightValue,
      @NonNull TextView summaryOrderQuantity, @NonNull TextView summaryOrderQuantityValue,
      @NonNull TextView summaryOrderSubtotal, @NonNull TextView summaryOrderSubtotalValue,
      @NonNull TextView summaryOrderTotal, @NonNull TextView summaryOrderTotalValue,
      @NonNull TextView summaryOrderWeight, @NonNull TextView summaryOrderWeightValue,
      @NonNull TextView txtAddressChurch, @NonNull TextView txtAddressName,
      @NonNull TextView txtAddressSubtitle, @NonNull TextView txtCupomSubtitle,
      @NonNull TextView txtNumberCupom, @NonNull TextView txtSubtitle,
      @NonNull View vwDividerAddress, @NonNull View vwDividerChurch,
      @NonNull View vwDividerCupom, @NonNull View vwDividerCupomTop,
      @NonNull View vwTypeNormal, @NonNull View vwTypeSedex) {
    // No checks are made here; the constructor relies on bind having already rejected nulls.
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.btnSendTypeNormal = btnSendTypeNormal;
    this.btnSendTypeSedex = btnSendTypeSedex;
    this.buttonContinueShopping = buttonContinueShopping;
    this.buttonSelectAddress = buttonSelectAddress;
    this.buttonSelectChurch = buttonSelectChurch;
    this.buttonSelectCupom = buttonSelectCupom;
    this.footerOrder = footerOrder;
    this.imgInfoCupom = imgInfoCupom;
    this.imgSetaAddress = imgSetaAddress;
    this.imgSetaChurch = imgSetaChurch;
    this.imgSetaCupom = imgSetaCupom;
    this.recyclerViewSendTypeMana = recyclerViewSendTypeMana;
    this.sendType = sendType;
    this.sendTypeLeftNormalValue = sendTypeLeftNormalValue;
    this.sendTypeNormal = sendTypeNormal;
    this.sendTypeNormalDays = sendTypeNormalDays;
    this.sendTypeSection = sendTypeSection;
    this.sendTypeSedex = sendTypeSedex;
    this.sendTypeSedexDays = sendTypeSedexDays;
    this.sendTypeSedexValue = sendTypeSedexValue;
    this.summaryOrder = summaryOrder;
    this.summaryOrderDiscount = summaryOrderDiscount;
    this.summaryOrderDiscountValue = summaryOrderDiscountValue;
    this.summaryOrderFreight = summaryOrderFreight;
    this.summaryOrderFreightValue = summaryOrderFreightValue;
    this.summaryOrderQuantity = summaryOrderQuantity;
    this.summaryOrderQuantityValue = summaryOrderQuantityValue;
    this.summaryOrderSubtotal = summaryOrderSubtotal;
    this.summaryOrderSubtotalValue = summaryOrderSubtotalValue;
    this.summaryOrderTotal = summaryOrderTotal;
    this.summaryOrderTotalValue = summaryOrderTotalValue;
    this.summaryOrderWeight = summaryOrderWeight;
    this.summaryOrderWeightValue = summaryOrderWeightValue;
    this.txtAddressChurch = txtAddressChurch;
    this.txtAddressName = txtAddressName;
    this.txtAddressSubtitle = txtAddressSubtitle;
    this.txtCupomSubtitle = txtCupomSubtitle;
    this.txtNumberCupom = txtNumberCupom;
    this.txtSubtitle = txtSubtitle;
    this.vwDividerAddress = vwDividerAddress;
    this.vwDividerChurch = vwDividerChurch;
    this.vwDividerCupom = vwDividerCupom;
    this.vwDividerCupomTop = vwDividerCupomTop;
    this.vwTypeNormal = vwTypeNormal;
    this.vwTypeSedex = vwTypeSedex;
  }

  /**
   * Returns the stored root on every call. The return type is narrowed from View to LinearLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from and the layout
   * root's layout_ attributes are dropped. Use the three-argument form when the view will live in
   * a known parent.
   */
  @NonNull
  public static ItemProductOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create layout params for the root. attachToRoot is
    // false, so the inflater returns the inflated view itself rather than the parent. Attaching is
    // done by hand below, which keeps the binding's root the layout's own LinearLayout in both
    // cases.
    View root = inflater.inflate(R.layout.item_product_order_footer, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check ids; bind is where a layout that lacks one of the expected
    // views is detected.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it came from this layout. The lookups run
   * before the cast to LinearLayout. A root of another class that still holds all 46 ids therefore
   * fails with a ClassCastException at the constructor call, not with the missing-view message.
   */
  @NonNull
  public static ItemProductOrderFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order and stop at the first failure. If both badge_text_view and
    // vw_type_sedex were absent, the message would name only badge_text_view.
    missingId: {
      id = R.id.badge_text_view;
      // findChildViewById searches the views below rootView and skips rootView itself, so none of
      // these ids can be matched by the root.
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.btn_send_type_normal;
      RelativeLayout btnSendTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTypeNormal == null) {
        break missingId;
      }

      id = R.id.btn_send_type_sedex;
      RelativeLayout btnSendTypeSedex = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTypeSedex == null) {
        break missingId;
      }

      id = R.id.button_continue_shopping;
      // The lookup is generic and its result is cast by the assignment. A view with this id that
      // is not a MaterialButton throws ClassCastException here instead of being reported as
      // missing. The same holds for every typed lookup in this method.
      MaterialButton buttonContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueShopping == null) {
        break missingId;
      }

      id = R.id.button_select_address;
      RelativeLayout buttonSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectAddress == null) {
        break missingId;
      }

      id = R.id.button_select_church;
      RelativeLayout buttonSelectChurch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectChurch == null) {
        break missingId;
      }

      id = R.id.button_select_cupom;
      RelativeLayout buttonSelectCupom = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCupom == null) {
        break missingId;
      }

      // Found below the root, so this LinearLayout is a separate view from the one getRoot
      // returns.
      id = R.id.footer_order;
      LinearLayout footerOrder = ViewBindings.findChildViewById(rootView, id);
      if (footerOrder == null) {
        break missingId;
      }

      id = R.id.img_info_cupom;
      ImageView imgInfoCupom = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoCupom == null) {
        break missingId;
      }

      id = R.id.img_seta_address;
      ImageView imgSetaAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaAddress == null) {
        break missingId;
      }

      id = R.id.img_seta_church;
      ImageView imgSetaChurch = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaChurch == null) {
        break missingId;
      }

      id = R.id.img_seta_cupom;
      ImageView imgSetaCupom = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaCupom == null) {
        break missingId;
      }

      id = R.id.recycler_view_send_type_mana;
      RecyclerView recyclerViewSendTypeMana = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSendTypeMana == null) {
        break missingId;
      }

      id = R.id.send_type;
      LinearLayout sendType = ViewBindings.findChildViewById(rootView, id);
      if (sendType == null) {
        break missingId;
      }

      id = R.id.send_type_left_normal_value;
      TextView sendTypeLeftNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeLeftNormalValue == null) {
        break missingId;
      }

      id = R.id.send_type_normal;
      TextView sendTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeNormal == null) {
        break missingId;
      }

      id = R.id.send_type_normal_days;
      TextView sendTypeNormalDays = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeNormalDays == null) {
        break missingId;
      }

      id = R.id.send_type_section;
      LinearLayout sendTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeSection == null) {
        break missingId;
      }

      id = R.id.send_type_sedex;
      TextView sendTypeSedex = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeSedex == null) {
        break missingId;
      }

      id = R.id.send_type_sedex_days;
      TextView sendTypeSedexDays = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeSedexDays == null) {
        break missingId;
      }

      id = R.id.send_type_sedex_value;
      TextView sendTypeSedexValue = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeSedexValue == null) {
        break missingId;
      }

      id = R.id.summary_order;
      TextView summaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrder == null) {
        break missingId;
      }

      id = R.id.summary_order_discount;
      TextView summaryOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderDiscount == null) {
        break missingId;
      }

      id = R.id.summary_order_discount_value;
      TextView summaryOrderDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderDiscountValue == null) {
        break missingId;
      }

      id = R.id.summary_order_freight;
      TextView summaryOrderFreight = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderFreight == null) {
        break missingId;
      }

      id = R.id.summary_order_freight_value;
      TextView summaryOrderFreightValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderFreightValue == null) {
        break missingId;
      }

      id = R.id.summary_order_quantity;
      TextView summaryOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderQuantity == null) {
        break missingId;
      }

      id = R.id.summary_order_quantity_value;
      TextView summaryOrderQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderQuantityValue == null) {
        break missingId;
      }

      id = R.id.summary_order_subtotal;
      TextView summaryOrderSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderSubtotal == null) {
        break missingId;
      }

      id = R.id.summary_order_subtotal_value;
      TextView summaryOrderSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderSubtotalValue == null) {
        break missingId;
      }

      id = R.id.summary_order_total;
      TextView summaryOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderTotal == null) {
        break missingId;
      }

      id = R.id.summary_order_total_value;
      TextView summaryOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.summary_order_weight;
      TextView summaryOrderWeight = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderWeight == null) {
        break missingId;
      }

      id = R.id.summary_order_weight_value;
      TextView summaryOrderWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryOrderWeightValue == null) {
        break missingId;
      }

      id = R.id.txt_address_church;
      TextView txtAddressChurch = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressChurch == null) {
        break missingId;
      }

      id = R.id.txt_address_name;
      TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      id = R.id.txt_address_subtitle;
      TextView txtAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_cupom_subtitle;
      TextView txtCupomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_number_cupom;
      TextView txtNumberCupom = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberCupom == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.vw_divider_address;
      View vwDividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerAddress == null) {
        break missingId;
      }

      id = R.id.vw_divider_church;
      View vwDividerChurch = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerChurch == null) {
        break missingId;
      }

      id = R.id.vw_divider_cupom;
      View vwDividerCupom = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerCupom == null) {
        break missingId;
      }

      id = R.id.vw_divider_cupom_top;
      View vwDividerCupomTop = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerCupomTop == null) {
        break missingId;
      }

      id = R.id.vw_type_normal;
      View vwTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (vwTypeNormal == null) {
        break missingId;
      }

      id = R.id.vw_type_sedex;
      View vwTypeSedex = ViewBindings.findChildViewById(rootView, id);
      if (vwTypeSedex == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded. The LinearLayout cast happens here, after
      // them, and the arguments must match the constructor's parameters one for one.
      return new ItemProductOrderFooterBinding((LinearLayout) rootView, badgeTextView,
          btnSendTypeNormal, btnSendTypeSedex, buttonContinueShopping, buttonSelectAddress,
          buttonSelectChurch, buttonSelectCupom, footerOrder, imgInfoCupom, imgSetaAddress,
          imgSetaChurch, imgSetaCupom, recyclerViewSendTypeMana, sendType, sendTypeLeftNormalValue,
          sendTypeNormal, sendTypeNormalDays, sendTypeSection, sendTypeSedex, sendTypeSedexDays,
          sendTypeSedexValue, summaryOrder, summaryOrderDiscount, summaryOrderDiscountValue,
          summaryOrderFreight, summaryOrderFreightValue, summaryOrderQuantity,
          summaryOrderQuantityValue, summaryOrderSubtotal, summaryOrderSubtotalValue,
          summaryOrderTotal, summaryOrderTotalValue, summaryOrderWeight, summaryOrderWeightValue,
          txtAddressChurch, txtAddressName, txtAddressSubtitle, txtCupomSubtitle, txtNumberCupom,
          txtSubtitle, vwDividerAddress, vwDividerChurch, vwDividerCupom, vwDividerCupomTop,
          vwTypeNormal, vwTypeSedex);
    }
    // This is reached only through a break. getResourceName turns the numeric id into
    // package:type/entry form, e.g. br.com.ralrilia.ecommerce:id/badge_text_view, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException. It passes out through both
    // inflate overloads to their caller without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

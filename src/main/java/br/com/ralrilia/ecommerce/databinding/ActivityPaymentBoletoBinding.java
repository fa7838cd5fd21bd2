/*
 * Wraps the activity_payment_boleto layout so callers reach its views through typed final fields
 * instead of looking each one up by id. Either inflate variant builds the layout and passes the
 * root to bind. bind finds each required child by id and stops at the first one that is absent.
 * Only when all are found does it call the private constructor, so a built instance holds no null
 * view. The root must be a CoordinatorLayout, and it serves as both getRoot's value and the
 * coordinator field. Nothing is cached: every bind call repeats all lookups and returns a new
 * object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPaymentBoletoBinding implements ViewBinding {
  /**
   * This field is private, but the same object is also public as coordinator, because bind passes
   * rootView for both arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnPaymentBoletoData;

  @NonNull
  public final MaterialButton btnReceiptView;

  @NonNull
  public final MaterialButton buttonBoletoFinishPurchase;

  @NonNull
  public final MaterialButton buttonGerarBoletoPurchase;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout footerOrder;

  @NonNull
  public final ImageView imgPaymentBoletoCopy;

  @NonNull
  public final ImageView imgPaymentBoletoOpen;

  @NonNull
  public final ProgressBar progressPayment;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textBoleto;

  @NonNull
  public final Toolbar toolbarPaymentBoleto;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtBoletosDetails;

  @NonNull
  public final TextView txtPaymentBoletoName;

  @NonNull
  public final TextView txtPaymentBoletoSubtitle;

  @NonNull
  public final TextView txtSummaryFinishFreight;

  @NonNull
  public final TextView txtSummaryFinishFreightValue;

  @NonNull
  public final TextView txtSummaryFinishOrder;

  @NonNull
  public final TextView txtSummaryFinishSubtotal;

  @NonNull
  public final TextView txtSummaryFinishSubtotalValue;

  @NonNull
  public final TextView txtSummaryFinishTotal;

  @NonNull
  public final TextView txtSummaryFinishTotalValue;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final LinearLayout viewTopHeader;

  /**
   * Declared as plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View vwDividerBoleto;

  private ActivityPaymentBoletoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnPaymentBoletoData,
      @NonNull MaterialButton btnReceiptView, @NonNull MaterialButton buttonBoletoFinishPurchase,
      @NonNull MaterialButton buttonGerarBoletoPurchase, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout footerOrder, @NonNull ImageView imgPaymentBoletoCopy,
      @NonNull ImageView imgPaymentBoletoOpen, @NonNull ProgressBar progressPayment,
      @NonNull NestedScrollView scroll, @NonNull TextView textBoleto,
      @NonNull Toolbar toolbarPaymentBoleto, @NonNull Toolbar toolbarSecondary,
      @NonNull TextView txtBoletosDetails, @NonNull TextView txtPaymentBoletoName,
      @NonNull TextView txtPaymentBoletoSubtitle, @NonNull TextView txtSummaryFinishFreight,
      @NonNull TextView txtSummaryFinishFreightValue, @NonNull TextView txtSummaryFinishOrder,
      @NonNull TextView txtSummaryFinishSubtotal, @NonNull TextView txtSummaryFinishSubtotalValue,
      @NonNull TextView txtSummaryFinishTotal, @NonNull TextView txtSummaryFinishTotalValue,
      @NonNull RelativeLayout viewMain, @NonNull LinearLayout viewTopHeader,
      @NonNull View vwDividerBoleto) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPaymentBoletoData = btnPaymentBoletoData;
    this.btnReceiptView = btnReceiptView;
    this.buttonBoletoFinishPurchase = buttonBoletoFinishPurchase;
    this.buttonGerarBoletoPurchase = buttonGerarBoletoPurchase;
    this.coordinator = coordinator;
    this.footerOrder = footerOrder;
    this.imgPaymentBoletoCopy = imgPaymentBoletoCopy;
    this.imgPaymentBoletoOpen = imgPaymentBoletoOpen;
    this.progressPayment = progressPayment;
    this.scroll = scroll;
    this.textBoleto = textBoleto;
    this.toolbarPaymentBoleto = toolbarPaymentBoleto;
    this.toolbarSecondary = toolbarSecondary;
    this.txtBoletosDetails = txtBoletosDetails;
    this.txtPaymentBoletoName = txtPaymentBoletoName;
    this.txtPaymentBoletoSubtitle = txtPaymentBoletoSubtitle;
    this.txtSummaryFinishFreight = txtSummaryFinishFreight;
    this.txtSummaryFinishFreightValue = txtSummaryFinishFreightValue;
    this.txtSummaryFinishOrder = txtSummaryFinishOrder;
    this.txtSummaryFinishSubtotal = txtSummaryFinishSubtotal;
    this.txtSummaryFinishSubtotalValue = txtSummaryFinishSubtotalValue;
    this.txtSummaryFinishTotal = txtSummaryFinishTotal;
    this.txtSummaryFinishTotalValue = txtSummaryFinishTotalValue;
    this.viewMain = viewMain;
    this.viewTopHeader = viewTopHeader;
    this.vwDividerBoleto = vwDividerBoleto;
  }

  /**
   * Returns the CoordinatorLayout that bind received, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. With a null parent the
   * inflater has no container to build layout params from, so the root's own layout_ attributes
   * are not applied.
   */
  @NonNull
  public static ActivityPaymentBoletoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPaymentBoletoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent but still return the inflated root. With true it would return parent instead, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_payment_boleto, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root rather than parent as the value that reaches
      // bind.
      parent.addView(root);
    }
    // Any missing child throws here, even though root may already have been added to parent above.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, not only one inflated by this class.
   * Lookups run in field order, and the first absent id is the one reported. A view that is found
   * but has the wrong class fails the implicit generic cast with ClassCastException instead.
   */
  @NonNull
  public static ActivityPaymentBoletoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Each break skips the return and lands on the
    // error code below, with id still holding the id that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_payment_boleto_data;
      RelativeLayout btnPaymentBoletoData = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentBoletoData == null) {
        break missingId;
      }

      id = R.id.btnReceiptView;
      MaterialButton btnReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiptView == null) {
        break missingId;
      }

      id = R.id.button_boleto_finish_purchase;
      MaterialButton buttonBoletoFinishPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoletoFinishPurchase == null) {
        break missingId;
      }

      id = R.id.button_gerar_boleto_purchase;
      MaterialButton buttonGerarBoletoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonGerarBoletoPurchase == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here. That happens only after the five
      // lookups above have succeeded; a view missing among them is reported first as a missing id.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.footer_order;
      LinearLayout footerOrder = ViewBindings.findChildViewById(rootView, id);
      if (footerOrder == null) {
        break missingId;
      }

      id = R.id.img_payment_boleto_copy;
      ImageView imgPaymentBoletoCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentBoletoCopy == null) {
        break missingId;
      }

      id = R.id.img_payment_boleto_open;
      ImageView imgPaymentBoletoOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentBoletoOpen == null) {
        break missingId;
      }

      id = R.id.progressPayment;
      ProgressBar progressPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressPayment == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_boleto;
      TextView textBoleto = ViewBindings.findChildViewById(rootView, id);
      if (textBoleto == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_boleto;
      Toolbar toolbarPaymentBoleto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentBoleto == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txt_boletos_details;
      TextView txtBoletosDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBoletosDetails == null) {
        break missingId;
      }

      id = R.id.txt_payment_boleto_name;
      TextView txtPaymentBoletoName = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentBoletoName == null) {
        break missingId;
      }

      id = R.id.txt_payment_boleto_subtitle;
      TextView txtPaymentBoletoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentBoletoSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_freight;
      TextView txtSummaryFinishFreight = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishFreight == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_freight_value;
      TextView txtSummaryFinishFreightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishFreightValue == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_order;
      TextView txtSummaryFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishOrder == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal;
      TextView txtSummaryFinishSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal_value;
      TextView txtSummaryFinishSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotalValue == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total;
      TextView txtSummaryFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total_value;
      TextView txtSummaryFinishTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotalValue == null) {
        break missingId;
      }

      id = R.id.view_main;
      RelativeLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_top_header;
      LinearLayout viewTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHeader == null) {
        break missingId;
      }

      id = R.id.vw_divider_boleto;
      // No narrower type is asked for, so unlike the lookups above, no cast can fail at this step.
      View vwDividerBoleto = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerBoleto == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again for the root field, so
      // it and coordinator are the same object.
      return new ActivityPaymentBoletoBinding((CoordinatorLayout) rootView, appBarLayout,
          btnPaymentBoletoData, btnReceiptView, buttonBoletoFinishPurchase,
          buttonGerarBoletoPurchase, coordinator, footerOrder, imgPaymentBoletoCopy,
          imgPaymentBoletoOpen, progressPayment, scroll, textBoleto, toolbarPaymentBoleto,
          toolbarSecondary, txtBoletosDetails, txtPaymentBoletoName, txtPaymentBoletoSubtitle,
          txtSummaryFinishFreight, txtSummaryFinishFreightValue, txtSummaryFinishOrder,
          txtSummaryFinishSubtotal, txtSummaryFinishSubtotalValue, txtSummaryFinishTotal,
          txtSummaryFinishTotalValue, viewMain, viewTopHeader, vwDividerBoleto);
    }
    // getResourceName gives the full package:type/entry name, so the message names the resource
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets bind keep its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

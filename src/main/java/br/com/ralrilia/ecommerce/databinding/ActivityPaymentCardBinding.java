/*
 * Gives typed access to the views of the activity_payment_card layout, whose root must be a
 * CoordinatorLayout. Either inflate variant creates the hierarchy and hands its root to bind. bind
 * looks up each required child id in a fixed order and throws on the first one missing. Only when
 * all are present does it call the private constructor, so every public field of a returned
 * instance is non-null. The root is exposed twice, through getRoot and the coordinator field, and
 * each bind call repeats all lookups and returns a new object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public final class ActivityPaymentCardBinding implements ViewBinding {
  /**
   * Private, though the same object is publicly reachable as coordinator, because bind passes
   * rootView into both slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnReceiptView;

  @NonNull
  public final MaterialButton buttonCardFinishPurchase;

  @NonNull
  public final MaterialButton buttonFinishPurchase;

  /**
   * Filled by casting the root view itself, not by an id lookup, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Held as a Spinner. bind's assignment casts the found view to Spinner, so another widget class
   * under this id throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final Spinner edtFinishStallments;

  /**
   * The same cast rule applies: the view under this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText edtSecurityCode;

  @NonNull
  public final LinearLayout footerOrder;

  @NonNull
  public final ProgressBar progressPayment;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarPaymentCard;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtFinishStallments;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSecurityCode;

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

  private ActivityPaymentCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnReceiptView,
      @NonNull MaterialButton buttonCardFinishPurchase,
      @NonNull MaterialButton buttonFinishPurchase, @NonNull CoordinatorLayout coordinator,
      @NonNull Spinner edtFinishStallments, @NonNull EditText edtSecurityCode,
      @NonNull LinearLayout footerOrder, @NonNull ProgressBar progressPayment,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbarPaymentCard,
      @NonNull Toolbar toolbarSecondary, @NonNull TextView txtFinishStallments,
      @NonNull TextView txtInfo, @NonNull TextView txtSecurityCode,
      @NonNull TextView txtSummaryFinishFreight, @NonNull TextView txtSummaryFinishFreightValue,
      @NonNull TextView txtSummaryFinishOrder, @NonNull TextView txtSummaryFinishSubtotal,
      @NonNull TextView txtSummaryFinishSubtotalValue, @NonNull TextView txtSummaryFinishTotal,
      @NonNull TextView txtSummaryFinishTotalValue, @NonNull RelativeLayout viewMain,
      @NonNull LinearLayout viewTopHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnReceiptView = btnReceiptView;
    this.buttonCardFinishPurchase = buttonCardFinishPurchase;
    this.buttonFinishPurchase = buttonFinishPurchase;
    this.coordinator = coordinator;
    this.edtFinishStallments = edtFinishStallments;
    this.edtSecurityCode = edtSecurityCode;
    this.footerOrder = footerOrder;
    this.progressPayment = progressPayment;
    this.scroll = scroll;
    this.toolbarPaymentCard = toolbarPaymentCard;
    this.toolbarSecondary = toolbarSecondary;
    this.txtFinishStallments = txtFinishStallments;
    this.txtInfo = txtInfo;
    this.txtSecurityCode = txtSecurityCode;
    this.txtSummaryFinishFreight = txtSummaryFinishFreight;
    this.txtSummaryFinishFreightValue = txtSummaryFinishFreightValue;
    this.txtSummaryFinishOrder = txtSummaryFinishOrder;
    this.txtSummaryFinishSubtotal = txtSummaryFinishSubtotal;
    this.txtSummaryFinishSubtotalValue = txtSummaryFinishSubtotalValue;
    this.txtSummaryFinishTotal = txtSummaryFinishTotal;
    this.txtSummaryFinishTotalValue = txtSummaryFinishTotalValue;
    this.viewMain = viewMain;
    this.viewTopHeader = viewTopHeader;
  }

  /**
   * Narrows ViewBinding's View return to CoordinatorLayout, so the caller gets the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Without a parent, the inflater ignores the root
   * element's layout_ attributes, having no container to build params for.
   */
  @NonNull
  public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since parent.addView is invoked on it
   * unconditionally.
   */
  @NonNull
  public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params, while the return value
    // stays the inflated root. Attaching inside inflate would return parent, which bind would then
    // search instead.
    View root = inflater.inflate(R.layout.activity_payment_card, parent, false);
    // Attaching by hand afterwards keeps root as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, this throws even though root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view holding the expected ids, not only one inflated here. The first missing id in
   * field order is reported by name. A view present under the right id but of the wrong class
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block early and skips the return, so control falls through to the
    // error code below with id still set to the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnReceiptView;
      MaterialButton btnReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiptView == null) {
        break missingId;
      }

      id = R.id.button_card_finish_purchase;
      MaterialButton buttonCardFinishPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardFinishPurchase == null) {
        break missingId;
      }

      id = R.id.button_finish_purchase;
      MaterialButton buttonFinishPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishPurchase == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, but only after the four lookups
      // above succeed; a miss among them is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.edt_finish_stallments;
      Spinner edtFinishStallments = ViewBindings.findChildViewById(rootView, id);
      if (edtFinishStallments == null) {
        break missingId;
      }

      id = R.id.edt_security_code;
      EditText edtSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSecurityCode == null) {
        break missingId;
      }

      id = R.id.footer_order;
      LinearLayout footerOrder = ViewBindings.findChildViewById(rootView, id);
      if (footerOrder == null) {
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

      id = R.id.toolbar_payment_card;
      Toolbar toolbarPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentCard == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txt_finish_stallments;
      TextView txtFinishStallments = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishStallments == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_security_code;
      TextView txtSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityCode == null) {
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

      // Runs only when every lookup returned a view. rootView is cast again for the root field, so
      // it matches coordinator.
      return new ActivityPaymentCardBinding((CoordinatorLayout) rootView, appBarLayout,
          btnReceiptView, buttonCardFinishPurchase, buttonFinishPurchase, coordinator,
          edtFinishStallments, edtSecurityCode, footerOrder, progressPayment, scroll,
          toolbarPaymentCard, toolbarSecondary, txtFinishStallments, txtInfo, txtSecurityCode,
          txtSummaryFinishFreight, txtSummaryFinishFreightValue, txtSummaryFinishOrder,
          txtSummaryFinishSubtotal, txtSummaryFinishSubtotalValue, txtSummaryFinishTotal,
          txtSummaryFinishTotalValue, viewMain, viewTopHeader);
    }
    // Converts the failing int id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

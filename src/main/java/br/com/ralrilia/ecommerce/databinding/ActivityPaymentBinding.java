/*
 * Gives typed references to every view in the activity_payment layout, so callers reach each child
 * once instead of searching the tree again. The two inflate methods build the view tree and pass
 * it to bind. bind finds each child by ID, stops at the first one missing, and otherwise hands all
 * of them to the private constructor. The root must be a CoordinatorLayout; it is returned by
 * getRoot and also stored as coordinator. Every field is final and set once, so a binding never
 * changes after bind returns it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can ask for the root view. Because the constructor is
 * private, instances come only from bind, either directly or through inflate.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Top of the bound tree. It stays private and is exposed through getRoot, whose return type is
   * narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnPaymentBoletoDetails;

  @NonNull
  public final RelativeLayout btnPaymentDetails;

  @NonNull
  public final RelativeLayout btnPaymentPixDetails;

  @NonNull
  public final MaterialButton buttonContinuePayment;

  /**
   * Holds the same object as rootView, because bind takes both from the one root view; it is not a
   * child found by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgBankslipPaymentSeta;

  @NonNull
  public final ImageView imgBoletoFavorite;

  @NonNull
  public final ImageView imgCardFavorite;

  @NonNull
  public final ImageView imgCardPaymentSeta;

  @NonNull
  public final ImageView imgPixFavorite;

  @NonNull
  public final ImageView imgPixPaymentSeta;

  @NonNull
  public final LinearLayout linearLayoutBoleto;

  @NonNull
  public final LinearLayout linearLayoutCard;

  @NonNull
  public final LinearLayout linearLayoutPix;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerPayments;

  @NonNull
  public final RecyclerView recyclerViewSeeSellers;

  @NonNull
  public final TextView sectionPaymentBoleto;

  @NonNull
  public final TextView sectionPaymentCard;

  @NonNull
  public final TextView sectionPaymentPix;

  @NonNull
  public final TextView sectionSupportPayment;

  @NonNull
  public final LinearLayout seeSellers;

  @NonNull
  public final Toolbar toolbarPayment;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtPaymentBoletoName;

  @NonNull
  public final TextView txtPaymentBoletoSubtitle;

  @NonNull
  public final TextView txtPaymentName;

  @NonNull
  public final TextView txtPaymentPixName;

  @NonNull
  public final TextView txtPaymentPixSubtitle;

  @NonNull
  public final TextView txtPaymentSubtitle;

  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwDividerBoleto;

  @NonNull
  public final View vwDividerPix;

  /**
   * Only stores references and does no checks, relying on bind to have rejected every null first.
   * The parameter order must match the argument order in bind. Many parameters share a type, such
   * as the three RelativeLayouts or the six ImageViews, so a swapped pair would still compile but
   * wire the wrong view to a field.
   */
  private ActivityPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnPaymentBoletoDetails,
      @NonNull RelativeLayout btnPaymentDetails, @NonNull RelativeLayout btnPaymentPixDetails,
      @NonNull MaterialButton buttonContinuePayment, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imgBankslipPaymentSeta, @NonNull ImageView imgBoletoFavorite,
      @NonNull ImageView imgCardFavorite, @NonNull ImageView imgCardPaymentSeta,
      @NonNull ImageView imgPixFavorite, @NonNull ImageView imgPixPaymentSeta,
      @NonNull LinearLayout linearLayoutBoleto, @NonNull LinearLayout linearLayoutCard,
      @NonNull LinearLayout linearLayoutPix, @NonNull LinearLayout panel,
      @NonNull RecyclerView recyclerPayments, @NonNull RecyclerView recyclerViewSeeSellers,
      @NonNull TextView sectionPaymentBoleto, @NonNull TextView sectionPaymentCard,
      @NonNull TextView sectionPaymentPix, @NonNull TextView sectionSupportPayment,
      @NonNull LinearLayout seeSellers, @NonNull Toolbar toolbarPayment,
      @NonNull Toolbar toolbarSecondary, @NonNull TextView txtPaymentBoletoName,
      @NonNull TextView txtPaymentBoletoSubtitle, @NonNull TextView txtPaymentName,
      @NonNull TextView txtPaymentPixName, @NonNull TextView txtPaymentPixSubtitle,
      @NonNull TextView txtPaymentSubtitle, @NonNull View vwDivider,
      @NonNull View vwDividerBoleto, @NonNull View vwDividerPix) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPaymentBoletoDetails = btnPaymentBoletoDetails;
    this.btnPaymentDetails = btnPaymentDetails;
    this.btnPaymentPixDetails = btnPaymentPixDetails;
    this.buttonContinuePayment = buttonContinuePayment;
    // Same object as the rootView assignment above, since bind passes the root for both
    // parameters.
    this.coordinator = coordinator;
    this.imgBankslipPaymentSeta = imgBankslipPaymentSeta;
    this.imgBoletoFavorite = imgBoletoFavorite;
    this.imgCardFavorite = imgCardFavorite;
    this.imgCardPaymentSeta = imgCardPaymentSeta;
    this.imgPixFavorite = imgPixFavorite;
    this.imgPixPaymentSeta = imgPixPaymentSeta;
    this.linearLayoutBoleto = linearLayoutBoleto;
    this.linearLayoutCard = linearLayoutCard;
    this.linearLayoutPix = linearLayoutPix;
    this.panel = panel;
    this.recyclerPayments = recyclerPayments;
    this.recyclerViewSeeSellers = recyclerViewSeeSellers;
    this.sectionPaymentBoleto = sectionPaymentBoleto;
    this.sectionPaymentCard = sectionPaymentCard;
    this.sectionPaymentPix = sectionPaymentPix;
    this.sectionSupportPayment = sectionSupportPayment;
    this.seeSellers = seeSellers;
    this.toolbarPayment = toolbarPayment;
    this.toolbarSecondary = toolbarSecondary;
    this.txtPaymentBoletoName = txtPaymentBoletoName;
    this.txtPaymentBoletoSubtitle = txtPaymentBoletoSubtitle;
    this.txtPaymentName = txtPaymentName;
    this.txtPaymentPixName = txtPaymentPixName;
    this.txtPaymentPixSubtitle = txtPaymentPixSubtitle;
    this.txtPaymentSubtitle = txtPaymentSubtitle;
    this.vwDivider = vwDivider;
    this.vwDividerBoleto = vwDividerBoleto;
    this.vwDividerPix = vwDividerPix;
  }

  /**
   * Returns the stored root on every call and creates nothing new; the covariant return type
   * spares callers a cast from View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent for layout params and choose whether the root is added to it.
   * With attachToParent true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when the caller asked to attach. Passing true would make
    // the inflater return the parent instead of the layout's root, and bind would then search and
    // cast the wrong view. Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate. A missing ID ends in
   * NullPointerException. A root that is not a CoordinatorLayout ends in ClassCastException, but
   * only once the first five lookups have succeeded.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Every path that finds all views returns inside this labeled block. A break skips that return
    // and falls through to the throw below, with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup, not after, so that after a break it names the view that
      // failed rather than the last one found.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the type of the local variable. A
      // view of the wrong class under this ID fails with ClassCastException at the assignment, not
      // at the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_payment_boleto_details;
      RelativeLayout btnPaymentBoletoDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentBoletoDetails == null) {
        break missingId;
      }

      id = R.id.btn_payment_details;
      RelativeLayout btnPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetails == null) {
        break missingId;
      }

      id = R.id.btn_payment_pix_details;
      RelativeLayout btnPaymentPixDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentPixDetails == null) {
        break missingId;
      }

      id = R.id.button_continue_payment;
      MaterialButton buttonContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinuePayment == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This cast comes after the first five checks, so a
      // layout missing appBarLayout reports that missing ID before the wrong root type could
      // surface.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.img_bankslip_payment_seta;
      ImageView imgBankslipPaymentSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgBankslipPaymentSeta == null) {
        break missingId;
      }

      id = R.id.img_boleto_favorite;
      ImageView imgBoletoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgBoletoFavorite == null) {
        break missingId;
      }

      id = R.id.img_card_favorite;
      ImageView imgCardFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgCardFavorite == null) {
        break missingId;
      }

      id = R.id.img_card_payment_seta;
      ImageView imgCardPaymentSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPaymentSeta == null) {
        break missingId;
      }

      id = R.id.img_pix_favorite;
      ImageView imgPixFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgPixFavorite == null) {
        break missingId;
      }

      id = R.id.img_pix_payment_seta;
      ImageView imgPixPaymentSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgPixPaymentSeta == null) {
        break missingId;
      }

      id = R.id.linearLayoutBoleto;
      LinearLayout linearLayoutBoleto = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBoleto == null) {
        break missingId;
      }

      id = R.id.linearLayoutCard;
      LinearLayout linearLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCard == null) {
        break missingId;
      }

      id = R.id.linearLayoutPix;
      LinearLayout linearLayoutPix = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPix == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // recycler_payments and recyclerViewSeeSellers must both be androidx RecyclerView instances
      // for the casts in these lookups to succeed.
      id = R.id.recycler_payments;
      RecyclerView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayments == null) {
        break missingId;
      }

      id = R.id.recyclerViewSeeSellers;
      RecyclerView recyclerViewSeeSellers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeeSellers == null) {
        break missingId;
      }

      id = R.id.section_payment_boleto;
      TextView sectionPaymentBoleto = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaymentBoleto == null) {
        break missingId;
      }

      id = R.id.section_payment_card;
      TextView sectionPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaymentCard == null) {
        break missingId;
      }

      id = R.id.section_payment_pix;
      TextView sectionPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaymentPix == null) {
        break missingId;
      }

      id = R.id.section_support_payment;
      TextView sectionSupportPayment = ViewBindings.findChildViewById(rootView, id);
      if (sectionSupportPayment == null) {
        break missingId;
      }

      id = R.id.seeSellers;
      LinearLayout seeSellers = ViewBindings.findChildViewById(rootView, id);
      if (seeSellers == null) {
        break missingId;
      }

      // Toolbar here is the appcompat class, so a platform android.widget.Toolbar under this ID
      // would fail the cast instead of binding.
      id = R.id.toolbar_payment;
      Toolbar toolbarPayment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayment == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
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

      id = R.id.txt_payment_name;
      TextView txtPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentName == null) {
        break missingId;
      }

      id = R.id.txt_payment_pix_name;
      TextView txtPaymentPixName = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentPixName == null) {
        break missingId;
      }

      id = R.id.txt_payment_pix_subtitle;
      TextView txtPaymentPixSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentPixSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_payment_subtitle;
      TextView txtPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentSubtitle == null) {
        break missingId;
      }

      // These three dividers are typed as plain View, so a view of any class with the matching ID
      // satisfies each lookup.
      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vw_divider_boleto;
      View vwDividerBoleto = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerBoleto == null) {
        break missingId;
      }

      // Last check. Once it passes, every local handed to the constructor is non-null, which is
      // what the @NonNull fields promise.
      id = R.id.vw_divider_pix;
      View vwDividerPix = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerPix == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter while coordinator carries the same
      // object, so both fields end up pointing at one view.
      return new ActivityPaymentBinding((CoordinatorLayout) rootView, appBarLayout,
          btnPaymentBoletoDetails, btnPaymentDetails, btnPaymentPixDetails,
          buttonContinuePayment, coordinator, imgBankslipPaymentSeta, imgBoletoFavorite,
          imgCardFavorite, imgCardPaymentSeta, imgPixFavorite, imgPixPaymentSeta,
          linearLayoutBoleto, linearLayoutCard, linearLayoutPix, panel, recyclerPayments,
          recyclerViewSeeSellers, sectionPaymentBoleto, sectionPaymentCard, sectionPaymentPix,
          sectionSupportPayment, seeSellers, toolbarPayment, toolbarSecondary,
          txtPaymentBoletoName, txtPaymentBoletoSubtitle, txtPaymentName, txtPaymentPixName,
          txtPaymentPixSubtitle, txtPaymentSubtitle, vwDivider, vwDividerBoleto,
          vwDividerPix);
    }
    // Reached only through a break. It turns the numeric ID back into its full resource name so
    // the message says which view is missing, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view only. For example, a layout lacking both panel and
    // vw_divider reports "Missing required view with ID: br.com.ralrilia.ecommerce:id/panel", because
    // panel is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

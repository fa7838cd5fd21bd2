/*
 * Holds typed references to every view of the payment screen layout so callers reach them through
 * fields instead of repeated id lookups. A caller starts with one of the inflate overloads, which
 * build the view tree from activity_payment_pix and pass its root to bind; bind can also be called
 * directly on a tree that already exists. bind searches the tree for each required id in a fixed
 * order, and only if all of them are found does it call the private constructor, which stores them
 * in final fields. The first absent id stops the search and turns into a NullPointerException that
 * names that id, so no instance is ever made with a missing view.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable snapshots of one inflated tree: the fields are final and set once by the
 * constructor, so inflating the layout again needs a new binding rather than reusing an old one.
 */
public final class ActivityPaymentPixBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root can be attached to an activity or parent;
   * it refers to the same object as the public field main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnPaymentPixData;

  @NonNull
  public final MaterialButton btnReceipt;

  @NonNull
  public final MaterialButton btnStore;

  /**
   * Declared as a plain Button, unlike the MaterialButton fields around it; findChildViewById
   * returns whatever type the local asks for, so a layout view of an incompatible class fails with
   * ClassCastException in bind, not here.
   */
  @NonNull
  public final Button cancelPix;

  @NonNull
  public final MaterialButton confirmPix;

  @NonNull
  public final ConstraintLayout constraintExpired;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintPayment;

  @NonNull
  public final ConstraintLayout constraintPaymentSuccess;

  /**
   * countDownTimer and countDownTimer2 are separate views with separate ids; each must be present
   * for bind to succeed, and code that updates one does not touch the other.
   */
  @NonNull
  public final TextView countDownTimer;

  @NonNull
  public final TextView countDownTimer2;

  @NonNull
  public final MaterialButton generatePix;

  @NonNull
  public final ImageView imgPaymentSuccess;

  @NonNull
  public final ImageView imgPixCopy;

  @NonNull
  public final ImageView imgQrcodePix;

  @NonNull
  public final ProgressBar linearProgressBar;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so main and getRoot() return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout orderPix;

  @NonNull
  public final ConstraintLayout paraPix;

  @NonNull
  public final ProgressBar progressPaymentPix;

  @NonNull
  public final ProgressBar progressPix;

  /**
   * textView3 and textView4 keep the names of their layout ids, and like every other field here
   * they are guaranteed non-null once an instance exists.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbarPaymentPix;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtCodePix;

  @NonNull
  public final TextView txtDescriptionExpired;

  @NonNull
  public final TextView txtExpired;

  @NonNull
  public final TextView txtExpiredMessage;

  @NonNull
  public final TextView txtInfoTime;

  @NonNull
  public final TextView txtPaymentSuccess;

  @NonNull
  public final TextView txtPixCopiaCola;

  @NonNull
  public final TextView txtSummaryFinishOrder;

  @NonNull
  public final TextView txtSummaryFinishSedex;

  @NonNull
  public final TextView txtSummaryFinishSedexValuePix;

  @NonNull
  public final TextView txtSummaryFinishSubtotal;

  @NonNull
  public final TextView txtSummaryFinishSubtotalValuePix;

  @NonNull
  public final TextView txtSummaryFinishTotal;

  @NonNull
  public final TextView txtSummaryFinishTotalValuePix;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValuePix;

  @NonNull
  public final ConstraintLayout valuePix;

  @NonNull
  public final View viewDividerExpired;

  @NonNull
  public final View viewDividerExpired2;

  /**
   * Private, so the only way to get an instance is through bind; it does no checks of its own and
   * relies on bind having found every view before calling it, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityPaymentPixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnPaymentPixData,
      @NonNull MaterialButton btnReceipt, @NonNull MaterialButton btnStore,
      @NonNull Button cancelPix, @NonNull MaterialButton confirmPix,
      @NonNull ConstraintLayout constraintExpired, @NonNull ConstraintLayout constraintInfo,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintPayment,
      @NonNull ConstraintLayout constraintPaymentSuccess, @NonNull TextView countDownTimer,
      @NonNull TextView countDownTimer2, @NonNull MaterialButton generatePix,
      @NonNull ImageView imgPaymentSuccess, @NonNull ImageView imgPixCopy,
      @NonNull ImageView imgQrcodePix, @NonNull ProgressBar linearProgressBar,
      @NonNull CoordinatorLayout main, @NonNull RelativeLayout orderPix,
      @NonNull ConstraintLayout paraPix, @NonNull ProgressBar progressPaymentPix,
      @NonNull ProgressBar progressPix, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull Toolbar toolbarPaymentPix, @NonNull Toolbar toolbarSecondary,
      @NonNull TextView txtCodePix, @NonNull TextView txtDescriptionExpired,
      @NonNull TextView txtExpired, @NonNull TextView txtExpiredMessage,
      @NonNull TextView txtInfoTime, @NonNull TextView txtPaymentSuccess,
      @NonNull TextView txtPixCopiaCola, @NonNull TextView txtSummaryFinishOrder,
      @NonNull TextView txtSummaryFinishSedex, @NonNull TextView txtSummaryFinishSedexValuePix,
      @NonNull TextView txtSummaryFinishSubtotal,
      @NonNull TextView txtSummaryFinishSubtotalValuePix,
      @NonNull TextView txtSummaryFinishTotal, @NonNull TextView txtSummaryFinishTotalValuePix,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtValuePix,
      @NonNull ConstraintLayout valuePix, @NonNull View viewDividerExpired,
      @NonNull View viewDividerExpired2) {
    // The first argument becomes the private root while the separate main argument fills the
    // public field; bind passes the same object for both.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPaymentPixData = btnPaymentPixData;
    this.btnReceipt = btnReceipt;
    this.btnStore = btnStore;
    this.cancelPix = cancelPix;
    this.confirmPix = confirmPix;
    this.constraintExpired = constraintExpired;
    this.constraintInfo = constraintInfo;
    this.constraintLayout = constraintLayout;
    this.constraintPayment = constraintPayment;
    this.constraintPaymentSuccess = constraintPaymentSuccess;
    this.countDownTimer = countDownTimer;
    this.countDownTimer2 = countDownTimer2;
    this.generatePix = generatePix;
    this.imgPaymentSuccess = imgPaymentSuccess;
    this.imgPixCopy = imgPixCopy;
    this.imgQrcodePix = imgQrcodePix;
    this.linearProgressBar = linearProgressBar;
    this.main = main;
    this.orderPix = orderPix;
    this.paraPix = paraPix;
    this.progressPaymentPix = progressPaymentPix;
    this.progressPix = progressPix;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbarPaymentPix = toolbarPaymentPix;
    this.toolbarSecondary = toolbarSecondary;
    this.txtCodePix = txtCodePix;
    this.txtDescriptionExpired = txtDescriptionExpired;
    this.txtExpired = txtExpired;
    this.txtExpiredMessage = txtExpiredMessage;
    this.txtInfoTime = txtInfoTime;
    this.txtPaymentSuccess = txtPaymentSuccess;
    this.txtPixCopiaCola = txtPixCopiaCola;
    this.txtSummaryFinishOrder = txtSummaryFinishOrder;
    this.txtSummaryFinishSedex = txtSummaryFinishSedex;
    this.txtSummaryFinishSedexValuePix = txtSummaryFinishSedexValuePix;
    this.txtSummaryFinishSubtotal = txtSummaryFinishSubtotal;
    this.txtSummaryFinishSubtotalValuePix = txtSummaryFinishSubtotalValuePix;
    this.txtSummaryFinishTotal = txtSummaryFinishTotal;
    this.txtSummaryFinishTotalValuePix = txtSummaryFinishTotalValuePix;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtValuePix = txtValuePix;
    this.valuePix = valuePix;
    this.viewDividerExpired = viewDividerExpired;
    this.viewDividerExpired2 = viewDividerExpired2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and always give the
    // same object.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: passes a null parent and false, so the root is
   * left detached and the caller attaches it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPaymentPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityPaymentPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent is still passed so the root gets layout params
    // that fit that parent.
    View root = inflater.inflate(R.layout.activity_payment_pix, parent, false);
    // Attaching is done here by hand rather than by LayoutInflater, so root still refers to the
    // layout's top view and can be handed to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach; a missing view makes bind throw, and in that case the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Fails fast on the first missing id: the labeled block is left with break, the variable id
   * still holds the id that was not found, and the code after the block turns it into an error
   * message.
   */
  @NonNull
  public static ActivityPaymentPixBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    // Each lookup assigns id before searching, so at any break the variable names exactly the view
    // that was missing; for example, if all views up to txtTime exist but txtTime does not, the
    // block is left with id equal to R.id.txtTime.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the hierarchy below rootView, and its result is
      // assigned to a typed local, so a view that exists but has the wrong class raises
      // ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups follow field order, not the visual order of the layout, so when several views are
      // absent the error names only the first absent one in this sequence.
      id = R.id.btn_payment_pix_data;
      RelativeLayout btnPaymentPixData = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentPixData == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      MaterialButton btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.btnStore;
      MaterialButton btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.cancel_pix;
      Button cancelPix = ViewBindings.findChildViewById(rootView, id);
      if (cancelPix == null) {
        break missingId;
      }

      id = R.id.confirm_pix;
      MaterialButton confirmPix = ViewBindings.findChildViewById(rootView, id);
      if (confirmPix == null) {
        break missingId;
      }

      id = R.id.constraintExpired;
      ConstraintLayout constraintExpired = ViewBindings.findChildViewById(rootView, id);
      if (constraintExpired == null) {
        break missingId;
      }

      id = R.id.constraintInfo;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintPayment;
      ConstraintLayout constraintPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintPayment == null) {
        break missingId;
      }

      id = R.id.constraintPaymentSuccess;
      ConstraintLayout constraintPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (constraintPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.countDownTimer;
      TextView countDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer == null) {
        break missingId;
      }

      id = R.id.countDownTimer2;
      TextView countDownTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer2 == null) {
        break missingId;
      }

      id = R.id.generate_pix;
      MaterialButton generatePix = ViewBindings.findChildViewById(rootView, id);
      if (generatePix == null) {
        break missingId;
      }

      id = R.id.imgPaymentSuccess;
      ImageView imgPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.imgPixCopy;
      ImageView imgPixCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgPixCopy == null) {
        break missingId;
      }

      id = R.id.img_qrcode_pix;
      ImageView imgQrcodePix = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodePix == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      ProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CoordinatorLayout throws
      // ClassCastException here, but only after every earlier view has been found, since a missing
      // one breaks out first.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // The views checked after the cast are reached only when the root already has the expected
      // type, so a wrong root class hides any missing id from this point on.
      id = R.id.order_pix;
      RelativeLayout orderPix = ViewBindings.findChildViewById(rootView, id);
      if (orderPix == null) {
        break missingId;
      }

      id = R.id.para_pix;
      ConstraintLayout paraPix = ViewBindings.findChildViewById(rootView, id);
      if (paraPix == null) {
        break missingId;
      }

      id = R.id.progressPaymentPix;
      ProgressBar progressPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (progressPaymentPix == null) {
        break missingId;
      }

      id = R.id.progressPix;
      ProgressBar progressPix = ViewBindings.findChildViewById(rootView, id);
      if (progressPix == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // toolbarPaymentPix and toolbarSecondary use the appcompat Toolbar type; a platform Toolbar
      // in the layout would fail the typed assignment.
      id = R.id.toolbar_payment_pix;
      Toolbar toolbarPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentPix == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txtCodePix;
      TextView txtCodePix = ViewBindings.findChildViewById(rootView, id);
      if (txtCodePix == null) {
        break missingId;
      }

      id = R.id.txtDescriptionExpired;
      TextView txtDescriptionExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionExpired == null) {
        break missingId;
      }

      id = R.id.txtExpired;
      TextView txtExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtExpired == null) {
        break missingId;
      }

      id = R.id.txtExpiredMessage;
      TextView txtExpiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredMessage == null) {
        break missingId;
      }

      id = R.id.txtInfoTime;
      TextView txtInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTime == null) {
        break missingId;
      }

      id = R.id.txtPaymentSuccess;
      TextView txtPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.txt_pix_copia_cola;
      TextView txtPixCopiaCola = ViewBindings.findChildViewById(rootView, id);
      if (txtPixCopiaCola == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_order;
      TextView txtSummaryFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishOrder == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_sedex;
      TextView txtSummaryFinishSedex = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSedex == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_sedex_value_pix;
      TextView txtSummaryFinishSedexValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSedexValuePix == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal;
      TextView txtSummaryFinishSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal_value_pix;
      TextView txtSummaryFinishSubtotalValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotalValuePix == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total;
      TextView txtSummaryFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total_value_pix;
      TextView txtSummaryFinishTotalValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotalValuePix == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value_pix;
      TextView txtValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtValuePix == null) {
        break missingId;
      }

      // value_pix is bound as a ConstraintLayout while txt_value_pix above is a TextView; the two
      // ids are distinct and both are required.
      id = R.id.value_pix;
      ConstraintLayout valuePix = ViewBindings.findChildViewById(rootView, id);
      if (valuePix == null) {
        break missingId;
      }

      id = R.id.viewDividerExpired;
      View viewDividerExpired = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerExpired == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every id in the sequence was found.
      id = R.id.viewDividerExpired2;
      View viewDividerExpired2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerExpired2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, and this cannot fail because main above already cast the same object.
      return new ActivityPaymentPixBinding((CoordinatorLayout) rootView, appBarLayout,
          btnPaymentPixData, btnReceipt, btnStore, cancelPix, confirmPix, constraintExpired,
          constraintInfo, constraintLayout, constraintPayment, constraintPaymentSuccess,
          countDownTimer, countDownTimer2, generatePix, imgPaymentSuccess, imgPixCopy, imgQrcodePix,
          linearProgressBar, main, orderPix, paraPix, progressPaymentPix, progressPix, textView3,
          textView4, toolbarPaymentPix, toolbarSecondary, txtCodePix, txtDescriptionExpired,
          txtExpired, txtExpiredMessage, txtInfoTime, txtPaymentSuccess, txtPixCopiaCola,
          txtSummaryFinishOrder, txtSummaryFinishSedex, txtSummaryFinishSedexValuePix,
          txtSummaryFinishSubtotal, txtSummaryFinishSubtotalValuePix, txtSummaryFinishTotal,
          txtSummaryFinishTotalValuePix, txtTime, txtTitle, txtValuePix, valuePix, viewDividerExpired,
          viewDividerExpired2);
    }
    // Runs only when the block was left by break, because the success path returns inside it;
    // getResources().getResourceName turns the stored numeric id into its full resource name,
    // ending in id/ and the entry name, such as id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that callers see the same kind of failure as an unchecked
    // null, with a message that names the missing view instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

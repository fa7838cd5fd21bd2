/*
 * Holds typed references to the views of the activity_receipt layout, so callers can reach them
 * without repeated id lookups. A caller either passes a LayoutInflater to one of the inflate
 * methods, which inflate R.layout.activity_receipt and hand the resulting tree to bind, or passes
 * an already inflated tree straight to bind. bind resolves every child id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. Otherwise it calls
 * the private constructor, which stores each view in a final field. getRoot returns the
 * CoordinatorLayout at the top of that tree, which is also exposed as the coordinator field.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Instances never change: each field is assigned once in the constructor, so a binding always
 * refers to the single view tree it was built from. Inflating a new tree needs a new call to bind.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a layout whose root is another type fails with ClassCastException before
   * any binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressConstraintLayout;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final MaterialButton bankSlipBtn;

  @NonNull
  public final TextView cepView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView contactTxt;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it among
   * the root's children.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ConstraintLayout detailConstraintLayout;

  @NonNull
  public final MaterialButton evaluationBtn;

  @NonNull
  public final ConstraintLayout evaluationConstraintLayout;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final TextView freight;

  @NonNull
  public final TextView freightTxt;

  @NonNull
  public final TextView idOrderTxt;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView neighborhoodTxt;

  @NonNull
  public final NestedScrollView nestscroll;

  @NonNull
  public final ConstraintLayout paymentConstraintLayout;

  /**
   * Bound from the id recycler_view_order_itens; underscores in an id become camel case in the
   * field name.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderItens;

  @NonNull
  public final ConstraintLayout statusConstraintLayout;

  @NonNull
  public final ConstraintLayout statusProgressConstraint;

  @NonNull
  public final MaterialButton statusView;

  @NonNull
  public final ImageView stepFour;

  @NonNull
  public final ImageView stepOne;

  @NonNull
  public final ImageView stepThree;

  @NonNull
  public final ImageView stepTwo;

  @NonNull
  public final TextView subTotalTxt;

  @NonNull
  public final TextView subTotalValueTxt;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPayment;

  @NonNull
  public final Toolbar toolbarReceipt;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView txtInstallmentPayment;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtStatusDetail;

  @NonNull
  public final TextView txtStepFour;

  @NonNull
  public final TextView txtStepOne;

  @NonNull
  public final TextView txtStepThree;

  @NonNull
  public final TextView txtStepTwo;

  @NonNull
  public final TextView txtTypePayment;

  @NonNull
  public final TextView valueOrderTxt;

  /**
   * This and the other fields typed as plain View accept any widget carrying the matching id,
   * since no narrower cast is applied.
   */
  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewEvaluation;

  @NonNull
  public final View viewPayment;

  @NonNull
  public final View viewPayment2;

  @NonNull
  public final View viewPayment3;

  /**
   * Private so that bind is the only way to build a binding, which means every argument has
   * already been checked for null on arrival. The argument order must match the call in bind
   * exactly, because many neighbouring parameters share the type TextView and a swap would still
   * compile.
   */
  private ActivityReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressConstraintLayout, @NonNull TextView addressTxt,
      @NonNull MaterialButton bankSlipBtn, @NonNull TextView cepView, @NonNull TextView cityView,
      @NonNull TextView contactTxt, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView dateTxt, @NonNull ConstraintLayout detailConstraintLayout,
      @NonNull MaterialButton evaluationBtn,
      @NonNull ConstraintLayout evaluationConstraintLayout, @NonNull TextView evaluationText,
      @NonNull TextView freight, @NonNull TextView freightTxt, @NonNull TextView idOrderTxt,
      @NonNull ImageView imgPayment, @NonNull LinearProgressIndicator linearProgress,
      @NonNull TextView nameTxt, @NonNull TextView neighborhoodTxt,
      @NonNull NestedScrollView nestscroll,
      @NonNull ConstraintLayout paymentConstraintLayout,
      @NonNull RecyclerView recyclerViewOrderItens,
      @NonNull ConstraintLayout statusConstraintLayout,
      @NonNull ConstraintLayout statusProgressConstraint, @NonNull MaterialButton statusView,
      @NonNull ImageView stepFour, @NonNull ImageView stepOne, @NonNull ImageView stepThree,
      @NonNull ImageView stepTwo, @NonNull TextView subTotalTxt, @NonNull TextView subTotalValueTxt,
      @NonNull TextView text, @NonNull TextView textAddress, @NonNull TextView textPayment,
      @NonNull Toolbar toolbarReceipt, @NonNull TextView totalText,
      @NonNull TextView txtInstallmentPayment, @NonNull TextView txtPayment,
      @NonNull TextView txtStatusDetail, @NonNull TextView txtStepFour,
      @NonNull TextView txtStepOne, @NonNull TextView txtStepThree, @NonNull TextView txtStepTwo,
      @NonNull TextView txtTypePayment, @NonNull TextView valueOrderTxt, @NonNull View viewAddress,
      @NonNull View viewEvaluation, @NonNull View viewPayment, @NonNull View viewPayment2,
      @NonNull View viewPayment3) {
    // Plain assignments only; no view is configured here, so listeners, text and visibility are
    // left to whoever holds the binding.
    this.rootView = rootView;
    this.addressConstraintLayout = addressConstraintLayout;
    this.addressTxt = addressTxt;
    this.bankSlipBtn = bankSlipBtn;
    this.cepView = cepView;
    this.cityView = cityView;
    this.contactTxt = contactTxt;
    this.coordinator = coordinator;
    this.dateTxt = dateTxt;
    this.detailConstraintLayout = detailConstraintLayout;
    this.evaluationBtn = evaluationBtn;
    this.evaluationConstraintLayout = evaluationConstraintLayout;
    this.evaluationText = evaluationText;
    this.freight = freight;
    this.freightTxt = freightTxt;
    this.idOrderTxt = idOrderTxt;
    this.imgPayment = imgPayment;
    this.linearProgress = linearProgress;
    this.nameTxt = nameTxt;
    this.neighborhoodTxt = neighborhoodTxt;
    this.nestscroll = nestscroll;
    this.paymentConstraintLayout = paymentConstraintLayout;
    this.recyclerViewOrderItens = recyclerViewOrderItens;
    this.statusConstraintLayout = statusConstraintLayout;
    this.statusProgressConstraint = statusProgressConstraint;
    this.statusView = statusView;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.subTotalTxt = subTotalTxt;
    this.subTotalValueTxt = subTotalValueTxt;
    this.text = text;
    this.textAddress = textAddress;
    this.textPayment = textPayment;
    this.toolbarReceipt = toolbarReceipt;
    this.totalText = totalText;
    this.txtInstallmentPayment = txtInstallmentPayment;
    this.txtPayment = txtPayment;
    this.txtStatusDetail = txtStatusDetail;
    this.txtStepFour = txtStepFour;
    this.txtStepOne = txtStepOne;
    this.txtStepThree = txtStepThree;
    this.txtStepTwo = txtStepTwo;
    this.txtTypePayment = txtTypePayment;
    this.valueOrderTxt = valueOrderTxt;
    this.viewAddress = viewAddress;
    this.viewEvaluation = viewEvaluation;
    this.viewPayment = viewPayment;
    this.viewPayment2 = viewPayment2;
    this.viewPayment3 = viewPayment3;
  }

  /**
   * The returned view is the one to place on screen; every other field refers to a descendant of
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned tree is detached and its root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when a parent is given, because with true the
   * inflater returns the parent rather than the new root, and bind would then receive the wrong
   * view. The parent is still used to build the root's layout parameters.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown although
    // the tree has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id with ViewBindings.findChildViewById, whose generic return
   * is assigned straight to the field's type. The lookups run in field order, so when several
   * views are absent only the first in that order is reported; for example, a layout lacking both
   * dateTxt and freight fails on dateTxt.
   */
  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block stands in for a chain of nested ifs: a break jumps straight to the error
    // code after it, and the only normal exit is the return at its end.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it still names the view whose
      // lookup just failed.
      id = R.id.addressConstraintLayout;
      ConstraintLayout addressConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressConstraintLayout == null) {
        break missingId;
      }

      id = R.id.addressTxt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.bankSlipBtn;
      MaterialButton bankSlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankSlipBtn == null) {
        break missingId;
      }

      id = R.id.cepView;
      TextView cepView = ViewBindings.findChildViewById(rootView, id);
      if (cepView == null) {
        break missingId;
      }

      id = R.id.cityView;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.contactTxt;
      TextView contactTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches the root's
      // children, not the root itself; no null check is needed since rootView is required to be
      // non-null.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.detailConstraintLayout;
      ConstraintLayout detailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.evaluationBtn;
      MaterialButton evaluationBtn = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBtn == null) {
        break missingId;
      }

      id = R.id.evaluationConstraintLayout;
      ConstraintLayout evaluationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.evaluationText;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      id = R.id.freight;
      TextView freight = ViewBindings.findChildViewById(rootView, id);
      if (freight == null) {
        break missingId;
      }

      id = R.id.freightTxt;
      TextView freightTxt = ViewBindings.findChildViewById(rootView, id);
      if (freightTxt == null) {
        break missingId;
      }

      id = R.id.idOrderTxt;
      TextView idOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (idOrderTxt == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.neighborhoodTxt;
      TextView neighborhoodTxt = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodTxt == null) {
        break missingId;
      }

      id = R.id.nestscroll;
      NestedScrollView nestscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestscroll == null) {
        break missingId;
      }

      id = R.id.paymentConstraintLayout;
      ConstraintLayout paymentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_itens;
      RecyclerView recyclerViewOrderItens = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderItens == null) {
        break missingId;
      }

      id = R.id.statusConstraintLayout;
      ConstraintLayout statusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.statusProgressConstraint;
      ConstraintLayout statusProgressConstraint = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressConstraint == null) {
        break missingId;
      }

      id = R.id.statusView;
      MaterialButton statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.stepFour;
      ImageView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepOne;
      ImageView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepThree;
      ImageView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      ImageView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.subTotalTxt;
      TextView subTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTxt == null) {
        break missingId;
      }

      id = R.id.subTotalValueTxt;
      TextView subTotalValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValueTxt == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textPayment;
      TextView textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      // Bound from the id toolbar_receipt, mapped to camel case like the other underscored ids.
      id = R.id.toolbar_receipt;
      Toolbar toolbarReceipt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReceipt == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.txtInstallmentPayment;
      TextView txtInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtStatusDetail;
      TextView txtStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDetail == null) {
        break missingId;
      }

      id = R.id.txtStepFour;
      TextView txtStepFour = ViewBindings.findChildViewById(rootView, id);
      if (txtStepFour == null) {
        break missingId;
      }

      id = R.id.txtStepOne;
      TextView txtStepOne = ViewBindings.findChildViewById(rootView, id);
      if (txtStepOne == null) {
        break missingId;
      }

      id = R.id.txtStepThree;
      TextView txtStepThree = ViewBindings.findChildViewById(rootView, id);
      if (txtStepThree == null) {
        break missingId;
      }

      id = R.id.txtStepTwo;
      TextView txtStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTwo == null) {
        break missingId;
      }

      id = R.id.txtTypePayment;
      TextView txtTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtTypePayment == null) {
        break missingId;
      }

      id = R.id.valueOrderTxt;
      TextView valueOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueOrderTxt == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      View viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.viewEvaluation;
      View viewEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (viewEvaluation == null) {
        break missingId;
      }

      id = R.id.viewPayment;
      View viewPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment == null) {
        break missingId;
      }

      id = R.id.viewPayment2;
      View viewPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment2 == null) {
        break missingId;
      }

      id = R.id.viewPayment3;
      View viewPayment3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; rootView is cast
      // again to the CoordinatorLayout type the constructor expects.
      return new ActivityReceiptBinding((CoordinatorLayout) rootView, addressConstraintLayout,
          addressTxt, bankSlipBtn, cepView, cityView, contactTxt, coordinator, dateTxt,
          detailConstraintLayout, evaluationBtn, evaluationConstraintLayout, evaluationText, freight,
          freightTxt, idOrderTxt, imgPayment, linearProgress, nameTxt, neighborhoodTxt, nestscroll,
          paymentConstraintLayout, recyclerViewOrderItens, statusConstraintLayout,
          statusProgressConstraint, statusView, stepFour, stepOne, stepThree, stepTwo, subTotalTxt,
          subTotalValueTxt, text, textAddress, textPayment, toolbarReceipt, totalText,
          txtInstallmentPayment, txtPayment, txtStatusDetail, txtStepFour, txtStepOne,
          txtStepThree, txtStepTwo, txtTypePayment, valueOrderTxt, viewAddress, viewEvaluation,
          viewPayment, viewPayment2, viewPayment3);
    }
    // getResourceName turns the numeric id into a readable name in the form package:type/entry,
    // for example br.com.ralrilia.ecommerce:id/dateTxt, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, which
    // lets every field stay annotated NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

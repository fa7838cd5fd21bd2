/*
 * Wraps the installment bottom sheet layout. The inflate methods expand
 * R.layout.bottomsheet_installment and hand its root to bind. bind finds the six required child
 * views by ID and packs them, with the root, into one immutable holder. Callers then reach the
 * views through the public final fields instead of repeating lookups, and getRoot returns the
 * ConstraintLayout to place on screen. A layout lacking any of the six IDs fails in bind with a
 * NullPointerException that names the first ID not found.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.textview.MaterialTextView;

public final class BottomsheetInstallmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind receives, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bankSlipTxt;

  @NonNull
  public final MaterialTextView creditCardTxt;

  @NonNull
  public final ConstraintLayout paymentMethodsConstraint;

  @NonNull
  public final MaterialTextView pixTxt;

  @NonNull
  public final RecyclerView recyclerViewInstallment;

  @NonNull
  public final MaterialTextView text;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomsheetInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bankSlipTxt, @NonNull MaterialTextView creditCardTxt,
      @NonNull ConstraintLayout paymentMethodsConstraint, @NonNull MaterialTextView pixTxt,
      @NonNull RecyclerView recyclerViewInstallment, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.bankSlipTxt = bankSlipTxt;
    this.creditCardTxt = creditCardTxt;
    this.paymentMethodsConstraint = paymentMethodsConstraint;
    this.pixTxt = pixTxt;
    this.recyclerViewInstallment = recyclerViewInstallment;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attachToRoot stays
    // false; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInstallmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.bankSlipTxt;
      MaterialTextView bankSlipTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankSlipTxt == null) {
        break missingId;
      }

      id = R.id.creditCardTxt;
      MaterialTextView creditCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTxt == null) {
        break missingId;
      }

      id = R.id.paymentMethodsConstraint;
      ConstraintLayout paymentMethodsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsConstraint == null) {
        break missingId;
      }

      id = R.id.pixTxt;
      MaterialTextView pixTxt = ViewBindings.findChildViewById(rootView, id);
      if (pixTxt == null) {
        break missingId;
      }

      id = R.id.recyclerViewInstallment;
      RecyclerView recyclerViewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstallment == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new BottomsheetInstallmentBinding((ConstraintLayout) rootView, bankSlipTxt,
          creditCardTxt, paymentMethodsConstraint, pixTxt, recyclerViewInstallment, text);
    }
    // Example: if only creditCardTxt is absent, bankSlipTxt is found, the next lookup breaks with
    // id = R.id.creditCardTxt, and the message ends with that name in package:type/entry form,
    // id/creditCardTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_address_user layout: a form with full-name,
 * email, phone and CPF text inputs, a next button and two toolbars under a CoordinatorLayout root.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by id and
 * builds an instance only when all of them are present. Every field is final and set once in the
 * private constructor, so an instance stays tied to one view tree.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddressUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout cpfLayout;

  @NonNull
  public final TextInputEditText edtAddressCPF;

  @NonNull
  public final TextInputEditText edtAddressEmail;

  @NonNull
  public final TextInputEditText edtAddressFullname;

  @NonNull
  public final TextInputEditText edtAddressPhone;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialToolbar toolbarAddressUser;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtAddressUser;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null here.
   */
  private ActivityAddressUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputLayout cpfLayout,
      @NonNull TextInputEditText edtAddressCPF, @NonNull TextInputEditText edtAddressEmail,
      @NonNull TextInputEditText edtAddressFullname, @NonNull TextInputEditText edtAddressPhone,
      @NonNull TextInputLayout emailLayout, @NonNull CoordinatorLayout main,
      @NonNull MaterialButton nextBtn, @NonNull TextInputLayout phoneLayout,
      @NonNull MaterialToolbar toolbarAddressUser, @NonNull Toolbar toolbarSecondary,
      @NonNull TextView txtAddressUser, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cpfLayout = cpfLayout;
    this.edtAddressCPF = edtAddressCPF;
    this.edtAddressEmail = edtAddressEmail;
    this.edtAddressFullname = edtAddressFullname;
    this.edtAddressPhone = edtAddressPhone;
    this.emailLayout = emailLayout;
    this.main = main;
    this.nextBtn = nextBtn;
    this.phoneLayout = phoneLayout;
    this.toolbarAddressUser = toolbarAddressUser;
    this.toolbarSecondary = toolbarSecondary;
    this.txtAddressUser = txtAddressUser;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root instead of the
    // parent, which is what bind needs. A given parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_address_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order. The first missing view breaks out of this block with id
    // still set to it, and no later lookup runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cpfLayout;
      TextInputLayout cpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLayout == null) {
        break missingId;
      }

      id = R.id.edtAddressCPF;
      TextInputEditText edtAddressCPF = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCPF == null) {
        break missingId;
      }

      id = R.id.edtAddressEmail;
      TextInputEditText edtAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressEmail == null) {
        break missingId;
      }

      id = R.id.edtAddressFullname;
      TextInputEditText edtAddressFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressFullname == null) {
        break missingId;
      }

      id = R.id.edtAddressPhone;
      TextInputEditText edtAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressPhone == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // No lookup is needed because main is the root view; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbarAddressUser;
      MaterialToolbar toolbarAddressUser = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressUser == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txtAddressUser;
      TextView txtAddressUser = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressUser == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      return new ActivityAddressUserBinding((CoordinatorLayout) rootView, appBarLayout, cpfLayout,
          edtAddressCPF, edtAddressEmail, edtAddressFullname, edtAddressPhone, emailLayout, main,
          nextBtn, phoneLayout, toolbarAddressUser, toolbarSecondary, txtAddressUser,
          usernameLayout);
    }
    // Example: if edtAddressPhone is absent, id is R.id.edtAddressPhone, and the name comes back
    // in the package:type/entry form, br.com.ralrilia.ecommerce:id/edtAddressPhone, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

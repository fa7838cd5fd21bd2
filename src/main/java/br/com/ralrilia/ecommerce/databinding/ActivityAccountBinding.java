/*
 * Binds the activity_account layout, whose CoordinatorLayout root contains an app bar, toolbar,
 * scroll view, two ConstraintLayout rows with title and value text views, a progress bar and two
 * buttons. inflate builds the tree and passes its root to bind. bind looks up the thirteen
 * required ids under the root in a fixed order and constructs the binding only when every one is
 * present. Otherwise it throws with the name of the first id it could not find. All view
 * references are final after construction.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Never null once bind succeeds. The cast to CoordinatorLayout happens only after all lookups
   * pass, so a wrong root type surfaces as ClassCastException at that point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar accountLoading;

  @NonNull
  public final AppBarLayout appbarAccount;

  /**
   * Typed as a plain Button, while the logout button is a MaterialButton. Each lookup result is
   * assigned to its field's class, so a view of an unrelated class carrying this id fails at that
   * assignment with ClassCastException.
   */
  @NonNull
  public final Button deleteButtonAccount;

  @NonNull
  public final TextView deleteInfoTextViewAccount;

  @NonNull
  public final ConstraintLayout emailAccount;

  @NonNull
  public final MaterialButton logoutButtonAccount;

  @NonNull
  public final ConstraintLayout nameAccount;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbarAccount;

  @NonNull
  public final TextView txtEmailAccount;

  @NonNull
  public final TextView txtEmailTitleAccount;

  @NonNull
  public final TextView txtNameAccount;

  @NonNull
  public final TextView txtNameTitleAccount;

  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar accountLoading, @NonNull AppBarLayout appbarAccount,
      @NonNull Button deleteButtonAccount, @NonNull TextView deleteInfoTextViewAccount,
      @NonNull ConstraintLayout emailAccount, @NonNull MaterialButton logoutButtonAccount,
      @NonNull ConstraintLayout nameAccount, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbarAccount, @NonNull TextView txtEmailAccount,
      @NonNull TextView txtEmailTitleAccount, @NonNull TextView txtNameAccount,
      @NonNull TextView txtNameTitleAccount) {
    this.rootView = rootView;
    this.accountLoading = accountLoading;
    this.appbarAccount = appbarAccount;
    this.deleteButtonAccount = deleteButtonAccount;
    this.deleteInfoTextViewAccount = deleteInfoTextViewAccount;
    this.emailAccount = emailAccount;
    this.logoutButtonAccount = logoutButtonAccount;
    this.nameAccount = nameAccount;
    this.scrollview = scrollview;
    this.toolbarAccount = toolbarAccount;
    this.txtEmailAccount = txtEmailAccount;
    this.txtEmailTitleAccount = txtEmailTitleAccount;
    this.txtNameAccount = txtNameAccount;
    this.txtNameTitleAccount = txtNameTitleAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent.
    // Attachment, if requested, happens through addView on the next lines, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.account_loading;
      ProgressBar accountLoading = ViewBindings.findChildViewById(rootView, id);
      if (accountLoading == null) {
        break missingId;
      }

      id = R.id.appbar_account;
      AppBarLayout appbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (appbarAccount == null) {
        break missingId;
      }

      id = R.id.delete_button_account;
      Button deleteButtonAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonAccount == null) {
        break missingId;
      }

      id = R.id.delete_info_textView_account;
      TextView deleteInfoTextViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoTextViewAccount == null) {
        break missingId;
      }

      // If this row is absent, the four earlier lookups have already succeeded and the remaining
      // eight are skipped. The error then names R.id.email_account.
      id = R.id.email_account;
      ConstraintLayout emailAccount = ViewBindings.findChildViewById(rootView, id);
      if (emailAccount == null) {
        break missingId;
      }

      id = R.id.logout_button_account;
      MaterialButton logoutButtonAccount = ViewBindings.findChildViewById(rootView, id);
      if (logoutButtonAccount == null) {
        break missingId;
      }

      id = R.id.name_account;
      ConstraintLayout nameAccount = ViewBindings.findChildViewById(rootView, id);
      if (nameAccount == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      Toolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = R.id.txt_email_account;
      TextView txtEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAccount == null) {
        break missingId;
      }

      id = R.id.txt_email_title_account;
      TextView txtEmailTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailTitleAccount == null) {
        break missingId;
      }

      id = R.id.txt_name_account;
      TextView txtNameAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAccount == null) {
        break missingId;
      }

      id = R.id.txt_name_title_account;
      TextView txtNameTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTitleAccount == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the constructor receives them in the
      // order its fields are declared.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, accountLoading, appbarAccount,
          deleteButtonAccount, deleteInfoTextViewAccount, emailAccount, logoutButtonAccount,
          nameAccount, scrollview, toolbarAccount, txtEmailAccount, txtEmailTitleAccount,
          txtNameAccount, txtNameTitleAccount);
    }
    // Turning the failing int id into its resource name makes the exception text identify the view
    // rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

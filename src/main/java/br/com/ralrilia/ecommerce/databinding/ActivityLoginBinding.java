/*
 * Binds the sign-in form of the activity_login layout: username and password text inputs with
 * their TextInputLayout wrappers, a sign-in button, several TextViews, an image, a progress bar
 * and a toolbar. inflate builds the hierarchy and passes its root to bind. bind checks twelve ids
 * in a fixed order and stops with a NullPointerException naming the first missing id; only a
 * complete set reaches the private constructor. The CoordinatorLayout root is kept as rootView for
 * getRoot and exposed again as loginContainer.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ConstraintLayout found by the id container inside the root; it is a different view from the
   * root itself, which is loginContainer.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView enterCpbTextView;

  @NonNull
  public final TextView forgotTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final CoordinatorLayout loginContainer;

  /**
   * Bound separately from passwordInputLayout, which has its own id; both must be present for
   * binding to succeed.
   */
  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button signinButton;

  @NonNull
  public final TextView signupTextView;

  @NonNull
  public final Toolbar toolbarLogin;

  /**
   * Paired with usernameConstraint, the TextInputLayout found under the id username_constraint.
   */
  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameConstraint;

  /**
   * Called only from bind, once all twelve lookups have succeeded, so no argument is null.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView enterCpbTextView,
      @NonNull TextView forgotTextView, @NonNull ImageView imageView, @NonNull ProgressBar loading,
      @NonNull CoordinatorLayout loginContainer, @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull Button signinButton,
      @NonNull TextView signupTextView, @NonNull Toolbar toolbarLogin,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameConstraint) {
    this.rootView = rootView;
    this.container = container;
    this.enterCpbTextView = enterCpbTextView;
    this.forgotTextView = forgotTextView;
    this.imageView = imageView;
    this.loading = loading;
    this.loginContainer = loginContainer;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.signinButton = signinButton;
    this.signupTextView = signupTextView;
    this.toolbarLogin = toolbarLogin;
    this.username = username;
    this.usernameConstraint = usernameConstraint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned; when attachToParent is set the
    // root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The checks run in a fixed order, so with several views absent only the earliest is
      // reported; if container and username are both missing, the message names container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.enter_cpb_textView;
      TextView enterCpbTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterCpbTextView == null) {
        break missingId;
      }

      id = R.id.forgot_textView;
      TextView forgotTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Obtained by cast after the loading check, so a missing view among the first five is
      // reported before a root of the wrong type causes ClassCastException.
      CoordinatorLayout loginContainer = (CoordinatorLayout) rootView;

      id = R.id.password_input_editText;
      TextInputEditText passwordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputEditText == null) {
        break missingId;
      }

      id = R.id.password_inputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.signin_button;
      Button signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      id = R.id.signup_textView;
      TextView signupTextView = ViewBindings.findChildViewById(rootView, id);
      if (signupTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_login;
      Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_constraint;
      TextInputLayout usernameConstraint = ViewBindings.findChildViewById(rootView, id);
      if (usernameConstraint == null) {
        break missingId;
      }

      // The root is cast once more for rootView, the same object already held as loginContainer.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, container, enterCpbTextView,
          forgotTextView, imageView, loading, loginContainer, passwordInputEditText,
          passwordInputLayout, signinButton, signupTextView, toolbarLogin, username,
          usernameConstraint);
    }
    // Converts the id of the failing check into its resource name, such as package:id/username,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

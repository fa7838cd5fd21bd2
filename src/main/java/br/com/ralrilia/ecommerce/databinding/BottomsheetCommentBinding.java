/*
 * Binds the bottomsheet_comment layout, whose root is a ConstraintLayout, to seven typed fields:
 * three labels, a ScaleRatingBar, a TextInputLayout, a TextInputEditText and a MaterialButton.
 * inflate builds the views and passes the root to bind, which finds each child by id and throws if
 * any is absent. A constructed binding therefore has every field set.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.ScaleRatingBar;

public final class BottomsheetCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badTxt;

  @NonNull
  public final TextView excellentTxt;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText messageTxt;

  /**
   * Its type comes from the com.willy.ratingbar library, so the layout must declare that class, or
   * a subclass, under this id for the assignment in bind to succeed.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView titleTxt;

  /**
   * Reached only from bind, after all seven lookups returned non-null views.
   */
  private BottomsheetCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badTxt,
      @NonNull TextView excellentTxt, @NonNull TextInputLayout messageLayout,
      @NonNull TextInputEditText messageTxt, @NonNull ScaleRatingBar ratingBar,
      @NonNull MaterialButton sendBtn, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.badTxt = badTxt;
    this.excellentTxt = excellentTxt;
    this.messageLayout = messageLayout;
    this.messageTxt = messageTxt;
    this.ratingBar = ratingBar;
    this.sendBtn = sendBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params for the root here; attaching happens through
    // the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The first null lookup breaks to the throw, and later views are not checked. Example: if
    // messageTxt is absent, the first three lookups succeed, id stays at R.id.messageTxt, and the
    // message names it.
    missingId: {
      id = R.id.badTxt;
      TextView badTxt = ViewBindings.findChildViewById(rootView, id);
      if (badTxt == null) {
        break missingId;
      }

      id = R.id.excellentTxt;
      TextView excellentTxt = ViewBindings.findChildViewById(rootView, id);
      if (excellentTxt == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextInputEditText messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new BottomsheetCommentBinding((ConstraintLayout) rootView, badTxt, excellentTxt,
          messageLayout, messageTxt, ratingBar, sendBtn, titleTxt);
    }
    // Builds a readable package:type/entry name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

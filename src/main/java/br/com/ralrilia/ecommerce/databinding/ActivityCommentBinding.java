/*
 * Maps the activity_comment layout onto typed fields: a rating bar, a message input with its
 * layout, a product image in a card, several text labels, a progress bar, a save button, a nested
 * scroll view and a toolbar under a CoordinatorLayout root. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves fifteen children by id in a fixed order, takes
 * main from the root, and then calls the private constructor. If any lookup returns null, no
 * binding is built and a NullPointerException names the missing id.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView badTxt;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final TextView excellentTxt;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, so this view is
   * never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText messageTxt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressComment;

  /**
   * A ScaleRatingBar from the com.willy.ratingbar package; bind types it by that class, so the
   * layout must use that widget under R.id.ratingBar.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView titleTxt;

  /**
   * Bound from the id toolbar_comment; the field name is the camel-case form of that snake-case
   * id, which matters when searching the layout for it.
   */
  @NonNull
  public final Toolbar toolbarComment;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument has
   * been found.
   */
  private ActivityCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView badTxt,
      @NonNull CardView cardViewImage, @NonNull TextView excellentTxt,
      @NonNull ImageView imageProduct, @NonNull CoordinatorLayout main,
      @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText messageTxt,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressComment,
      @NonNull ScaleRatingBar ratingBar, @NonNull MaterialButton saveBtn, @NonNull TextView text,
      @NonNull TextView text2, @NonNull TextView titleTxt, @NonNull Toolbar toolbarComment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badTxt = badTxt;
    this.cardViewImage = cardViewImage;
    this.excellentTxt = excellentTxt;
    this.imageProduct = imageProduct;
    this.main = main;
    this.messageLayout = messageLayout;
    this.messageTxt = messageTxt;
    this.nestedScrollView = nestedScrollView;
    this.progressComment = progressComment;
    this.ratingBar = ratingBar;
    this.saveBtn = saveBtn;
    this.text = text;
    this.text2 = text2;
    this.titleTxt = titleTxt;
    this.toolbarComment = toolbarComment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the return value is the layout root that bind expects.
    // When attachToParent is true the caller must pass a non-null parent, which then receives the
    // root through addView.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup; a null result breaks out here, so the later views are
    // never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badTxt;
      TextView badTxt = ViewBindings.findChildViewById(rootView, id);
      if (badTxt == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.excellentTxt;
      TextView excellentTxt = ViewBindings.findChildViewById(rootView, id);
      if (excellentTxt == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root and throws ClassCastException otherwise; it sits
      // between lookups but leaves id unchanged.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressComment;
      ProgressBar progressComment = ViewBindings.findChildViewById(rootView, id);
      if (progressComment == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_comment;
      Toolbar toolbarComment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComment == null) {
        break missingId;
      }

      return new ActivityCommentBinding((CoordinatorLayout) rootView, appBarLayout, badTxt,
          cardViewImage, excellentTxt, imageProduct, main, messageLayout, messageTxt,
          nestedScrollView, progressComment, ratingBar, saveBtn, text, text2, titleTxt,
          toolbarComment);
    }
    // Example: with every view present except text2, the first twelve lookups succeed and the
    // thirteenth breaks out with id equal to R.id.text2. The message then ends with a name such as
    // br.com.ralrilia.ecommerce:id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

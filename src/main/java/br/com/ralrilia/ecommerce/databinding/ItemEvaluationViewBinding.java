/*
 * Wraps the item_evaluation_view layout so callers reach its card, icon, text and button views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds each child, checks that it exists and passes them all to the
 * private constructor. bind can also be called on a tree inflated elsewhere, and an instance never
 * changes after construction.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ItemEvaluationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView commentsNotifyCardView;

  @NonNull
  public final ImageView imgNotifyComment;

  @NonNull
  public final TextView txtNotifyComment;

  @NonNull
  public final TextView viewCommentBtn;

  /**
   * Private so that bind is the only way to build an instance, which means every field has already
   * been checked to be non-null.
   */
  private ItemEvaluationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView commentsNotifyCardView, @NonNull ImageView imgNotifyComment,
      @NonNull TextView txtNotifyComment, @NonNull TextView viewCommentBtn) {
    this.rootView = rootView;
    this.commentsNotifyCardView = commentsNotifyCardView;
    this.imgNotifyComment = imgNotifyComment;
    this.txtNotifyComment = txtNotifyComment;
    this.viewCommentBtn = viewCommentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found; for example, a missing imgNotifyComment breaks with id equal to
    // R.id.imgNotifyComment.
    missingId: {
      id = R.id.commentsNotifyCardView;
      CardView commentsNotifyCardView = ViewBindings.findChildViewById(rootView, id);
      if (commentsNotifyCardView == null) {
        break missingId;
      }

      id = R.id.imgNotifyComment;
      ImageView imgNotifyComment = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyComment == null) {
        break missingId;
      }

      id = R.id.txtNotifyComment;
      TextView txtNotifyComment = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyComment == null) {
        break missingId;
      }

      id = R.id.viewCommentBtn;
      TextView viewCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemEvaluationViewBinding((ConstraintLayout) rootView, commentsNotifyCardView,
          imgNotifyComment, txtNotifyComment, viewCommentBtn);
    }
    // Only reachable through a break, so id holds the id of the missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

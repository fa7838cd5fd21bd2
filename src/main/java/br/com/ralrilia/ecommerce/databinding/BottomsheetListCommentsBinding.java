/*
 * Holds the views of the comments-list bottom sheet. inflate expands
 * R.layout.bottomsheet_list_comments and passes its root to bind, which looks up the closedImg
 * image and the comments RecyclerView beneath it. bind returns both with the root ConstraintLayout
 * in a holder whose fields are final, so callers can keep it as long as the view tree lives.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class BottomsheetListCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closedImg;

  @NonNull
  public final RecyclerView recyclerViewComments;

  private BottomsheetListCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closedImg, @NonNull RecyclerView recyclerViewComments) {
    this.rootView = rootView;
    this.closedImg = closedImg;
    this.recyclerViewComments = recyclerViewComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetListCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetListCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is left to addView, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_list_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetListCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left by break, id names the view
    // that was not found.
    missingId: {
      id = R.id.closedImg;
      ImageView closedImg = ViewBindings.findChildViewById(rootView, id);
      if (closedImg == null) {
        break missingId;
      }

      id = R.id.recyclerViewComments;
      RecyclerView recyclerViewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a ConstraintLayout or the cast
      // throws.
      return new BottomsheetListCommentsBinding((ConstraintLayout) rootView, closedImg,
          recyclerViewComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_favorite layout, a CoordinatorLayout root, in typed references to a login
 * button, a not-favorites container, a progress bar, a list and a text view. inflate builds the
 * tree and delegates to bind, which can also be used on a tree inflated elsewhere. bind resolves
 * all five children once; a returned binding holds every one, and a missing child ends the call
 * with an exception instead.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import br.com.ralrilia.ecommerce.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LinearLayout notFavorites;

  @NonNull
  public final ProgressBar progressFavorites;

  @NonNull
  public final RecyclerView recyclerViewFavorite;

  @NonNull
  public final TextView txtFavorites;

  private FragmentFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull LinearLayout notFavorites,
      @NonNull ProgressBar progressFavorites, @NonNull RecyclerView recyclerViewFavorite,
      @NonNull TextView txtFavorites) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.notFavorites = notFavorites;
    this.progressFavorites = progressFavorites;
    this.recyclerViewFavorite = recyclerViewFavorite;
    this.txtFavorites = txtFavorites;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the new root and not parent. parent, when given, supplies
    // layout params, and the manual addView needs it to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the search, so breaking out leaves id on the first child
    // missing in the order btn_login, not_favorites, progress_favorites, recycler_view_favorite,
    // txt_favorites.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.not_favorites;
      LinearLayout notFavorites = ViewBindings.findChildViewById(rootView, id);
      if (notFavorites == null) {
        break missingId;
      }

      id = R.id.progress_favorites;
      ProgressBar progressFavorites = ViewBindings.findChildViewById(rootView, id);
      if (progressFavorites == null) {
        break missingId;
      }

      id = R.id.recycler_view_favorite;
      RecyclerView recyclerViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorite == null) {
        break missingId;
      }

      id = R.id.txt_favorites;
      TextView txtFavorites = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorites == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException for any other
      // root type.
      return new FragmentFavoriteBinding((CoordinatorLayout) rootView, btnLogin, notFavorites,
          progressFavorites, recyclerViewFavorite, txtFavorites);
    }
    // With every child present except txt_favorites, the name resolves to
    // package:id/txt_favorites, and the message reads Missing required view with ID: followed by
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

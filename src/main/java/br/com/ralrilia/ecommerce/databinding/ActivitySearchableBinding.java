/*
 * Wraps the activity_searchable layout, exposing its root container, a progress bar and a recycler
 * view list. bind casts the root and looks up the two children by id, throwing on the first one
 * missing. The inflate overloads feed the freshly inflated root into bind.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivitySearchableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same view as rootView, reached under a second name.
   */
  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RecyclerView rvList;

  private ActivitySearchableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clContainer, @NonNull ProgressBar progressSearch,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.progressSearch = progressSearch;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind receives the layout root rather than
    // the parent. addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      CoordinatorLayout clContainer = (CoordinatorLayout) rootView;

      id = R.id.progressSearch;
      ProgressBar progressSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch == null) {
        break missingId;
      }

      // Reached only if progressSearch was found. If rv_list is missing, id now holds R.id.rv_list
      // and the error names it.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivitySearchableBinding((CoordinatorLayout) rootView, clContainer, progressSearch,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

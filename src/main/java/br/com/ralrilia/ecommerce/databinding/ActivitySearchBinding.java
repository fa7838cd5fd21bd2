/*
 * Wraps the activity_search layout, exposing an app bar, a toolbar, a back image, a search view, a
 * progress bar, a refresh layout and two recycler views, one for history and one for results. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each view by id in
 * field order and returns a fully filled instance, or throws naming the first id it could not
 * find. Fields are final and set once in the private constructor, so a binding never changes after
 * bind returns.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backSearch;

  /**
   * Refers to the same view as the root, so both names reach one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clContainerSearch;

  @NonNull
  public final ProgressBar progressSearch1;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backSearch,
      @NonNull CoordinatorLayout clContainerSearch, @NonNull ProgressBar progressSearch1,
      @NonNull RecyclerView recyclerViewHistory, @NonNull RecyclerView recyclerViewSearch,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backSearch = backSearch;
    this.clContainerSearch = clContainerSearch;
    this.progressSearch1 = progressSearch1;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and gives it no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind runs on the inflated root itself rather than on the
    // parent. When attachToParent is true the view is added afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding its resource id. For example,
    // if recyclerView_search is absent, the lookups from appBarLayout through recyclerView_history
    // succeed and the error names recyclerView_search.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_search;
      ImageView backSearch = ViewBindings.findChildViewById(rootView, id);
      if (backSearch == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so no lookup or null check is
      // needed. The cast requires the layout root to be a CoordinatorLayout.
      CoordinatorLayout clContainerSearch = (CoordinatorLayout) rootView;

      id = R.id.progressSearch1;
      ProgressBar progressSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch1 == null) {
        break missingId;
      }

      id = R.id.recyclerView_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((CoordinatorLayout) rootView, appBarLayout, backSearch,
          clContainerSearch, progressSearch1, recyclerViewHistory, recyclerViewSearch, searchView,
          swipeRefresh, toolbarSearch);
    }
    // The numeric id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

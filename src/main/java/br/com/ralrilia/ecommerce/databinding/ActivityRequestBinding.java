/*
 * Holds typed references to the views of the activity_request layout. The inflate methods inflate
 * R.layout.activity_request and pass the tree to bind. bind resolves each child id in turn and
 * throws with the first missing id's name, or else builds the binding through the private
 * constructor. The root CoordinatorLayout is exposed both through getRoot and as
 * coordinatorLayoutRequest.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class ActivityRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind casts the root instead of searching the root's children for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutRequest;

  @NonNull
  public final ProgressBar progressOrders;

  @NonNull
  public final RecyclerView requestRecycleView;

  @NonNull
  public final SearchView searchOrders;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNoOrders;

  @NonNull
  public final Toolbar toolbarRequest;

  private ActivityRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayoutRequest,
      @NonNull ProgressBar progressOrders, @NonNull RecyclerView requestRecycleView,
      @NonNull SearchView searchOrders, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNoOrders, @NonNull Toolbar toolbarRequest) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayoutRequest = coordinatorLayoutRequest;
    this.progressOrders = progressOrders;
    this.requestRecycleView = requestRecycleView;
    this.searchOrders = searchOrders;
    this.swipeRefresh = swipeRefresh;
    this.textNoOrders = textNoOrders;
    this.toolbarRequest = toolbarRequest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, rather than parent, is returned and bound.
    // addView below attaches it only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, so only the first absent id is reported; a layout missing both
    // searchOrders and toolbar_request fails on searchOrders.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup, since findChildViewById would not find the root among its own
      // children; a root of another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayoutRequest = (CoordinatorLayout) rootView;

      id = R.id.progressOrders;
      ProgressBar progressOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressOrders == null) {
        break missingId;
      }

      // Underscored ids such as request_recycle_view and toolbar_request map to camel-case field
      // names.
      id = R.id.request_recycle_view;
      RecyclerView requestRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (requestRecycleView == null) {
        break missingId;
      }

      id = R.id.searchOrders;
      SearchView searchOrders = ViewBindings.findChildViewById(rootView, id);
      if (searchOrders == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNoOrders;
      TextView textNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (textNoOrders == null) {
        break missingId;
      }

      id = R.id.toolbar_request;
      Toolbar toolbarRequest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRequest == null) {
        break missingId;
      }

      return new ActivityRequestBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayoutRequest, progressOrders, requestRecycleView, searchOrders, swipeRefresh,
          textNoOrders, toolbarRequest);
    }
    // The resource name, such as br.com.ralrilia.ecommerce:id/swipeRefresh, makes the exception
    // identify the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_sub_category layout: its root CoordinatorLayout, a recycler view and a
 * toolbar. inflate loads the layout and calls bind, which resolves the two children by id in
 * order. bind either returns the filled binding or throws, naming the first id missing.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Points to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerViewSubCategory;

  @NonNull
  public final Toolbar toolbarSubCategory;

  private ActivitySubCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView recyclerViewSubCategory,
      @NonNull Toolbar toolbarSubCategory) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewSubCategory = recyclerViewSubCategory;
    this.toolbarSubCategory = toolbarSubCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind always sees the inflated root. Attaching is done afterwards
    // through parent.addView, so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because this view is the root. The cast requires the layout's top view
      // to be a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recycler_view_sub_category;
      RecyclerView recyclerViewSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCategory == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_category;
      Toolbar toolbarSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubCategory == null) {
        break missingId;
      }

      return new ActivitySubCategoryBinding((CoordinatorLayout) rootView, main,
          recyclerViewSubCategory, toolbarSubCategory);
    }
    // Reached only through a break, so id is the id of the first view not found. For example, it
    // is toolbar_sub_category when only the recycler view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

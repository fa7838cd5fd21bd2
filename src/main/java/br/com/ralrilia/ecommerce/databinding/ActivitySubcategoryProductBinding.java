/*
 * Wraps the activity_subcategory_product layout, giving typed access to a product recycler view, a
 * progress bar and a toolbar under a CoordinatorLayout root. inflate loads the layout and hands
 * its root to bind; bind can also be used on a view inflated elsewhere. Lookups run in a fixed
 * order, and the first missing id stops the process with an exception. As a result, a binding that
 * exists has every field set.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivitySubcategoryProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ProgressBar progressSubcategory;

  @NonNull
  public final Toolbar toolbarSubcategory;

  private ActivitySubcategoryProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView productRecyclerView, @NonNull ProgressBar progressSubcategory,
      @NonNull Toolbar toolbarSubcategory) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
    this.progressSubcategory = progressSubcategory;
    this.toolbarSubcategory = toolbarSubcategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false so inflate returns the layout root for bind. The
    // attach, if asked for, follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subcategory_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcategoryProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so when progressSubcategory is missing the break leaves id
    // equal to R.id.progressSubcategory for the message.
    missingId: {
      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressSubcategory;
      ProgressBar progressSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (progressSubcategory == null) {
        break missingId;
      }

      id = R.id.toolbar_subcategory;
      Toolbar toolbarSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubcategory == null) {
        break missingId;
      }

      // The root is not exposed as a public field; it is cast to CoordinatorLayout and kept only
      // for getRoot.
      return new ActivitySubcategoryProductBinding((CoordinatorLayout) rootView,
          productRecyclerView, progressSubcategory, toolbarSubcategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

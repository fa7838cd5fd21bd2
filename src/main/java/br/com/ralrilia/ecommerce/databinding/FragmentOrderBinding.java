/*
 * Wraps the fragment_order layout, a CoordinatorLayout root, in typed references to a progress
 * bar, a list, a relative layout and a toolbar. Both inflate methods end in bind, which checks the
 * four children and builds the binding only if all are found. The coordinator field is the root
 * view itself, not a child, so it and getRoot return the same object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressOrder;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbarMain2;

  private FragmentOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressOrder,
      @NonNull RecyclerView recyclerViewOrder, @NonNull RelativeLayout relativeLayout,
      @NonNull Toolbar toolbarMain2) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.progressOrder = progressOrder;
    this.recyclerViewOrder = recyclerViewOrder;
    this.relativeLayout = relativeLayout;
    this.toolbarMain2 = toolbarMain2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the result the layout root; parent only lends layout params until
    // the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coordinator is taken from the root by a cast instead of a lookup, so it never triggers the
      // missing-view path; a root of another type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the id of the first missing
      // child for the message.
      id = R.id.progress_order;
      ProgressBar progressOrder = ViewBindings.findChildViewById(rootView, id);
      if (progressOrder == null) {
        break missingId;
      }

      id = R.id.recycler_view_order;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_main2;
      Toolbar toolbarMain2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain2 == null) {
        break missingId;
      }

      return new FragmentOrderBinding((CoordinatorLayout) rootView, coordinator, progressOrder,
          recyclerViewOrder, relativeLayout, toolbarMain2);
    }
    // The message carries the package:id/entry name; for example, it ends in id/toolbar_main2 when
    // only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

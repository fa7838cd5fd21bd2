/*
 * Wraps the activity_mana layout, whose root is a CoordinatorLayout, in typed fields for six child
 * views: a finish-purchase button, a cart badge text and icon, a list, a swipe-refresh container
 * and a toolbar. Either inflate method builds the view tree and passes its root to bind, which is
 * also the entry point for a tree inflated elsewhere. bind resolves every child once; after that,
 * callers reach the views only through these final fields and getRoot.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import br.com.ralrilia.ecommerce.R;

public final class ActivityManaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFinishPurchaseMana;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final RecyclerView recyclerViewMana;

  @NonNull
  public final SwipeRefreshLayout refreshStore;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFinishPurchaseMana, @NonNull TextView cartBadge,
      @NonNull ImageView cartIcon, @NonNull RecyclerView recyclerViewMana,
      @NonNull SwipeRefreshLayout refreshStore, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnFinishPurchaseMana = btnFinishPurchaseMana;
    this.cartBadge = cartBadge;
    this.cartIcon = cartIcon;
    this.recyclerViewMana = recyclerViewMana;
    this.refreshStore = refreshStore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while inflate still returns
    // the new root. The view is then added by hand only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so a break from this labeled block leaves id
    // naming the first view, in this order, that the layout lacks.
    missingId: {
      id = R.id.btn_finish_purchase_mana;
      MaterialButton btnFinishPurchaseMana = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishPurchaseMana == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_mana;
      RecyclerView recyclerViewMana = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMana == null) {
        break missingId;
      }

      id = R.id.refresh_store;
      SwipeRefreshLayout refreshStore = ViewBindings.findChildViewById(rootView, id);
      if (refreshStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityManaBinding((CoordinatorLayout) rootView, btnFinishPurchaseMana,
          cartBadge, cartIcon, recyclerViewMana, refreshStore, toolbar);
    }
    // getResourceName gives the full package:id/name form, so a layout without cart_icon would
    // fail with a message ending in id/cart_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_coupons layout, whose CoordinatorLayout root holds two RecyclerViews, two
 * TextViews, a LinearLayout panel and a progress bar, to typed final fields. Both inflate
 * overloads end in bind, which resolves the six children in a fixed order, stops at the first
 * missing one and reports it by resource name. No main field is kept, so the root is reachable
 * only through getRoot.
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

import br.com.ralrilia.ecommerce.R;

public final class ActivityCouponsBinding implements ViewBinding {
  /**
   * Root of the tree and the only access to it, through getRoot; it is never looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView couponsAvailableRecyclerView;

  @NonNull
  public final LinearLayout couponsPanel;

  @NonNull
  public final RecyclerView couponsUsedRecyclerView;

  @NonNull
  public final ProgressBar progressCoupon;

  @NonNull
  public final TextView sectionCouponsAvailable;

  @NonNull
  public final TextView sectionCouponsUsed;

  /**
   * Private: instances come only from bind, which has checked each of the six children.
   */
  private ActivityCouponsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView couponsAvailableRecyclerView, @NonNull LinearLayout couponsPanel,
      @NonNull RecyclerView couponsUsedRecyclerView, @NonNull ProgressBar progressCoupon,
      @NonNull TextView sectionCouponsAvailable, @NonNull TextView sectionCouponsUsed) {
    this.rootView = rootView;
    this.couponsAvailableRecyclerView = couponsAvailableRecyclerView;
    this.couponsPanel = couponsPanel;
    this.couponsUsedRecyclerView = couponsUsedRecyclerView;
    this.progressCoupon = progressCoupon;
    this.sectionCouponsAvailable = sectionCouponsAvailable;
    this.sectionCouponsUsed = sectionCouponsUsed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which passing
    // no parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. When
    // attachToParent is true, a non-null parent is required for the addView below, and it also
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming that view. For example, a layout
    // without progressCoupon passes the first three lookups and fails on the fourth.
    missingId: {
      id = R.id.coupons_available_recycler_view;
      RecyclerView couponsAvailableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsAvailableRecyclerView == null) {
        break missingId;
      }

      id = R.id.coupons_panel;
      LinearLayout couponsPanel = ViewBindings.findChildViewById(rootView, id);
      if (couponsPanel == null) {
        break missingId;
      }

      id = R.id.coupons_used_recycler_view;
      RecyclerView couponsUsedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsUsedRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressCoupon;
      ProgressBar progressCoupon = ViewBindings.findChildViewById(rootView, id);
      if (progressCoupon == null) {
        break missingId;
      }

      id = R.id.section_coupons_available;
      TextView sectionCouponsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (sectionCouponsAvailable == null) {
        break missingId;
      }

      id = R.id.section_coupons_used;
      TextView sectionCouponsUsed = ViewBindings.findChildViewById(rootView, id);
      if (sectionCouponsUsed == null) {
        break missingId;
      }

      // The unconditional cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityCouponsBinding((CoordinatorLayout) rootView, couponsAvailableRecyclerView,
          couponsPanel, couponsUsedRecyclerView, progressCoupon, sectionCouponsAvailable,
          sectionCouponsUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

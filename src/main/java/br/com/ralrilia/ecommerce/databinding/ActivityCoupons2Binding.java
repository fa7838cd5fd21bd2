/*
 * Binds the activity_coupons2 layout, a CoordinatorLayout root with a tab layout, a toolbar and a
 * ViewPager, to typed final fields. Both inflate overloads lead into bind, which finds the three
 * children in order and throws a NullPointerException naming the first one that is absent.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityCoupons2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the id tab_layout_id; as with the other two children, the field name is the
   * camel-case form of a snake-case id.
   */
  @NonNull
  public final TabLayout tabLayoutId;

  @NonNull
  public final Toolbar toolbarCupons;

  @NonNull
  public final ViewPager viewPagerId;

  /**
   * Only bind calls this, once all three lookups are non-null.
   */
  private ActivityCoupons2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayoutId, @NonNull Toolbar toolbarCupons,
      @NonNull ViewPager viewPagerId) {
    this.rootView = rootView;
    this.tabLayoutId = tabLayoutId;
    this.toolbarCupons = toolbarCupons;
    this.viewPagerId = viewPagerId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupons2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupons2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind works on it directly; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_coupons2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupons2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout_id;
      TabLayout tabLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutId == null) {
        break missingId;
      }

      id = R.id.toolbar_cupons;
      Toolbar toolbarCupons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCupons == null) {
        break missingId;
      }

      id = R.id.view_pager_id;
      ViewPager viewPagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerId == null) {
        break missingId;
      }

      // The root is cast instead of looked up and throws ClassCastException if it is not a
      // CoordinatorLayout; no separate main field is kept here.
      return new ActivityCoupons2Binding((CoordinatorLayout) rootView, tabLayoutId, toolbarCupons,
          viewPagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

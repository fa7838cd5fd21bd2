/*
 * Holds typed references to the five views of the address-save layout: app bar, toolbar, floating
 * action button, progress bar and RecyclerView. inflate inflates the layout and passes its root to
 * bind. bind looks up each id in a fixed order and throws a NullPointerException naming the first
 * one absent, so the private constructor only runs once every view is present. The root must be a
 * CoordinatorLayout, and getRoot returns it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddressSaveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton flotingButtonAddressSave;

  @NonNull
  public final ProgressBar progressAddress;

  @NonNull
  public final RecyclerView recyclerAddressSave;

  @NonNull
  public final Toolbar toolbarAddressSave;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ActivityAddressSaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton flotingButtonAddressSave,
      @NonNull ProgressBar progressAddress, @NonNull RecyclerView recyclerAddressSave,
      @NonNull Toolbar toolbarAddressSave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flotingButtonAddressSave = flotingButtonAddressSave;
    this.progressAddress = progressAddress;
    this.recyclerAddressSave = recyclerAddressSave;
    this.toolbarAddressSave = toolbarAddressSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_address_save, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is not cast before the lookups, only in the return, so a root that is not a
      // CoordinatorLayout fails with ClassCastException only after all five ids are found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.floting_button_address_save;
      FloatingActionButton flotingButtonAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (flotingButtonAddressSave == null) {
        break missingId;
      }

      // progressAddress is looked up only under this root, so it does not clash with the same id
      // name in other layouts.
      id = R.id.progressAddress;
      ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.recycler_address_save;
      RecyclerView recyclerAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddressSave == null) {
        break missingId;
      }

      id = R.id.toolbar_address_save;
      Toolbar toolbarAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressSave == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityAddressSaveBinding((CoordinatorLayout) rootView, appBarLayout,
          flotingButtonAddressSave, progressAddress, recyclerAddressSave, toolbarAddressSave);
    }
    // For example, "br.com.ralrilia.ecommerce:id/appBarLayout" when the app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

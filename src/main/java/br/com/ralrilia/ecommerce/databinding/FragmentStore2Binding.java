/*
 * Gives callers typed, non-null references to the views of the fragment_store2 layout, so they do
 * not repeat id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id and builds the instance through the private
 * constructor only when all of them are present. If a child is absent, bind throws a
 * NullPointerException naming its id, so any binding that exists holds every view. The root must
 * be a CoordinatorLayout, because bind casts it to that type.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;
import com.sunzn.banner.library.Banner;

public final class FragmentStore2Binding implements ViewBinding {
  /**
   * Set only from the view handed to bind, after the cast; getRoot returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressDefaultLinearLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialCardView cardViewBanner;

  @NonNull
  public final NestedScrollView constraintLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSubcategory;

  @NonNull
  public final SwipeRefreshLayout refreshStore;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final LinearLayout searchStoreView;

  @NonNull
  public final LinearLayout subcategoryLinear;

  @NonNull
  public final Toolbar toolbarStore;

  @NonNull
  public final TextView txtAddressDefault;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   * Neighbouring parameters often share a type: three RecyclerViews, three LinearLayouts and two
   * TextViews. Arguments passed in the wrong order would still compile but would wire the wrong
   * view to a field.
   */
  private FragmentStore2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressDefaultLinearLayout, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull MaterialCardView cardViewBanner,
      @NonNull NestedScrollView constraintLayout, @NonNull TextView headerTitle,
      @NonNull SliderView imageSlider, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSubcategory, @NonNull SwipeRefreshLayout refreshStore,
      @NonNull RecyclerView rvBanner, @NonNull LinearLayout searchStoreView,
      @NonNull LinearLayout subcategoryLinear, @NonNull Toolbar toolbarStore,
      @NonNull TextView txtAddressDefault) {
    this.rootView = rootView;
    this.addressDefaultLinearLayout = addressDefaultLinearLayout;
    this.appbar = appbar;
    this.banner = banner;
    this.cardViewBanner = cardViewBanner;
    this.constraintLayout = constraintLayout;
    this.headerTitle = headerTitle;
    this.imageSlider = imageSlider;
    this.recyclerView = recyclerView;
    this.recyclerViewSubcategory = recyclerViewSubcategory;
    this.refreshStore = refreshStore;
    this.rvBanner = rvBanner;
    this.searchStoreView = searchStoreView;
    this.subcategoryLinear = subcategoryLinear;
    this.toolbarStore = toolbarStore;
    this.txtAddressDefault = txtAddressDefault;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to turn the root's layout attributes into
    // layout params. The returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, inflate returns the parent instead of
    // the layout's own root, and bind needs that root. A non-null parent still supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_store2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStore2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing stops the lookup
    // and its id is reported.
    int id;
    // The labeled block only finishes by returning. Every break jumps past it to the throw below.
    // id is declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.addressDefaultLinearLayout;
      // findChildViewById is generic, so its result is cast to the local's declared type. If the
      // view with this id is of another class, the assignment throws a ClassCastException rather
      // than yielding null.
      LinearLayout addressDefaultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultLinearLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardViewBanner;
      MaterialCardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      NestedScrollView constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_subcategory;
      RecyclerView recyclerViewSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubcategory == null) {
        break missingId;
      }

      id = R.id.refresh_store;
      SwipeRefreshLayout refreshStore = ViewBindings.findChildViewById(rootView, id);
      if (refreshStore == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // reported. With both banner and rvBanner absent, the message names banner.
      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.searchStoreView;
      LinearLayout searchStoreView = ViewBindings.findChildViewById(rootView, id);
      if (searchStoreView == null) {
        break missingId;
      }

      id = R.id.subcategory_linear;
      LinearLayout subcategoryLinear = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryLinear == null) {
        break missingId;
      }

      id = R.id.toolbar_store;
      Toolbar toolbarStore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStore == null) {
        break missingId;
      }

      id = R.id.txtAddressDefault;
      TextView txtAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDefault == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A missing child is therefore
      // reported before a root of the wrong type could raise a ClassCastException.
      return new FragmentStore2Binding((CoordinatorLayout) rootView, addressDefaultLinearLayout,
          appbar, banner, cardViewBanner, constraintLayout, headerTitle, imageSlider, recyclerView,
          recyclerViewSubcategory, refreshStore, rvBanner, searchStoreView, subcategoryLinear,
          toolbarStore, txtAddressDefault);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if appbar is missing, id holds R.id.appbar and the message ends with :id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

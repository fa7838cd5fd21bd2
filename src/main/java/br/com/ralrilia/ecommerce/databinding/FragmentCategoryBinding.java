/*
 * Wraps the fragment_category layout, a CoordinatorLayout root with a banner image, a progress bar
 * and a list, in typed references. Both inflate methods end in bind, which looks each child up
 * under the root and returns a binding only when all three are present.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView manaBannerImg;

  @NonNull
  public final ProgressBar progressCategory;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  private FragmentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView manaBannerImg, @NonNull ProgressBar progressCategory,
      @NonNull RecyclerView recyclerViewCategory) {
    this.rootView = rootView;
    this.manaBannerImg = manaBannerImg;
    this.progressCategory = progressCategory;
    this.recyclerViewCategory = recyclerViewCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the inflated root rather than parent, which here only
    // supplies layout params. The root is added to parent below when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure path: each lookup sets id, and a null result breaks out
    // with that id for the message.
    missingId: {
      id = R.id.mana_banner_img;
      ImageView manaBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (manaBannerImg == null) {
        break missingId;
      }

      id = R.id.progress_category;
      ProgressBar progressCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type makes this cast throw
      // ClassCastException even though all children were found.
      return new FragmentCategoryBinding((CoordinatorLayout) rootView, manaBannerImg,
          progressCategory, recyclerViewCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store_item_row3 layout to typed, final fields for two action icons, a thumbnail and
 * the title, author, price and promotional texts. The inflate overloads inflate the layout and
 * pass it to bind. bind looks up each of the eight children by id and builds the binding only when
 * all are present. Unlike the row2 binding, the root is not exposed as a named view field, only
 * through getRoot().
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class StoreItemRow3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFavoriteCell;

  @NonNull
  public final ImageView addProductCell;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView flagPromotional;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePromotional;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private StoreItemRow3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addFavoriteCell, @NonNull ImageView addProductCell,
      @NonNull TextView author, @NonNull TextView flagPromotional, @NonNull TextView price,
      @NonNull TextView pricePromotional, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.addFavoriteCell = addFavoriteCell;
    this.addProductCell = addProductCell;
    this.author = author;
    this.flagPromotional = flagPromotional;
    this.price = price;
    this.pricePromotional = pricePromotional;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemRow3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemRow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so a non-null parent only supplies layout
    // params; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_row3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemRow3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, the code
    // after the block can name that exact view; later views are never looked up.
    missingId: {
      id = R.id.addFavoriteCell;
      ImageView addFavoriteCell = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCell == null) {
        break missingId;
      }

      id = R.id.addProductCell;
      ImageView addProductCell = ViewBindings.findChildViewById(rootView, id);
      if (addProductCell == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.flagPromotional;
      TextView flagPromotional = ViewBindings.findChildViewById(rootView, id);
      if (flagPromotional == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePromotional;
      TextView pricePromotional = ViewBindings.findChildViewById(rootView, id);
      if (pricePromotional == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new StoreItemRow3Binding((ConstraintLayout) rootView, addFavoriteCell, addProductCell,
          author, flagPromotional, price, pricePromotional, thumbnail, title);
    }
    // Turns the id of the first missing view into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

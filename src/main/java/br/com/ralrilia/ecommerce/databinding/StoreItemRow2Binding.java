/*
 * Binds the store_item_row2 layout to typed, final fields for its images, texts, coupon tag and
 * the root ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up nine children in a fixed order and builds the binding only after every lookup
 * succeeds. On the first lookup that fails it throws a NullPointerException naming that id, so a
 * binding is never partly filled.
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

import com.google.android.material.textview.MaterialTextView;

public final class StoreItemRow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFavoriteCell;

  @NonNull
  public final ImageView addProductCell;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView flagPromocional;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePromocional;

  @NonNull
  public final ConstraintLayout productView;

  @NonNull
  public final MaterialTextView tagCouponView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private StoreItemRow2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addFavoriteCell, @NonNull ImageView addProductCell,
      @NonNull TextView author, @NonNull TextView flagPromocional, @NonNull TextView price,
      @NonNull TextView pricePromocional, @NonNull ConstraintLayout productView,
      @NonNull MaterialTextView tagCouponView, @NonNull ImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addFavoriteCell = addFavoriteCell;
    this.addProductCell = addProductCell;
    this.author = author;
    this.flagPromocional = flagPromocional;
    this.price = price;
    this.pricePromocional = pricePromocional;
    this.productView = productView;
    this.tagCouponView = tagCouponView;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with default layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent supplies layout params, and
    // attaching is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.store_item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemRow2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null one ends the block, so if author and title are
    // both absent, only author is named in the exception.
    missingId: {
      id = R.id.add_favorite_cell;
      ImageView addFavoriteCell = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCell == null) {
        break missingId;
      }

      id = R.id.add_product_cell;
      ImageView addProductCell = ViewBindings.findChildViewById(rootView, id);
      if (addProductCell == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.flag_promocional;
      TextView flagPromocional = ViewBindings.findChildViewById(rootView, id);
      if (flagPromocional == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_promocional;
      TextView pricePromocional = ViewBindings.findChildViewById(rootView, id);
      if (pricePromocional == null) {
        break missingId;
      }

      // The root doubles as productView without a lookup; it must be a ConstraintLayout or the
      // cast throws ClassCastException.
      ConstraintLayout productView = (ConstraintLayout) rootView;

      id = R.id.tagCouponView;
      // findChildViewById is generic, so the result is cast to MaterialTextView by the assignment;
      // a view of another type under this id would fail the cast.
      MaterialTextView tagCouponView = ViewBindings.findChildViewById(rootView, id);
      if (tagCouponView == null) {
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

      return new StoreItemRow2Binding((ConstraintLayout) rootView, addFavoriteCell, addProductCell,
          author, flagPromocional, price, pricePromocional, productView, tagCouponView, thumbnail,
          title);
    }
    // Reached only through a break, when id holds the lookup that returned null; the id is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

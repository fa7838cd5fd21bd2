/*
 * Gives typed access to the item_favorites_layout views: author and title text, two prices, a
 * discount flag, an image and the add-to-cart and favorite buttons. inflate builds the tree and
 * delegates to bind. bind resolves every child, failing on the first one absent, and only then
 * calls the private constructor. The root appears twice, as getRoot and as itemViewFavorite, and
 * both point at one object.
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

public final class ItemFavoritesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView btnAddCart;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView flagDiscount;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Not searched for among the children: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout itemViewFavorite;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePromocional;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, so each argument has passed its null check before any field is set.
   */
  private ItemFavoritesLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView btnAddCart, @NonNull ImageView btnFavorite,
      @NonNull TextView flagDiscount, @NonNull ImageView imgFavorite,
      @NonNull ConstraintLayout itemViewFavorite, @NonNull TextView price,
      @NonNull TextView pricePromocional, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btnAddCart = btnAddCart;
    this.btnFavorite = btnFavorite;
    this.flagDiscount = flagDiscount;
    this.imgFavorite = imgFavorite;
    this.itemViewFavorite = itemViewFavorite;
    this.price = price;
    this.pricePromocional = pricePromocional;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from the
    // parent without adding the view yet. The addView below then attaches it, so a true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_favorites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break carries the
    // failing id to the throw; a missing price breaks with id equal to R.id.price.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btnAddCart;
      ImageView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.flagDiscount;
      TextView flagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flagDiscount == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      // Cast instead of looked up, so it needs no null check and never changes id; a
      // non-ConstraintLayout root throws a ClassCastException here.
      ConstraintLayout itemViewFavorite = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePromocional;
      TextView pricePromocional = ViewBindings.findChildViewById(rootView, id);
      if (pricePromocional == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Repeats the cast on the same rootView, so getRoot() and itemViewFavorite return one and
      // the same view.
      return new ItemFavoritesLayoutBinding((ConstraintLayout) rootView, author, btnAddCart,
          btnFavorite, flagDiscount, imgFavorite, itemViewFavorite, price, pricePromocional, title);
    }
    // Only reached from a break, so id names the first missing child in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_product_card layout, a CardView holding an image and two text views, to typed
 * fields. inflate creates the tree and then calls bind. bind checks the three children in turn and
 * builds the instance once all are present.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ItemProductCardBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind and all three views are non-null.
   */
  private ItemProductCardBinding(@NonNull CardView rootView, @NonNull ImageView ivCar,
      @NonNull TextView txtAuthor, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attaching is done separately;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the view being looked up, so a break carries the id of the missing one; a missing
    // txt_author leaves id at R.id.txt_author.
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Requires the root to be a CardView; any other root type throws a ClassCastException here.
      return new ItemProductCardBinding((CardView) rootView, ivCar, txtAuthor, txtName);
    }
    // Only a break reaches this line, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

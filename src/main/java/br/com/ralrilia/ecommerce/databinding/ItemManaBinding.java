/*
 * Binds the item_mana layout, a MaterialCardView holding minus and plus buttons, a quantity input,
 * an image and several text views. The inflate overloads create the view tree and pass it to bind.
 * bind locates every child by id and builds the instance only once all eight have been found. The
 * resulting object is immutable, and callers read the views through its public fields.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemManaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonMinusProduct;

  @NonNull
  public final ImageButton buttonPlusProduct;

  /**
   * An EditText, unlike the other text views, so the quantity can be typed as well as changed with
   * the two buttons.
   */
  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final ImageView imgMana;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  /**
   * Only bind calls this constructor, so each stored view is known to be non-null.
   */
  private ItemManaBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonMinusProduct, @NonNull ImageButton buttonPlusProduct,
      @NonNull EditText edtQuantity, @NonNull ImageView imgMana, @NonNull TextView txtCode,
      @NonNull TextView txtQuantity, @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.buttonMinusProduct = buttonMinusProduct;
    this.buttonPlusProduct = buttonPlusProduct;
    this.edtQuantity = edtQuantity;
    this.imgMana = imgMana;
    this.txtCode = txtCode;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is held back and done by hand, so
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_mana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Underscored ids such as R.id.button_minus_product feed camel-case locals such as
    // buttonMinusProduct. id is updated before each search, so when a search returns null the
    // break carries that id out; for example, if edtQuantity is absent, id equals R.id.edtQuantity
    // at the throw.
    missingId: {
      id = R.id.button_minus_product;
      ImageButton buttonMinusProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinusProduct == null) {
        break missingId;
      }

      id = R.id.button_plus_product;
      ImageButton buttonPlusProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusProduct == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.imgMana;
      ImageView imgMana = ViewBindings.findChildViewById(rootView, id);
      if (imgMana == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Assumes the inflated root is a MaterialCardView; any other root type throws a
      // ClassCastException here.
      return new ItemManaBinding((MaterialCardView) rootView, buttonMinusProduct,
          buttonPlusProduct, edtQuantity, imgMana, txtCode, txtQuantity, txtTitle, txtValue);
    }
    // Only reached through a break, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

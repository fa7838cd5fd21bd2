/*
 * Holds the views of one shipping option row: a ConstraintLayout root with a selection indicator,
 * a container and three text views for days, type and value. bind checks the five children in the
 * order selected_indicator, shipping_container, shipping_days, shipping_type, shipping_value and
 * reports only the first one missing. The fields are public final and set once by the private
 * constructor that bind calls.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Classe de ligação gerada para o layout item_shipping_mana.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class ItemShippingManaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View selectedIndicator;

  /**
   * A RelativeLayout is required; a different class with this id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout shippingContainer;

  @NonNull
  public final TextView shippingDays;

  @NonNull
  public final TextView shippingType;

  @NonNull
  public final TextView shippingValue;

  private ItemShippingManaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectedIndicator, @NonNull RelativeLayout shippingContainer,
      @NonNull TextView shippingDays, @NonNull TextView shippingType,
      @NonNull TextView shippingValue) {
    this.rootView = rootView;
    this.selectedIndicator = selectedIndicator;
    this.shippingContainer = shippingContainer;
    this.shippingDays = shippingDays;
    this.shippingType = shippingType;
    this.shippingValue = shippingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemShippingManaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the row is added to the parent below,
    // so inflate always returns the row's own root.
    View root = inflater.inflate(R.layout.item_shipping_mana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingManaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_indicator;
      // findChildViewById searches below rootView, not rootView itself. It returns null when
      // nothing matches, which sends control to the throw.
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.shipping_container;
      RelativeLayout shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }

      id = R.id.shipping_days;
      TextView shippingDays = ViewBindings.findChildViewById(rootView, id);
      if (shippingDays == null) {
        break missingId;
      }

      id = R.id.shipping_type;
      TextView shippingType = ViewBindings.findChildViewById(rootView, id);
      if (shippingType == null) {
        break missingId;
      }

      id = R.id.shipping_value;
      TextView shippingValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingValue == null) {
        break missingId;
      }

      return new ItemShippingManaBinding((ConstraintLayout) rootView, selectedIndicator,
          shippingContainer, shippingDays, shippingType, shippingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu bottom sheet, whose root is a MaterialCardView. inflate expands
 * R.layout.bottomsheet_menu, and bind collects two buttons and two text views from under that
 * card. bottomSheet is not searched for: it is the root itself, so rootView and bottomSheet refer
 * to the same object. Any child ID not found makes bind throw a NullPointerException naming it.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.card.MaterialCardView;

public final class BottomsheetMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView bottomSheet;

  @NonNull
  public final Button btnPurchaseStore;

  @NonNull
  public final Button btnShoppingCart;

  @NonNull
  public final TextView sectionMenu;

  @NonNull
  public final TextView subSection;

  private BottomsheetMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bottomSheet, @NonNull Button btnPurchaseStore,
      @NonNull Button btnShoppingCart, @NonNull TextView sectionMenu, @NonNull TextView subSection) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnPurchaseStore = btnPurchaseStore;
    this.btnShoppingCart = btnShoppingCart;
    this.sectionMenu = sectionMenu;
    this.subSection = subSection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below does the attaching and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no id assignment here. The cast throws ClassCastException if the layout root
      // is not a MaterialCardView.
      MaterialCardView bottomSheet = (MaterialCardView) rootView;

      // From here id tracks the current lookup, so the first lookup that returns null ends the
      // block with id naming that view. No break can occur before this assignment, so id is always
      // set when the throw below runs.
      id = R.id.btn_purchase_store;
      Button btnPurchaseStore = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseStore == null) {
        break missingId;
      }

      id = R.id.btn_shopping_cart;
      Button btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      id = R.id.section_menu;
      TextView sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.sub_section;
      TextView subSection = ViewBindings.findChildViewById(rootView, id);
      if (subSection == null) {
        break missingId;
      }

      return new BottomsheetMenuBinding((MaterialCardView) rootView, bottomSheet,
          btnPurchaseStore, btnShoppingCart, sectionMenu, subSection);
    }
    // Example: if btn_purchase_store is found but btn_shopping_cart is not, id is
    // R.id.btn_shopping_cart and the message ends with id/btn_shopping_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottomsheet_gift_menu layout, whose root is a MaterialCardView, to two labels, a
 * MaterialButton, a Button and a RecyclerView. bind finds each child by id in a fixed order and
 * throws, naming the first view it cannot find. It reuses the root card itself as bottomSheet, so
 * rootView, getRoot and bottomSheet all refer to one object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomsheetGiftMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomSection;

  @NonNull
  public final MaterialCardView bottomSheet;

  /**
   * Declared as MaterialButton, while btnGiftsOk is a plain Button. This id must therefore be
   * backed by a MaterialButton or a subclass, whereas any Button, MaterialButton included,
   * satisfies btnGiftsOk.
   */
  @NonNull
  public final MaterialButton btnGiftsCancel;

  @NonNull
  public final Button btnGiftsOk;

  @NonNull
  public final RecyclerView recyclerGifts;

  @NonNull
  public final TextView sectionMenu;

  private BottomsheetGiftMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomSection, @NonNull MaterialCardView bottomSheet,
      @NonNull MaterialButton btnGiftsCancel, @NonNull Button btnGiftsOk,
      @NonNull RecyclerView recyclerGifts, @NonNull TextView sectionMenu) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.bottomSheet = bottomSheet;
    this.btnGiftsCancel = btnGiftsCancel;
    this.btnGiftsOk = btnGiftsOk;
    this.recyclerGifts = recyclerGifts;
    this.sectionMenu = sectionMenu;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGiftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGiftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_gift_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGiftMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The first null lookup breaks to the throw and skips the rest; with recycler_gifts absent,
    // for example, id stays at R.id.recycler_gifts and the message names it.
    missingId: {
      id = R.id.bottom_section;
      TextView bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById never matches the root
      // itself; a root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView bottomSheet = (MaterialCardView) rootView;

      id = R.id.btn_gifts_cancel;
      MaterialButton btnGiftsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftsCancel == null) {
        break missingId;
      }

      id = R.id.btn_gifts_ok;
      Button btnGiftsOk = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftsOk == null) {
        break missingId;
      }

      id = R.id.recycler_gifts;
      RecyclerView recyclerGifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGifts == null) {
        break missingId;
      }

      id = R.id.section_menu;
      TextView sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      // The same rootView is passed as both the private root and bottomSheet.
      return new BottomsheetGiftMenuBinding((MaterialCardView) rootView, bottomSection, bottomSheet,
          btnGiftsCancel, btnGiftsOk, recyclerGifts, sectionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

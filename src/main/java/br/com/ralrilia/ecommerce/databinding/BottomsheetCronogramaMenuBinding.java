/*
 * Binds the bottomsheet_cronograma_menu layout, whose root is a MaterialCardView, to two labels,
 * two Buttons and a RecyclerView. bind finds each child by id in a fixed order and throws, naming
 * the first view it cannot find. The root card is not looked up but cast directly, and the same
 * object is stored both as the private root and as the public bottomSheet field. inflate always
 * ends in bind, so both paths apply the same checks.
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

import com.google.android.material.card.MaterialCardView;

public final class BottomsheetCronogramaMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomSection;

  /**
   * The same MaterialCardView object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final MaterialCardView bottomSheet;

  @NonNull
  public final Button btnCronogramaCancel;

  @NonNull
  public final Button btnCronogramaOk;

  @NonNull
  public final RecyclerView recyclerCronograma;

  @NonNull
  public final TextView sectionMenu;

  private BottomsheetCronogramaMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomSection, @NonNull MaterialCardView bottomSheet,
      @NonNull Button btnCronogramaCancel, @NonNull Button btnCronogramaOk,
      @NonNull RecyclerView recyclerCronograma, @NonNull TextView sectionMenu) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.bottomSheet = bottomSheet;
    this.btnCronogramaCancel = btnCronogramaCancel;
    this.btnCronogramaOk = btnCronogramaOk;
    this.recyclerCronograma = recyclerCronograma;
    this.sectionMenu = sectionMenu;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCronogramaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCronogramaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent provides the root's layout params; it must be non-null if attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_cronograma_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCronogramaMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from any null lookup skips the remaining lookups and the return, and jumps to the
    // throw; with btn_cronograma_ok absent, for example, id is left at R.id.btn_cronograma_ok.
    missingId: {
      id = R.id.bottom_section;
      TextView bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only beneath the root and
      // would never match the root itself; a root of another type fails here with
      // ClassCastException.
      MaterialCardView bottomSheet = (MaterialCardView) rootView;

      id = R.id.btn_cronograma_cancel;
      Button btnCronogramaCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCronogramaCancel == null) {
        break missingId;
      }

      id = R.id.btn_cronograma_ok;
      Button btnCronogramaOk = ViewBindings.findChildViewById(rootView, id);
      if (btnCronogramaOk == null) {
        break missingId;
      }

      id = R.id.recycler_cronograma;
      RecyclerView recyclerCronograma = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCronograma == null) {
        break missingId;
      }

      id = R.id.section_menu;
      TextView sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as bottomSheet.
      return new BottomsheetCronogramaMenuBinding((MaterialCardView) rootView, bottomSection,
          bottomSheet, btnCronogramaCancel, btnCronogramaOk, recyclerCronograma, sectionMenu);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one order row: a ConstraintLayout root with texts for date, order id and
 * value, two MaterialButtons and a nested RecyclerView. bind checks the six children in
 * alphabetical order and either builds the binding or throws naming the first missing id. The
 * binding only stores references; nothing here sets text or listeners.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;

/**
 * Classe de ligação gerada para o layout request_item_row2.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class RequestItemRow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView idOrderTxt;

  @NonNull
  public final MaterialButton moreDetailsBtn;

  /**
   * A RecyclerView nested inside the row, held by reference only; this binding gives it no
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Declared as MaterialButton, so bind requires a MaterialButton or subclass under this id.
   */
  @NonNull
  public final MaterialButton statusTxt;

  @NonNull
  public final TextView valueTxt;

  /**
   * Seven positional parameters, three of them TextView and two MaterialButton, so same-typed
   * arguments are matched only by their order in the call from bind.
   */
  private RequestItemRow2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTxt,
      @NonNull TextView idOrderTxt, @NonNull MaterialButton moreDetailsBtn,
      @NonNull RecyclerView recyclerViewHistory, @NonNull MaterialButton statusTxt,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.idOrderTxt = idOrderTxt;
    this.moreDetailsBtn = moreDetailsBtn;
    this.recyclerViewHistory = recyclerViewHistory;
    this.statusTxt = statusTxt;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root is returned. In a RecyclerView adapter, passing the
    // list as parent with attachToParent false gives correct layout params without adding the row.
    View root = inflater.inflate(R.layout.request_item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemRow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.idOrderTxt;
      TextView idOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (idOrderTxt == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      MaterialButton moreDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      MaterialButton statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new RequestItemRow2Binding((ConstraintLayout) rootView, dateTxt, idOrderTxt,
          moreDetailsBtn, recyclerViewHistory, statusTxt, valueTxt);
    }
    // For instance, if recyclerViewHistory is missing but the three lookups before it succeed, id
    // is R.id.recyclerViewHistory and the message ends with id/recyclerViewHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

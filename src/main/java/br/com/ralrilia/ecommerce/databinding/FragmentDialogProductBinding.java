/*
 * Wraps the fragment_dialog_product layout in typed references to its LinearLayout root, cancel
 * and OK buttons, a stock text and a quantity edit field. The inflate methods build the tree and
 * hand its root to bind, which finds each child and throws if one is missing, so every field of a
 * returned binding is set.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import br.com.ralrilia.ecommerce.R;

public final class FragmentDialogProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView txtQtdeStockProduct;

  @NonNull
  public final EditText txtQuantityNew;

  private FragmentDialogProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull TextView txtQtdeStockProduct, @NonNull EditText txtQuantityNew) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtQtdeStockProduct = txtQtdeStockProduct;
    this.txtQuantityNew = txtQuantityNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout's own root with parent's layout params.
    // addView runs only when attachToParent is true, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, btn_ok, txt_qtde_stock_product, txt_quantity_new; id always holds
    // the one just tried, so a break reports the first one missing.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_qtde_stock_product;
      TextView txtQtdeStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtQtdeStockProduct == null) {
        break missingId;
      }

      id = R.id.txt_quantity_new;
      EditText txtQuantityNew = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityNew == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root throws ClassCastException.
      return new FragmentDialogProductBinding((LinearLayout) rootView, btnCancel, btnOk,
          txtQtdeStockProduct, txtQuantityNew);
    }
    // Fails with a NullPointerException carrying the package:id/entry resource name, rather than
    // returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

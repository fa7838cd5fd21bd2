/*
 * Wraps the fragment_account layout, a LinearLayout root with four buttons, in typed references.
 * The inflate methods produce the view tree and pass it to bind, which checks every button and
 * builds the binding only when all four are found, so callers never see a partly filled instance.
 * Nothing is cached: each call to inflate or bind makes a new binding.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import br.com.ralrilia.ecommerce.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAccountCoupons;

  @NonNull
  public final MaterialButton btnAddressHistory;

  @NonNull
  public final MaterialButton btnCardHistory;

  @NonNull
  public final MaterialButton btnOrderAccountHystory;

  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccountCoupons, @NonNull MaterialButton btnAddressHistory,
      @NonNull MaterialButton btnCardHistory, @NonNull MaterialButton btnOrderAccountHystory) {
    this.rootView = rootView;
    this.btnAccountCoupons = btnAccountCoupons;
    this.btnAddressHistory = btnAddressHistory;
    this.btnCardHistory = btnCardHistory;
    this.btnOrderAccountHystory = btnOrderAccountHystory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root. parent, if any, lends
    // its layout params, and a true attachToParent then calls addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this labeled block leaves the id of the
    // first missing button for the message below.
    missingId: {
      id = R.id.btn_account_coupons;
      MaterialButton btnAccountCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCoupons == null) {
        break missingId;
      }

      id = R.id.btn_address_history;
      MaterialButton btnAddressHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressHistory == null) {
        break missingId;
      }

      id = R.id.btn_card_history;
      MaterialButton btnCardHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCardHistory == null) {
        break missingId;
      }

      id = R.id.btn_order_account_hystory;
      MaterialButton btnOrderAccountHystory = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderAccountHystory == null) {
        break missingId;
      }

      return new FragmentAccountBinding((LinearLayout) rootView, btnAccountCoupons,
          btnAddressHistory, btnCardHistory, btnOrderAccountHystory);
    }
    // getResourceName returns the package:id/entry form, so a layout missing btn_card_history
    // gives a message ending in id/btn_card_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

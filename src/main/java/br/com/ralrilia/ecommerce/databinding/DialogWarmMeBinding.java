/*
 * Wraps the dialog_warm_me layout, a LinearLayout root with three buttons, in typed references.
 * Both inflate variants hand the new tree to bind. bind may also be called on a view inflated
 * elsewhere, and it either returns an instance holding all three buttons or throws.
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

public final class DialogWarmMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnFinding;

  @NonNull
  public final MaterialButton btnNotify;

  private DialogWarmMeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCall,
      @NonNull MaterialButton btnFinding, @NonNull MaterialButton btnNotify) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnFinding = btnFinding;
    this.btnNotify = btnNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarmMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarmMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the layout root itself; parent, when given, only
    // shapes its layout params until the optional addView.
    View root = inflater.inflate(R.layout.dialog_warm_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarmMeBinding bind(@NonNull View rootView) {
    int id;
    // The three buttons are looked up in the order btn_call, btn_finding, btn_notify; the first
    // absent one ends the block with its id kept for the message.
    missingId: {
      id = R.id.btn_call;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_finding;
      MaterialButton btnFinding = ViewBindings.findChildViewById(rootView, id);
      if (btnFinding == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      MaterialButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogWarmMeBinding((LinearLayout) rootView, btnCall, btnFinding, btnNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

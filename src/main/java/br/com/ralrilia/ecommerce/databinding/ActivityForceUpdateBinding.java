/*
 * Binds the activity_force_update layout, whose LinearLayout root holds one required button.
 * inflate builds the view, and bind finds the button by id or throws a NullPointerException that
 * names btn_update_now when it is absent.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  /**
   * Reached only from bind, after the button lookup has succeeded.
   */
  private ActivityForceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateNow) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      // The root is cast only here, after the button check, so a missing button raises the
      // NullPointerException below, while a root that is not a LinearLayout raises
      // ClassCastException.
      return new ActivityForceUpdateBinding((LinearLayout) rootView, btnUpdateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

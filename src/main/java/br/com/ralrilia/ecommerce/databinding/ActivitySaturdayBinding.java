/*
 * Wraps the activity_saturday layout in an object whose fields hold its image view and two text
 * views. Both inflate overloads inflate the layout and hand the root to bind, which looks each
 * child up by id and either builds the instance or throws on the first missing view.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivitySaturdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtSaturday;

  @NonNull
  public final TextView txtSaturday2;

  private ActivitySaturdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView txtSaturday,
      @NonNull TextView txtSaturday2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtSaturday = txtSaturday;
    this.txtSaturday2 = txtSaturday2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaturdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaturdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. The view is added by
    // hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saturday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaturdayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Because id is set before each lookup, a break leaves it naming the view that failed. For
    // example, if the image and txt_saturday are found but txt_saturday2 is not, the message
    // reports txt_saturday2.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_saturday;
      TextView txtSaturday = ViewBindings.findChildViewById(rootView, id);
      if (txtSaturday == null) {
        break missingId;
      }

      id = R.id.txt_saturday2;
      TextView txtSaturday2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSaturday2 == null) {
        break missingId;
      }

      // A layout root other than a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivitySaturdayBinding((ConstraintLayout) rootView, imageView, txtSaturday,
          txtSaturday2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

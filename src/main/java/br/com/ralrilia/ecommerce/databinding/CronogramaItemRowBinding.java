/*
 * Binds the cronograma row: a RelativeLayout root, exposed again as buttonSelectCronograma, that
 * holds the imgCronogramaSelected image, the title text and a divider view. inflate expands
 * R.layout.cronograma_item_row, and bind looks up the three children. If one is not found, bind
 * throws a NullPointerException naming the first such ID. The returned holder has only final
 * fields and stays tied to that one row.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class CronogramaItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; anything set on it, such as a click listener, applies to the whole
   * row.
   */
  @NonNull
  public final RelativeLayout buttonSelectCronograma;

  @NonNull
  public final ImageView imgCronogramaSelected;

  @NonNull
  public final TextView txtCronogramaTitle;

  @NonNull
  public final View vwDivider;

  /**
   * Private; only bind constructs this, passing the root twice, as rootView and as
   * buttonSelectCronograma.
   */
  private CronogramaItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonSelectCronograma, @NonNull ImageView imgCronogramaSelected,
      @NonNull TextView txtCronogramaTitle, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.buttonSelectCronograma = buttonSelectCronograma;
    this.imgCronogramaSelected = imgCronogramaSelected;
    this.txtCronogramaTitle = txtCronogramaTitle;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CronogramaItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CronogramaItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cronograma_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CronogramaItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup while id is unassigned. This compiles because no break can occur
      // until the next line sets id.
      RelativeLayout buttonSelectCronograma = (RelativeLayout) rootView;

      id = R.id.img_cronograma_selected;
      ImageView imgCronogramaSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgCronogramaSelected == null) {
        break missingId;
      }

      id = R.id.txt_cronograma_title;
      TextView txtCronogramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCronogramaTitle == null) {
        break missingId;
      }

      // The card row also uses R.id.vw_divider, but this lookup searches only under this rootView.
      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new CronogramaItemRowBinding((RelativeLayout) rootView, buttonSelectCronograma,
          imgCronogramaSelected, txtCronogramaTitle, vwDivider);
    }
    // Example: if txt_cronograma_title is absent, id holds R.id.txt_cronograma_title, vw_divider
    // is never looked up, and the message ends with id/txt_cronograma_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

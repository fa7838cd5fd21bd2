/*
 * Holds the views of one subcategory cell: a ConstraintLayout root that is also exposed as
 * itemSubcategoryConstraint, plus an image, a category text and a divider. bind checks imageView3,
 * txt_category and vm_divider_subcategory in that order and throws on the first missing one. The
 * container needs no lookup because it is the root.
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

/**
 * Classe de ligação gerada para o layout item_subcategory_cell.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class ItemSubcategoryCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout itemSubcategoryConstraint;

  @NonNull
  public final TextView txtCategory;

  /**
   * A plain View, so whatever view class the layout uses for the divider is accepted.
   */
  @NonNull
  public final View vmDividerSubcategory;

  private ItemSubcategoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout itemSubcategoryConstraint,
      @NonNull TextView txtCategory, @NonNull View vmDividerSubcategory) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.itemSubcategoryConstraint = itemSubcategoryConstraint;
    this.txtCategory = txtCategory;
    this.vmDividerSubcategory = vmDividerSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subcategory_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root view itself is the subcategory container.
      ConstraintLayout itemSubcategoryConstraint = (ConstraintLayout) rootView;

      // The root cast just above runs only after imageView3 is found. For a root that is not a
      // ConstraintLayout, a missing imageView3 is therefore reported first; otherwise
      // ClassCastException is thrown before txt_category is checked.
      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.vm_divider_subcategory;
      View vmDividerSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerSubcategory == null) {
        break missingId;
      }

      return new ItemSubcategoryCellBinding((ConstraintLayout) rootView, imageView3,
          itemSubcategoryConstraint, txtCategory, vmDividerSubcategory);
    }
    // For example, with txt_category absent, id holds R.id.txt_category and the message ends with
    // id/txt_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

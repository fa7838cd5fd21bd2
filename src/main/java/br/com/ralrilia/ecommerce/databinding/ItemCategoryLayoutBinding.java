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

import com.google.android.material.card.MaterialCardView;

/**
 * <p>A classe {@code ItemCategoryLayoutBinding} é uma implementação de {@link ViewBinding}
 * para acessar as views definidas no layout XML {@code item_category_layout.xml}.</p>
 *
 * <p>Essa classe fornece acesso direto às views contidas no layout, sem a necessidade de usar {@code findViewById()}.</p>
 *
 * <p><strong>Métodos disponíveis:</strong></p>
 * <ul>
 *   <li>{@link #inflate(LayoutInflater)} – Infla o layout XML e retorna uma nova instância binding.</li>
 *   <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla e opcionalmente anexa a um parent.</li>
 *   <li>{@link #bind(View)} – Faz o binding a partir de uma view já inflada.</li>
 *   <li>{@link #getRoot()} – Retorna a view raiz associada a este binding.</li>
 * </ul>
 *
 * <p><strong>Views associadas:</strong></p>
 * <ul>
 *   <li>{@link #cardViewCategory} – Cartão ({@code MaterialCardView}) da categoria.</li>
 *   <li>{@link #icon} – Ícone da subcategoria.</li>
 *   <li>{@link #subcategoryCell} – Layout raiz (ConstraintLayout) contendo a célula de subcategoria.</li>
 *   <li>{@link #subcategoryText} – Texto com o nome da subcategoria.</li>
 * </ul>
 */
public final class ItemCategoryLayoutBinding implements ViewBinding {
  /**
   * Non-null after construction. subcategoryCell refers to the same object as rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCategory;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the root. bind casts the root to fill it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout subcategoryCell;

  @NonNull
  public final TextView subcategoryText;

  private ItemCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewCategory, @NonNull ImageView icon,
      @NonNull ConstraintLayout subcategoryCell, @NonNull TextView subcategoryText) {
    this.rootView = rootView;
    this.cardViewCategory = cardViewCategory;
    this.icon = icon;
    this.subcategoryCell = subcategoryCell;
    this.subcategoryText = subcategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardViewCategory;
      // Assigning to MaterialCardView casts the found view, so a different view type under this id
      // throws ClassCastException.
      MaterialCardView cardViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategory == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups. A wrong root type fails here only after cardViewCategory
      // and icon were found, and before subcategory_text is checked.
      ConstraintLayout subcategoryCell = (ConstraintLayout) rootView;

      // The resource id is subcategory_text while the field is subcategoryText. A missing view is
      // reported by the id form.
      id = R.id.subcategory_text;
      TextView subcategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryText == null) {
        break missingId;
      }

      return new ItemCategoryLayoutBinding((ConstraintLayout) rootView, cardViewCategory, icon,
          subcategoryCell, subcategoryText);
    }
    // The message ends with a name of the form package:id/subcategory_text when that last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

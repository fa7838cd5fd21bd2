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
 * <p>A classe {@code ItemCategoryCellBinding} é uma implementação de {@link ViewBinding}
 * para acessar as views definidas no layout XML {@code item_category_cell.xml}.</p>
 *
 * <p>Essa classe facilita o acesso direto aos componentes visuais com segurança de tipo,
 * eliminando a necessidade de {@code findViewById()}.</p>
 *
 * <p><b>Métodos disponíveis:</b></p>
 * <ul>
 *   <li>{@link #inflate(LayoutInflater)} – Cria e retorna uma nova instância de {@code ItemCategoryCellBinding} a partir do layout inflado.</li>
 *   <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e, opcionalmente, o anexa a um parent.</li>
 *   <li>{@link #bind(View)} – Vincula uma view já inflada a esta instância de binding.</li>
 *   <li>{@link #getRoot()} – Retorna a view raiz do layout.</li>
 * </ul>
 *
 * <p><b>Views vinculadas:</b></p>
 * <ul>
 *   <li>{@link #cardView} – Cartão ({@code MaterialCardView}) da célula.</li>
 *   <li>{@link #imgCategory} – Imagem da categoria.</li>
 *   <li>{@link #subCategoryTextView} – Texto com o nome da subcategoria.</li>
 *   <li>{@link #subcategoryCell} – O layout raiz (ConstraintLayout) da célula de subcategoria.</li>
 * </ul>
 */
public final class ItemCategoryCellBinding implements ViewBinding {
  /**
   * All fields are non-null, and subcategoryCell is the same object as rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView subCategoryTextView;

  /**
   * The layout root exposed under its own id name. bind assigns it by casting the root, with no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout subcategoryCell;

  private ItemCategoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgCategory,
      @NonNull TextView subCategoryTextView, @NonNull ConstraintLayout subcategoryCell) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCategory = imgCategory;
    this.subCategoryTextView = subCategoryTextView;
    this.subcategoryCell = subcategoryCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_cell, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id constants are app-wide, so cardView and imgCategory share their values with
      // ItemCategoryManaBinding. The search is confined to this root's children.
      id = R.id.cardView;
      // The result type is inferred from the variable, so a view with this id that is not a
      // MaterialCardView fails with ClassCastException.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.subCategoryTextView;
      TextView subCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTextView == null) {
        break missingId;
      }

      // This cast follows the three lookups, so a missing child is reported before a wrong root
      // type shows up as ClassCastException.
      ConstraintLayout subcategoryCell = (ConstraintLayout) rootView;

      return new ItemCategoryCellBinding((ConstraintLayout) rootView, cardView, imgCategory,
          subCategoryTextView, subcategoryCell);
    }
    // Names only the first missing id in lookup order, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

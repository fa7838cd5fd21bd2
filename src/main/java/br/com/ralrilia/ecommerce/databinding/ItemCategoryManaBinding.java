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
 * <p>Classe de ViewBinding para o layout {@code item_category_mana.xml}.</p>
 *
 * <p>Ela fornece acesso direto às views definidas no layout, sem necessidade de {@code findViewById()}.</p>
 *
 * <p><strong>Views associadas:</strong></p>
 * <ul>
 *     <li>{@link #cardView} – Cartão da categoria ou subcategoria.</li>
 *     <li>{@link #imgCategory} – Imagem da categoria.</li>
 *     <li>{@link #subCategoryTextView} – Texto com o nome da subcategoria.</li>
 *     <li>{@link #subcategoryCell} – Container principal (ConstraintLayout) do item.</li>
 * </ul>
 *
 * <p><strong>Métodos utilitários:</strong></p>
 * <ul>
 *     <li>{@link #inflate(LayoutInflater)} – Infla o layout e retorna uma instância do binding.</li>
 *     <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e, opcionalmente, o anexa a um pai.</li>
 *     <li>{@link #bind(View)} – Vincula uma view já inflada a esta instância do binding.</li>
 *     <li>{@link #getRoot()} – Retorna a view raiz associada ao layout.</li>
 * </ul>
 */
public final class ItemCategoryManaBinding implements ViewBinding {
  /**
   * Every field is non-null. subcategoryCell and rootView are the same object.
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
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout subcategoryCell;

  private ItemCategoryManaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCategoryManaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryManaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_mana, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryManaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cardView, imgCategory and subCategoryTextView are shared R.id constants with
      // ItemCategoryCellBinding. The search stays within this root.
      id = R.id.cardView;
      // The inferred MaterialCardView type means a view of another type under this id throws
      // ClassCastException.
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

      // This cast comes after all lookups, so a missing child is reported ahead of a wrong root
      // type.
      ConstraintLayout subcategoryCell = (ConstraintLayout) rootView;

      return new ItemCategoryManaBinding((ConstraintLayout) rootView, cardView, imgCategory,
          subCategoryTextView, subcategoryCell);
    }
    // Only the first id not found in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

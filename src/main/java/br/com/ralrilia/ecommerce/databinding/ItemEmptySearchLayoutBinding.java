package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * <p>A classe {@code ItemEmptySearchLayoutBinding} é uma implementação de {@link ViewBinding}
 * para o layout {@code item_empty_search_layout.xml}, de uma busca sem resultados.</p>
 *
 * <p><strong>Componentes:</strong></p>
 * <ul>
 *     <li>{@link #textView} – O {@link TextView} do layout.</li>
 * </ul>
 *
 * <p><strong>Métodos principais:</strong></p>
 * <ul>
 *     <li>{@link #inflate(LayoutInflater)} – Infla o layout e retorna uma instância do binding.</li>
 *     <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e o anexa a um parent opcionalmente.</li>
 *     <li>{@link #bind(View)} – Faz o binding a partir de uma view já inflada.</li>
 *     <li>{@link #getRoot()} – Retorna a view raiz (um {@link ConstraintLayout}) associada ao binding.</li>
 * </ul>
 */
public final class ItemEmptySearchLayoutBinding implements ViewBinding {
  /**
   * Both fields are non-null, since bind throws before construction when textView is absent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemEmptySearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_search_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent calls addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textView;
      // The only lookup, so any failure names textView in the form package:id/textView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemEmptySearchLayoutBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

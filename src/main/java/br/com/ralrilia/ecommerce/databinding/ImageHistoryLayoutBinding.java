package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Classe para vincular (binding) o layout XML {@code image_history_layout.xml}.
 * <p>
 * {@code ImageHistoryLayoutBinding} fornece acesso direto às views definidas no layout XML,
 * sem chamadas {@code findViewById}.
 * </p>
 *
 * <p><b>Estrutura esperada do XML:</b></p>
 * <pre>
 * ├── ConstraintLayout (raiz)
 * └── imgHistory → ImageView do histórico.
 * </pre>
 *
 * <p><b>Principais métodos:</b></p>
 * <ul>
 *     <li>{@link #inflate(LayoutInflater)} – Cria e retorna uma instância de vínculo
 *         diretamente do layout inflado.</li>
 *     <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e,
 *         opcionalmente, o adiciona a um {@link android.view.ViewGroup} pai.</li>
 *     <li>{@link #bind(View)} – Faz o binding entre a view raiz e suas views internas.</li>
 *     <li>{@link #getRoot()} – Retorna a view raiz, que está associada ao layout.</li>
 * </ul>
 */
public final class ImageHistoryLayoutBinding implements ViewBinding {
  /**
   * Both fields are set only through bind, which throws before construction if imgHistory is
   * absent, so neither is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHistory;

  private ImageHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHistory) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a container. The three-argument form
    // gives those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_history_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The single child lookup
      // has already passed by then.
      return new ImageHistoryLayoutBinding((ConstraintLayout) rootView, imgHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

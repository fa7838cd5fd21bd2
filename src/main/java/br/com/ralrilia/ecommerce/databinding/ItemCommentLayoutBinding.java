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

import com.willy.ratingbar.ScaleRatingBar;

/**
 * <p>
 * Classe de binding para o layout {@code item_comment_layout.xml}.
 * Esta classe permite o acesso direto aos componentes de interface definidos no layout sem necessidade
 * de usar {@code findViewById()}.
 * </p>
 *
 * <p><strong>Este layout representa um comentário, contendo:</strong></p>
 * <ul>
 *     <li>{@code dateCommentTxt} – Data do comentário.</li>
 *     <li>{@code messageTxt} – Conteúdo textual do comentário.</li>
 *     <li>{@code ratingBarView} – Avaliação por estrelas do comentário.</li>
 * </ul>
 *
 * <p><strong>Funcionalidades principais:</strong></p>
 * <ul>
 *     <li>{@link #inflate(LayoutInflater)} – Infla o layout diretamente.</li>
 *     <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla e opcionalmente anexa a um parent.</li>
 *     <li>{@link #bind(View)} – Vincula uma view já inflada a esta instância de binding.</li>
 *     <li>{@link #getRoot()} – Retorna a view raiz ({@code ConstraintLayout}).</li>
 * </ul>
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemCommentLayoutBinding implements ViewBinding {
  /**
   * Non-null after construction, because bind throws before the private constructor if any lookup
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateCommentTxt;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final ScaleRatingBar ratingBarView;

  /**
   * dateCommentTxt and messageTxt are both TextViews, so swapping them compiles and shows the date
   * where the message belongs.
   */
  private ItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateCommentTxt, @NonNull TextView messageTxt,
      @NonNull ScaleRatingBar ratingBarView) {
    this.rootView = rootView;
    this.dateCommentTxt = dateCommentTxt;
    this.messageTxt = messageTxt;
    this.ratingBarView = ratingBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If the date and message are both missing, only
      // dateCommentTxt is named.
      id = R.id.dateCommentTxt;
      TextView dateCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateCommentTxt == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.ratingBarView;
      // The library type is inferred from the variable, so a view under ratingBarView that is not
      // a ScaleRatingBar throws ClassCastException.
      ScaleRatingBar ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout. This check comes after all three
      // children were found.
      return new ItemCommentLayoutBinding((ConstraintLayout) rootView, dateCommentTxt, messageTxt,
          ratingBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

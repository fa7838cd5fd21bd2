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

import com.willy.ratingbar.ScaleRatingBar;

/**
 * <p>
 * A classe {@code ItemEvaluationBinding} é uma implementação de {@link ViewBinding}
 * que permite acessar as views definidas no layout
 * {@code item_evaluation.xml} de forma direta, sem necessidade de {@code findViewById}.
 * </p>
 *
 * <p>Esta classe fornece métodos utilitários para:</p>
 * <ul>
 *     <li>Inflar o layout XML em um objeto {@link View}.</li>
 *     <li>Fazer binding com o layout já inflado.</li>
 *     <li>Acessar referências às partes visuais da tela (views).</li>
 * </ul>
 *
 * <p><strong>Elementos da interface:</strong></p>
 * <ul>
 *     <li>{@code badTxt} – Texto de avaliação negativa.</li>
 *     <li>{@code excellentTxt} – Texto de avaliação positiva.</li>
 *     <li>{@code imgProduct} – ImageView que exibe a imagem do produto.</li>
 *     <li>{@code ratingBar} – Barra de avaliação por estrelas.</li>
 *     <li>{@code titleTxt} – Título ou nome do item a ser avaliado.</li>
 * </ul>
 */
public final class ItemEvaluationBinding implements ViewBinding {
  /**
   * All fields are non-null, since the private constructor is reached only after every lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badTxt;

  @NonNull
  public final TextView excellentTxt;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView titleTxt;

  /**
   * badTxt, excellentTxt and titleTxt are all TextViews. Reordering them compiles but swaps which
   * text each field points to.
   */
  private ItemEvaluationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badTxt,
      @NonNull TextView excellentTxt, @NonNull ImageView imgProduct,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.badTxt = badTxt;
    this.excellentTxt = excellentTxt;
    this.imgProduct = imgProduct;
    this.ratingBar = ratingBar;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is badTxt, excellentTxt, imgProduct, ratingBar, titleTxt. The first one absent is the
    // only one reported.
    missingId: {
      id = R.id.badTxt;
      TextView badTxt = ViewBindings.findChildViewById(rootView, id);
      if (badTxt == null) {
        break missingId;
      }

      id = R.id.excellentTxt;
      TextView excellentTxt = ViewBindings.findChildViewById(rootView, id);
      if (excellentTxt == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Assignment casts to ScaleRatingBar, so another view type under this id throws
      // ClassCastException, not the missing-id exception.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root fails only when all five children
      // exist.
      return new ItemEvaluationBinding((ConstraintLayout) rootView, badTxt, excellentTxt,
          imgProduct, ratingBar, titleTxt);
    }
    // The message has the form "Missing required view with ID: package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Classe para vincular (binding) o layout XML {@code installments_layout.xml}.
 * <p>
 * {@code InstallmentsLayoutBinding} fornece acesso direto aos componentes de interface definidos
 * no layout sem necessidade de usar {@code findViewById()}.
 * </p>
 *
 * <p><b>Elementos contidos neste layout:</b></p>
 * <ul>
 *     <li>{@link #installmentValueTxt} → texto do valor da parcela.</li>
 *     <li>{@link #installmentValueTotalTxt} → texto do valor total do parcelamento.</li>
 * </ul>
 *
 * <p><b>Principais métodos:</b></p>
 * <ul>
 *     <li>{@link #inflate(LayoutInflater)} – Cria e retorna uma instância desta classe
 *         inflando o layout XML diretamente.</li>
 *     <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e, opcionalmente,
 *         o adiciona a um {@link android.view.ViewGroup} pai.</li>
 *     <li>{@link #bind(View)} – Faz o binding da view inflada com suas referências internas.</li>
 *     <li>{@link #getRoot()} – Retorna a view raiz do layout.</li>
 * </ul>
 */
public final class InstallmentsLayoutBinding implements ViewBinding {
  /**
   * Fields are non-null because the constructor is private and bind throws before calling it if
   * either text is missing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView installmentValueTotalTxt;

  @NonNull
  public final TextView installmentValueTxt;

  /**
   * Both views are TextViews, so swapping these parameters would compile and show the total in the
   * per-installment text and the reverse.
   */
  private InstallmentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView installmentValueTotalTxt, @NonNull TextView installmentValueTxt) {
    this.rootView = rootView;
    this.installmentValueTotalTxt = installmentValueTotalTxt;
    this.installmentValueTxt = installmentValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.installments_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The total is checked first, so if both views are missing only installmentValueTotalTxt is
      // named in the exception.
      id = R.id.installmentValueTotalTxt;
      TextView installmentValueTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentValueTotalTxt == null) {
        break missingId;
      }

      id = R.id.installmentValueTxt;
      TextView installmentValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentValueTxt == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, after both children were
      // found.
      return new InstallmentsLayoutBinding((ConstraintLayout) rootView, installmentValueTotalTxt,
          installmentValueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * <p>A classe {@code GiftItemRowBinding} é uma implementação de {@link ViewBinding} para o layout chamado {@code gift_item_row.xml}.
 * Esta classe facilita o acesso a elementos da interface do usuário (UI) definidos no layout XML.</p>
 *
 * <p><strong>Uso:</strong></p>
 * <p>
 * Esta classe inclui referências diretas aos componentes do layout, sem uso de {@code findViewById()}.
 * </p>
 *
 * <p><strong>Métodos disponíveis:</strong></p>
 * <ul>
 *   <li>{@link #inflate(LayoutInflater)} – Cria e retorna uma nova instância desta classe, inflando o layout diretamente.</li>
 *   <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – Infla o layout e, opcionalmente, o adiciona a um {@code parent ViewGroup}.</li>
 *   <li>{@link #bind(View)} – Retorna uma instância da classe de binding a partir da raiz do layout inflado.</li>
 * </ul>
 *
 * <p><strong>Propriedades públicas:</strong></p>
 * <ul>
 *   <li>{@link #rootView} – A view raiz do layout.</li>
 *   <li>{@link #buttonSelectAddress} – O próprio {@code RelativeLayout} raiz da linha.</li>
 *   <li>{@link #imgGift} – Imagem do presente.</li>
 *   <li>{@link #imgGiftSelected} – Imagem ou indicador de presente selecionado.</li>
 *   <li>{@link #txtGiftAuthorTitle} – Texto com o título/autor do presente.</li>
 *   <li>{@link #txtGiftProductTitle} – Texto com o nome do produto.</li>
 *   <li>{@link #vwDivider} – Linha divisória entre elementos.</li>
 * </ul>
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class GiftItemRowBinding implements ViewBinding {
  /**
   * Every field is assigned once by the private constructor, and only bind reaches it after all
   * lookups succeed, so no field here is ever null.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. It is the row's root cast to RelativeLayout, not a child
   * found by id.
   */
  @NonNull
  public final RelativeLayout buttonSelectAddress;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGiftSelected;

  @NonNull
  public final TextView txtGiftAuthorTitle;

  @NonNull
  public final TextView txtGiftProductTitle;

  @NonNull
  public final View vwDivider;

  /**
   * Two ImageViews and two TextViews sit side by side in this list, so swapping either pair still
   * compiles but binds each field to the other view.
   */
  private GiftItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonSelectAddress, @NonNull ImageView imgGift,
      @NonNull ImageView imgGiftSelected, @NonNull TextView txtGiftAuthorTitle,
      @NonNull TextView txtGiftProductTitle, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.buttonSelectAddress = buttonSelectAddress;
    this.imgGift = imgGift;
    this.imgGiftSelected = imgGiftSelected;
    this.txtGiftAuthorTitle = txtGiftAuthorTitle;
    this.txtGiftProductTitle = txtGiftProductTitle;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params, while
    // adding it stays optional below.
    View root = inflater.inflate(R.layout.gift_item_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of a missing-id message.
      RelativeLayout buttonSelectAddress = (RelativeLayout) rootView;

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_gift_selected;
      ImageView imgGiftSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftSelected == null) {
        break missingId;
      }

      id = R.id.txt_gift_author_title;
      TextView txtGiftAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftAuthorTitle == null) {
        break missingId;
      }

      id = R.id.txt_gift_product_title;
      TextView txtGiftProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftProductTitle == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new GiftItemRowBinding((RelativeLayout) rootView, buttonSelectAddress, imgGift,
              imgGiftSelected, txtGiftAuthorTitle, txtGiftProductTitle, vwDivider);
    }
    // id still holds the last id tried, which is the first one not found. The name has the form
    // package:id/entry, for example ending in id/img_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

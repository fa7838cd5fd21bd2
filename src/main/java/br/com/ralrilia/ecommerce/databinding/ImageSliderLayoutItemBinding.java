package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * <p>A classe {@code ImageSliderLayoutItemBinding} vincula o layout XML
 * {@code image_slider_layout_item.xml} e fornece acesso direto às views definidas neste layout.</p>
 *
 * <p><strong>Layout relacionado:</strong></p>
 * <ul>
 *     <li><b>Arquivo XML:</b> {@code image_slider_layout_item.xml}</li>
 *     <li><b>Raiz:</b> {@code FrameLayout}</li>
 * </ul>
 *
 * <p><strong>Funcionalidade:</strong></p>
 * <p>Esse layout representa um item de um slider de imagens, incluindo:</p>
 * <ul>
 *     <li>Um contêiner com sombra ({@code flShadowContainer}),</li>
 *     <li>Uma imagem principal ({@code ivAutoImageSlider}),</li>
 *     <li>Um contêiner de imagem para GIF ({@code ivGifContainer}),</li>
 *     <li>Um texto ({@code tvAutoImageSlider}).</li>
 * </ul>
 *
 * <p><strong>Métodos de fábrica disponíveis:</strong></p>
 * <ul>
 *   <li>{@link #inflate(LayoutInflater)} – infla o layout diretamente</li>
 *   <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} – infla e anexa ao parent</li>
 *   <li>{@link #bind(View)} – vincula o layout inflado manualmente</li>
 * </ul>
 *
 * <p><strong>Propriedades principais:</strong></p>
 * <ul>
 *   <li>{@link #flShadowContainer}: Container com sombra ao redor do conteúdo</li>
 *   <li>{@link #ivAutoImageSlider}: Imagem principal do slider</li>
 *   <li>{@link #ivGifContainer}: Imagem para GIF</li>
 *   <li>{@link #tvAutoImageSlider}: Texto do item</li>
 * </ul>
 *
 * <p>Use {@code getRoot()} para acessar a view raiz.</p>
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ImageSliderLayoutItemBinding implements ViewBinding {
  /**
   * Non-null by construction: the private constructor is reached only after all four lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flShadowContainer;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final ImageView ivGifContainer;

  @NonNull
  public final TextView tvAutoImageSlider;

  /**
   * ivAutoImageSlider and ivGifContainer are both ImageViews. Their order here must match the call
   * in bind, or each image lands in the other's view without a compile error.
   */
  private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
      @NonNull ImageView ivGifContainer, @NonNull TextView tvAutoImageSlider) {
    this.rootView = rootView;
    this.flShadowContainer = flShadowContainer;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
    this.tvAutoImageSlider = tvAutoImageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params, while the add
    // below stays optional.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    // A true attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.fl_shadow_container;
      FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShadowContainer == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_image_slider;
      TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoImageSlider == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type surfaces only when all four
      // children were found.
      return new ImageSliderLayoutItemBinding((FrameLayout) rootView, flShadowContainer,
          ivAutoImageSlider, ivGifContainer, tvAutoImageSlider);
    }
    // Example message: "Missing required view with ID: " followed by a name of the form
    // package:id/iv_gif_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card list row laid out in a RelativeLayout. inflate expands R.layout.card_item_row, and
 * bind gathers imgCardFavorite, imgSetaCard, the name and subtitle texts and a divider view. The
 * root doubles as buttonSelectAddress, so anything set on that field, such as a click listener,
 * applies to the whole row. Each instance belongs to one inflated row. A row lacking any of the
 * five child IDs makes bind throw.
 */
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

public final class CardItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout buttonSelectAddress;

  @NonNull
  public final ImageView imgCardFavorite;

  @NonNull
  public final ImageView imgSetaCard;

  @NonNull
  public final TextView txtCardNameList;

  @NonNull
  public final TextView txtCardSubtitleList;

  /**
   * Typed as plain View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Arguments are passed positionally from bind, so any change to field order must be made in both
   * places.
   */
  private CardItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonSelectAddress, @NonNull ImageView imgCardFavorite,
      @NonNull ImageView imgSetaCard, @NonNull TextView txtCardNameList,
      @NonNull TextView txtCardSubtitleList, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.buttonSelectAddress = buttonSelectAddress;
    this.imgCardFavorite = imgCardFavorite;
    this.imgSetaCard = imgSetaCard;
    this.txtCardNameList = txtCardNameList;
    this.txtCardSubtitleList = txtCardSubtitleList;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup while id is still unassigned. This is allowed because no break can
      // happen until the first lookup sets id.
      RelativeLayout buttonSelectAddress = (RelativeLayout) rootView;

      id = R.id.img_card_favorite;
      ImageView imgCardFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgCardFavorite == null) {
        break missingId;
      }

      id = R.id.img_seta_card;
      ImageView imgSetaCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaCard == null) {
        break missingId;
      }

      id = R.id.txt_card_name_list;
      TextView txtCardNameList = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNameList == null) {
        break missingId;
      }

      id = R.id.txt_card_subtitle_list;
      TextView txtCardSubtitleList = ViewBindings.findChildViewById(rootView, id);
      if (txtCardSubtitleList == null) {
        break missingId;
      }

      // The cronograma row also uses R.id.vw_divider. Each bind searches only under its own
      // rootView, so the shared ID causes no clash.
      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new CardItemRowBinding((RelativeLayout) rootView, buttonSelectAddress, imgCardFavorite,
          imgSetaCard, txtCardNameList, txtCardSubtitleList, vwDivider);
    }
    // Example: if only txt_card_subtitle_list is absent, the three lookups before it succeed and
    // the message ends with id/txt_card_subtitle_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

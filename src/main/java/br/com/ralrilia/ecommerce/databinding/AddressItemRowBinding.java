/*
 * Wraps the address_item_row layout, exposing a RelativeLayout row, a badge text, two images, a
 * nested RelativeLayout, two texts and a plain divider View. Callers get an instance from inflate,
 * which accepts a parent ViewGroup and an attach flag, or from bind on a view already inflated.
 * bind resolves seven children by id in a fixed order and treats the root itself as the select
 * button. It throws naming the first id it cannot find.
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

public final class AddressItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeAlert;

  /**
   * Same object as rootView: the row itself, reached under this name.
   */
  @NonNull
  public final RelativeLayout buttonSelectAddress;

  @NonNull
  public final ImageView imgAddressFavorite;

  @NonNull
  public final RelativeLayout imgSelect2;

  @NonNull
  public final ImageView imgSetaAddress;

  @NonNull
  public final TextView txtAddressNameList;

  @NonNull
  public final TextView txtAddressSubtitleList;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View vwDivider;

  private AddressItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgeAlert,
      @NonNull RelativeLayout buttonSelectAddress, @NonNull ImageView imgAddressFavorite,
      @NonNull RelativeLayout imgSelect2, @NonNull ImageView imgSetaAddress,
      @NonNull TextView txtAddressNameList, @NonNull TextView txtAddressSubtitleList,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.badgeAlert = badgeAlert;
    this.buttonSelectAddress = buttonSelectAddress;
    this.imgAddressFavorite = imgAddressFavorite;
    this.imgSelect2 = imgSelect2;
    this.imgSetaAddress = imgSetaAddress;
    this.txtAddressNameList = txtAddressNameList;
    this.txtAddressSubtitleList = txtAddressSubtitleList;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the row without attaching it, so bind receives the row
    // root. When attachToParent is true the row is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.address_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so it always names the lookup that failed when a break
    // exits this block. For example, if badge_alert is found but img_address_favorite is missing,
    // the message names img_address_favorite.
    missingId: {
      id = R.id.badge_alert;
      TextView badgeAlert = ViewBindings.findChildViewById(rootView, id);
      if (badgeAlert == null) {
        break missingId;
      }

      // No lookup is done for the root. The cast needs the row's top view to be a RelativeLayout
      // and throws ClassCastException otherwise, after badge_alert has already been checked.
      RelativeLayout buttonSelectAddress = (RelativeLayout) rootView;

      id = R.id.img_address_favorite;
      ImageView imgAddressFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressFavorite == null) {
        break missingId;
      }

      id = R.id.img_select2;
      RelativeLayout imgSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect2 == null) {
        break missingId;
      }

      id = R.id.img_seta_address;
      ImageView imgSetaAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_name_list;
      TextView txtAddressNameList = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressNameList == null) {
        break missingId;
      }

      id = R.id.txt_address_subtitle_list;
      TextView txtAddressSubtitleList = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSubtitleList == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new AddressItemRowBinding((RelativeLayout) rootView, badgeAlert, buttonSelectAddress,
          imgAddressFavorite, imgSelect2, imgSetaAddress, txtAddressNameList,
          txtAddressSubtitleList, vwDivider);
    }
    // getResourceName converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the fragment_support layout, which sit under a
 * ScrollView root. These are three RelativeLayout rows, fifteen ImageViews, twelve TextViews and
 * nine plain View dividers. Either inflate overload builds the tree from that layout and passes
 * its root to bind. bind looks up all thirty-nine children by id and only then calls the private
 * constructor. A missing child ends the lookup with a NullPointerException carrying its resource
 * name, so no partly filled instance is ever created.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Set only by bind, from the view it was given cast to ScrollView; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A view carrying any of these three ids must be a RelativeLayout or a subclass. Otherwise bind
   * fails with a ClassCastException at that id's lookup.
   */
  @NonNull
  public final RelativeLayout btnAbout;

  @NonNull
  public final RelativeLayout btnPolicies;

  @NonNull
  public final RelativeLayout btnUseTerms;

  /**
   * Fifteen ImageView fields run in a row from here: six for img_app ids and nine for img_seta
   * ids. Adding a view means adding a field, a constructor parameter, an assignment and a lookup
   * in bind. The argument in bind must sit at the same position as its parameter.
   */
  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final ImageView imgAppCpbBooks;

  @NonNull
  public final ImageView imgAppHasd;

  @NonNull
  public final ImageView imgAppLes;

  @NonNull
  public final ImageView imgAppNewHasd;

  @NonNull
  public final ImageView imgAppPhone;

  @NonNull
  public final ImageView imgSeta;

  @NonNull
  public final ImageView imgSetaAbout;

  @NonNull
  public final ImageView imgSetaCpbBooks;

  @NonNull
  public final ImageView imgSetaHasd;

  @NonNull
  public final ImageView imgSetaLes;

  @NonNull
  public final ImageView imgSetaNewHasd;

  @NonNull
  public final ImageView imgSetaPhone;

  @NonNull
  public final ImageView imgSetaPolitics;

  @NonNull
  public final ImageView imgSetaUseTerms;

  /**
   * Twelve TextView fields follow: three for section ids and nine for txt_name ids.
   */
  @NonNull
  public final TextView sectionDownloadApps;

  @NonNull
  public final TextView sectionLegalInfo;

  @NonNull
  public final TextView sectionSupport;

  @NonNull
  public final TextView txtNameAbout;

  @NonNull
  public final TextView txtNameApp;

  @NonNull
  public final TextView txtNameAppCpbBooks;

  @NonNull
  public final TextView txtNameAppHasd;

  @NonNull
  public final TextView txtNameAppLes;

  @NonNull
  public final TextView txtNameAppNewHasd;

  @NonNull
  public final TextView txtNameAppPhone;

  @NonNull
  public final TextView txtNameAppPolitics;

  @NonNull
  public final TextView txtNameUseTerms;

  /**
   * Typed as plain View, so any view class may carry these ids. Their lookups can only fail
   * because the view is missing, never with a ClassCastException.
   */
  @NonNull
  public final View vwDivider;

  @NonNull
  public final View vwDividerAbout;

  @NonNull
  public final View vwDividerCpbBooks;

  @NonNull
  public final View vwDividerHasd;

  @NonNull
  public final View vwDividerLes;

  @NonNull
  public final View vwDividerNewHasd;

  @NonNull
  public final View vwDividerPhone;

  @NonNull
  public final View vwDividerPolitics;

  @NonNull
  public final View vwDividerUseTerms;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null. Of
   * the forty parameters, fifteen ImageViews and later twelve TextViews come in unbroken runs.
   * Arguments swapped within a run still compile but wire the wrong view to a field.
   */
  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout btnAbout,
      @NonNull RelativeLayout btnPolicies, @NonNull RelativeLayout btnUseTerms,
      @NonNull ImageView imgApp, @NonNull ImageView imgAppCpbBooks, @NonNull ImageView imgAppHasd,
      @NonNull ImageView imgAppLes, @NonNull ImageView imgAppNewHasd,
      @NonNull ImageView imgAppPhone, @NonNull ImageView imgSeta, @NonNull ImageView imgSetaAbout,
      @NonNull ImageView imgSetaCpbBooks, @NonNull ImageView imgSetaHasd,
      @NonNull ImageView imgSetaLes, @NonNull ImageView imgSetaNewHasd,
      @NonNull ImageView imgSetaPhone, @NonNull ImageView imgSetaPolitics,
      @NonNull ImageView imgSetaUseTerms, @NonNull TextView sectionDownloadApps,
      @NonNull TextView sectionLegalInfo, @NonNull TextView sectionSupport,
      @NonNull TextView txtNameAbout, @NonNull TextView txtNameApp,
      @NonNull TextView txtNameAppCpbBooks, @NonNull TextView txtNameAppHasd,
      @NonNull TextView txtNameAppLes, @NonNull TextView txtNameAppNewHasd,
      @NonNull TextView txtNameAppPhone, @NonNull TextView txtNameAppPolitics,
      @NonNull TextView txtNameUseTerms, @NonNull View vwDivider, @NonNull View vwDividerAbout,
      @NonNull View vwDividerCpbBooks, @NonNull View vwDividerHasd, @NonNull View vwDividerLes,
      @NonNull View vwDividerNewHasd, @NonNull View vwDividerPhone, @NonNull View vwDividerPolitics,
      @NonNull View vwDividerUseTerms) {
    // Stores each argument as given; there are no checks here, because bind has already rejected
    // every null.
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnPolicies = btnPolicies;
    this.btnUseTerms = btnUseTerms;
    this.imgApp = imgApp;
    this.imgAppCpbBooks = imgAppCpbBooks;
    this.imgAppHasd = imgAppHasd;
    this.imgAppLes = imgAppLes;
    this.imgAppNewHasd = imgAppNewHasd;
    this.imgAppPhone = imgAppPhone;
    this.imgSeta = imgSeta;
    this.imgSetaAbout = imgSetaAbout;
    this.imgSetaCpbBooks = imgSetaCpbBooks;
    this.imgSetaHasd = imgSetaHasd;
    this.imgSetaLes = imgSetaLes;
    this.imgSetaNewHasd = imgSetaNewHasd;
    this.imgSetaPhone = imgSetaPhone;
    this.imgSetaPolitics = imgSetaPolitics;
    this.imgSetaUseTerms = imgSetaUseTerms;
    this.sectionDownloadApps = sectionDownloadApps;
    this.sectionLegalInfo = sectionLegalInfo;
    this.sectionSupport = sectionSupport;
    this.txtNameAbout = txtNameAbout;
    this.txtNameApp = txtNameApp;
    this.txtNameAppCpbBooks = txtNameAppCpbBooks;
    this.txtNameAppHasd = txtNameAppHasd;
    this.txtNameAppLes = txtNameAppLes;
    this.txtNameAppNewHasd = txtNameAppNewHasd;
    this.txtNameAppPhone = txtNameAppPhone;
    this.txtNameAppPolitics = txtNameAppPolitics;
    this.txtNameUseTerms = txtNameUseTerms;
    this.vwDivider = vwDivider;
    this.vwDividerAbout = vwDividerAbout;
    this.vwDividerCpbBooks = vwDividerCpbBooks;
    this.vwDividerHasd = vwDividerHasd;
    this.vwDividerLes = vwDividerLes;
    this.vwDividerNewHasd = vwDividerNewHasd;
    this.vwDividerPhone = vwDividerPhone;
    this.vwDividerPolitics = vwDividerPolitics;
    this.vwDividerUseTerms = vwDividerUseTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView rather than View, so callers get the layout's root type
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no layout params from a container. The
    // caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. With true, inflate would return the
    // parent rather than the layout's root, and bind needs that root. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing stops the lookup
    // and its id is reported.
    int id;
    // The labeled block only completes by returning; each break lands on the throw after it. id
    // lives outside the block so it still names the failed lookup there.
    missingId: {
      id = R.id.btn_about;
      // The generic result is cast to the local's declared type. A view of another class under
      // this id throws a ClassCastException here instead of counting as missing.
      RelativeLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_policies;
      RelativeLayout btnPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicies == null) {
        break missingId;
      }

      id = R.id.btn_use_terms;
      RelativeLayout btnUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTerms == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      // This id has a double underscore while the field name has none, so a layout search by the
      // field's spelling will not find it.
      id = R.id.img_app__cpb_books;
      ImageView imgAppCpbBooks = ViewBindings.findChildViewById(rootView, id);
      if (imgAppCpbBooks == null) {
        break missingId;
      }

      id = R.id.img_app_hasd;
      ImageView imgAppHasd = ViewBindings.findChildViewById(rootView, id);
      if (imgAppHasd == null) {
        break missingId;
      }

      id = R.id.img_app_les;
      ImageView imgAppLes = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLes == null) {
        break missingId;
      }

      // Double underscore in the id as well, unlike the field name.
      id = R.id.img_app__new_hasd;
      ImageView imgAppNewHasd = ViewBindings.findChildViewById(rootView, id);
      if (imgAppNewHasd == null) {
        break missingId;
      }

      id = R.id.img_app_phone;
      ImageView imgAppPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgAppPhone == null) {
        break missingId;
      }

      id = R.id.img_seta;
      ImageView imgSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgSeta == null) {
        break missingId;
      }

      id = R.id.img_seta_about;
      ImageView imgSetaAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaAbout == null) {
        break missingId;
      }

      id = R.id.img_seta_cpb_books;
      ImageView imgSetaCpbBooks = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaCpbBooks == null) {
        break missingId;
      }

      id = R.id.img_seta_hasd;
      ImageView imgSetaHasd = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaHasd == null) {
        break missingId;
      }

      id = R.id.img_seta_les;
      ImageView imgSetaLes = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaLes == null) {
        break missingId;
      }

      id = R.id.img_seta_new_hasd;
      ImageView imgSetaNewHasd = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaNewHasd == null) {
        break missingId;
      }

      id = R.id.img_seta_phone;
      ImageView imgSetaPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaPhone == null) {
        break missingId;
      }

      id = R.id.img_seta_politics;
      ImageView imgSetaPolitics = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaPolitics == null) {
        break missingId;
      }

      id = R.id.img_seta_use_terms;
      ImageView imgSetaUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgSetaUseTerms == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. For example,
      // with both section_support and vw_divider absent, the message names section_support.
      id = R.id.section_download_apps;
      TextView sectionDownloadApps = ViewBindings.findChildViewById(rootView, id);
      if (sectionDownloadApps == null) {
        break missingId;
      }

      id = R.id.section_legal_info;
      TextView sectionLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionLegalInfo == null) {
        break missingId;
      }

      id = R.id.section_support;
      TextView sectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (sectionSupport == null) {
        break missingId;
      }

      id = R.id.txt_name_about;
      TextView txtNameAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAbout == null) {
        break missingId;
      }

      id = R.id.txt_name_app;
      TextView txtNameApp = ViewBindings.findChildViewById(rootView, id);
      if (txtNameApp == null) {
        break missingId;
      }

      id = R.id.txt_name_app_cpb_books;
      TextView txtNameAppCpbBooks = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppCpbBooks == null) {
        break missingId;
      }

      id = R.id.txt_name_app_hasd;
      TextView txtNameAppHasd = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppHasd == null) {
        break missingId;
      }

      id = R.id.txt_name_app_les;
      TextView txtNameAppLes = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppLes == null) {
        break missingId;
      }

      id = R.id.txt_name_app_new_hasd;
      TextView txtNameAppNewHasd = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppNewHasd == null) {
        break missingId;
      }

      id = R.id.txt_name_app_phone;
      TextView txtNameAppPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppPhone == null) {
        break missingId;
      }

      id = R.id.txt_name_app_politics;
      TextView txtNameAppPolitics = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAppPolitics == null) {
        break missingId;
      }

      id = R.id.txt_name_use_terms;
      TextView txtNameUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtNameUseTerms == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vw_divider_about;
      View vwDividerAbout = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerAbout == null) {
        break missingId;
      }

      id = R.id.vw_divider_cpb_books;
      View vwDividerCpbBooks = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerCpbBooks == null) {
        break missingId;
      }

      id = R.id.vw_divider_hasd;
      View vwDividerHasd = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerHasd == null) {
        break missingId;
      }

      id = R.id.vw_divider_les;
      View vwDividerLes = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerLes == null) {
        break missingId;
      }

      id = R.id.vw_divider_new_hasd;
      View vwDividerNewHasd = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerNewHasd == null) {
        break missingId;
      }

      id = R.id.vw_divider_phone;
      View vwDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerPhone == null) {
        break missingId;
      }

      id = R.id.vw_divider_politics;
      View vwDividerPolitics = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerPolitics == null) {
        break missingId;
      }

      id = R.id.vw_divider_use_terms;
      View vwDividerUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (vwDividerUseTerms == null) {
        break missingId;
      }

      // The root is cast only after all thirty-nine lookups succeed, so a missing child is
      // reported before a wrong root type could raise a ClassCastException. The arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentSupportBinding((ScrollView) rootView, btnAbout, btnPolicies, btnUseTerms,
          imgApp, imgAppCpbBooks, imgAppHasd, imgAppLes, imgAppNewHasd, imgAppPhone, imgSeta,
          imgSetaAbout, imgSetaCpbBooks, imgSetaHasd, imgSetaLes, imgSetaNewHasd, imgSetaPhone,
          imgSetaPolitics, imgSetaUseTerms, sectionDownloadApps, sectionLegalInfo, sectionSupport,
          txtNameAbout, txtNameApp, txtNameAppCpbBooks, txtNameAppHasd, txtNameAppLes,
          txtNameAppNewHasd, txtNameAppPhone, txtNameAppPolitics, txtNameUseTerms, vwDivider,
          vwDividerAbout, vwDividerCpbBooks, vwDividerHasd, vwDividerLes, vwDividerNewHasd,
          vwDividerPhone, vwDividerPolitics, vwDividerUseTerms);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if btn_policies is
    // missing, id holds R.id.btn_policies and the message ends with :id/btn_policies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

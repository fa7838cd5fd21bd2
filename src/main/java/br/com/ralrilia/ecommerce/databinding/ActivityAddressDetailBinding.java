/*
 * Holds typed references to the views of the address-detail layout, so callers look each view up
 * once instead of by id each time. Callers get an instance from inflate, which inflates the layout
 * resource and hands its root to bind, or from bind on a root inflated elsewhere. bind looks each
 * required id up under the root in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does the private constructor
 * store the references. The root must be a CoordinatorLayout, and that same object serves as both
 * getRoot's result and the coordinator field.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Every field is final and set once in the constructor, and each public one is non-null because
 * bind never builds an instance while any view is missing.
 */
public final class ActivityAddressDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot; bind passes the same object for
   * coordinator, so the two fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by any id: bind fills it by casting the root itself, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The fourteen EditText fields from here to edtAddressUf each hold the view whose layout id
   * matches the field name exactly as spelled, including its letter case.
   */
  @NonNull
  public final EditText edtAddressCPF;

  @NonNull
  public final EditText edtAddressCareSafe;

  @NonNull
  public final EditText edtAddressCep;

  @NonNull
  public final EditText edtAddressCity;

  @NonNull
  public final EditText edtAddressComplemet;

  @NonNull
  public final EditText edtAddressDescription;

  @NonNull
  public final EditText edtAddressEmail;

  @NonNull
  public final EditText edtAddressFullname;

  @NonNull
  public final EditText edtAddressNeighborhood;

  @NonNull
  public final EditText edtAddressNumero;

  @NonNull
  public final EditText edtAddressPhone;

  @NonNull
  public final EditText edtAddressPostalbox;

  @NonNull
  public final EditText edtAddressStreet;

  @NonNull
  public final EditText edtAddressUf;

  /**
   * Found by the id more_address_save; from here on, ids written with underscores map to
   * camel-case field names, as with the section, toolbar and txt_address_..._layout views.
   */
  @NonNull
  public final ImageView moreAddressSave;

  @NonNull
  public final ProgressBar progressAddress;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView sectionAddressDelivery;

  @NonNull
  public final TextView sectionAddressOptions;

  @NonNull
  public final TextView sectionDataPerson;

  @NonNull
  public final Toolbar toolbarAddressDetail;

  /**
   * Fourteen ConstraintLayout fields follow, one for each edt name, found by
   * txt_address_..._layout ids; the case differs from the EditText fields, as in
   * txtAddressCaresafeLayout against edtAddressCareSafe and txtAddressCpfLayout against
   * edtAddressCPF.
   */
  @NonNull
  public final ConstraintLayout txtAddressCaresafeLayout;

  @NonNull
  public final ConstraintLayout txtAddressCepLayout;

  @NonNull
  public final ConstraintLayout txtAddressCityLayout;

  @NonNull
  public final ConstraintLayout txtAddressComplemetLayout;

  @NonNull
  public final ConstraintLayout txtAddressCpfLayout;

  @NonNull
  public final ConstraintLayout txtAddressDescriptionLayout;

  @NonNull
  public final ConstraintLayout txtAddressEmailLayout;

  @NonNull
  public final ConstraintLayout txtAddressFullnameLayout;

  @NonNull
  public final ConstraintLayout txtAddressNeighborhoodLayout;

  @NonNull
  public final ConstraintLayout txtAddressNumeroLayout;

  @NonNull
  public final ConstraintLayout txtAddressPhoneLayout;

  @NonNull
  public final ConstraintLayout txtAddressPostalboxLayout;

  @NonNull
  public final ConstraintLayout txtAddressStreetLayout;

  @NonNull
  public final ConstraintLayout txtAddressUfLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so swapping two of them would still compile but would bind
   * the wrong views.
   */
  private ActivityAddressDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText edtAddressCPF,
      @NonNull EditText edtAddressCareSafe, @NonNull EditText edtAddressCep,
      @NonNull EditText edtAddressCity, @NonNull EditText edtAddressComplemet,
      @NonNull EditText edtAddressDescription, @NonNull EditText edtAddressEmail,
      @NonNull EditText edtAddressFullname, @NonNull EditText edtAddressNeighborhood,
      @NonNull EditText edtAddressNumero, @NonNull EditText edtAddressPhone,
      @NonNull EditText edtAddressPostalbox, @NonNull EditText edtAddressStreet,
      @NonNull EditText edtAddressUf, @NonNull ImageView moreAddressSave,
      @NonNull ProgressBar progressAddress, @NonNull ScrollView scroll,
      @NonNull TextView sectionAddressDelivery, @NonNull TextView sectionAddressOptions,
      @NonNull TextView sectionDataPerson, @NonNull Toolbar toolbarAddressDetail,
      @NonNull ConstraintLayout txtAddressCaresafeLayout,
      @NonNull ConstraintLayout txtAddressCepLayout,
      @NonNull ConstraintLayout txtAddressCityLayout,
      @NonNull ConstraintLayout txtAddressComplemetLayout,
      @NonNull ConstraintLayout txtAddressCpfLayout,
      @NonNull ConstraintLayout txtAddressDescriptionLayout,
      @NonNull ConstraintLayout txtAddressEmailLayout,
      @NonNull ConstraintLayout txtAddressFullnameLayout,
      @NonNull ConstraintLayout txtAddressNeighborhoodLayout,
      @NonNull ConstraintLayout txtAddressNumeroLayout,
      @NonNull ConstraintLayout txtAddressPhoneLayout,
      @NonNull ConstraintLayout txtAddressPostalboxLayout,
      @NonNull ConstraintLayout txtAddressStreetLayout,
      @NonNull ConstraintLayout txtAddressUfLayout) {
    // Plain assignments with no checks, since bind has already rejected every null.
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.edtAddressCPF = edtAddressCPF;
    this.edtAddressCareSafe = edtAddressCareSafe;
    this.edtAddressCep = edtAddressCep;
    this.edtAddressCity = edtAddressCity;
    this.edtAddressComplemet = edtAddressComplemet;
    this.edtAddressDescription = edtAddressDescription;
    this.edtAddressEmail = edtAddressEmail;
    this.edtAddressFullname = edtAddressFullname;
    this.edtAddressNeighborhood = edtAddressNeighborhood;
    this.edtAddressNumero = edtAddressNumero;
    this.edtAddressPhone = edtAddressPhone;
    this.edtAddressPostalbox = edtAddressPostalbox;
    this.edtAddressStreet = edtAddressStreet;
    this.edtAddressUf = edtAddressUf;
    this.moreAddressSave = moreAddressSave;
    this.progressAddress = progressAddress;
    this.scroll = scroll;
    this.sectionAddressDelivery = sectionAddressDelivery;
    this.sectionAddressOptions = sectionAddressOptions;
    this.sectionDataPerson = sectionDataPerson;
    this.toolbarAddressDetail = toolbarAddressDetail;
    this.txtAddressCaresafeLayout = txtAddressCaresafeLayout;
    this.txtAddressCepLayout = txtAddressCepLayout;
    this.txtAddressCityLayout = txtAddressCityLayout;
    this.txtAddressComplemetLayout = txtAddressComplemetLayout;
    this.txtAddressCpfLayout = txtAddressCpfLayout;
    this.txtAddressDescriptionLayout = txtAddressDescriptionLayout;
    this.txtAddressEmailLayout = txtAddressEmailLayout;
    this.txtAddressFullnameLayout = txtAddressFullnameLayout;
    this.txtAddressNeighborhoodLayout = txtAddressNeighborhoodLayout;
    this.txtAddressNumeroLayout = txtAddressNumeroLayout;
    this.txtAddressPhoneLayout = txtAddressPhoneLayout;
    this.txtAddressPostalboxLayout = txtAddressPostalboxLayout;
    this.txtAddressStreetLayout = txtAddressStreetLayout;
    this.txtAddressUfLayout = txtAddressUfLayout;
  }

  /**
   * Narrows ViewBinding's return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. LayoutInflater would
    // otherwise return the parent, and bind needs the inflated root. The parent still supplies
    // layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing view surfaces here as bind's exception, and by then the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root. A root that is not a CoordinatorLayout fails with
   * ClassCastException, and a missing id fails with NullPointerException naming that id.
   */
  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends with a return, so control only leaves it early through a break; any code
    // after the block therefore runs only for a missing view.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every id is present.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so only that first missing id
      // is reported: if both edtAddressCep and scroll are absent, the message names edtAddressCep.
      // A view found under an id but of another class fails instead with ClassCastException at the
      // assignment, because findChildViewById's result type is inferred from the variable.
      id = R.id.edtAddressCPF;
      EditText edtAddressCPF = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCPF == null) {
        break missingId;
      }

      id = R.id.edtAddressCareSafe;
      EditText edtAddressCareSafe = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCareSafe == null) {
        break missingId;
      }

      id = R.id.edtAddressCep;
      EditText edtAddressCep = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCep == null) {
        break missingId;
      }

      id = R.id.edtAddressCity;
      EditText edtAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCity == null) {
        break missingId;
      }

      id = R.id.edtAddressComplemet;
      EditText edtAddressComplemet = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressComplemet == null) {
        break missingId;
      }

      id = R.id.edtAddressDescription;
      EditText edtAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDescription == null) {
        break missingId;
      }

      id = R.id.edtAddressEmail;
      EditText edtAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressEmail == null) {
        break missingId;
      }

      id = R.id.edtAddressFullname;
      EditText edtAddressFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressFullname == null) {
        break missingId;
      }

      id = R.id.edtAddressNeighborhood;
      EditText edtAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.edtAddressNumero;
      EditText edtAddressNumero = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNumero == null) {
        break missingId;
      }

      id = R.id.edtAddressPhone;
      EditText edtAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressPhone == null) {
        break missingId;
      }

      id = R.id.edtAddressPostalbox;
      EditText edtAddressPostalbox = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressPostalbox == null) {
        break missingId;
      }

      id = R.id.edtAddressStreet;
      EditText edtAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressStreet == null) {
        break missingId;
      }

      id = R.id.edtAddressUf;
      EditText edtAddressUf = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressUf == null) {
        break missingId;
      }

      // id is reassigned before each lookup, which keeps it equal to the id that failed when a
      // break happens.
      id = R.id.more_address_save;
      ImageView moreAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (moreAddressSave == null) {
        break missingId;
      }

      id = R.id.progressAddress;
      ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.section_address_delivery;
      TextView sectionAddressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sectionAddressDelivery == null) {
        break missingId;
      }

      id = R.id.section_address_options;
      TextView sectionAddressOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionAddressOptions == null) {
        break missingId;
      }

      id = R.id.section_data_person;
      TextView sectionDataPerson = ViewBindings.findChildViewById(rootView, id);
      if (sectionDataPerson == null) {
        break missingId;
      }

      id = R.id.toolbar_address_detail;
      Toolbar toolbarAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressDetail == null) {
        break missingId;
      }

      // The layout wrappers are checked after the toolbar, so a layout missing both a toolbar and
      // a wrapper reports the toolbar.
      id = R.id.txt_address_caresafe_layout;
      ConstraintLayout txtAddressCaresafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressCaresafeLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_cep_layout;
      ConstraintLayout txtAddressCepLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressCepLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_city_layout;
      ConstraintLayout txtAddressCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressCityLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_complemet_layout;
      ConstraintLayout txtAddressComplemetLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressComplemetLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_cpf_layout;
      ConstraintLayout txtAddressCpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressCpfLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_description_layout;
      ConstraintLayout txtAddressDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_email_layout;
      ConstraintLayout txtAddressEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressEmailLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_fullname_layout;
      ConstraintLayout txtAddressFullnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressFullnameLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_neighborhood_layout;
      ConstraintLayout txtAddressNeighborhoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressNeighborhoodLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_numero_layout;
      ConstraintLayout txtAddressNumeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressNumeroLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_phone_layout;
      ConstraintLayout txtAddressPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPhoneLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_postalbox_layout;
      ConstraintLayout txtAddressPostalboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPostalboxLayout == null) {
        break missingId;
      }

      id = R.id.txt_address_street_layout;
      ConstraintLayout txtAddressStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressStreetLayout == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty-five required views exist.
      id = R.id.txt_address_uf_layout;
      ConstraintLayout txtAddressUfLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressUfLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and coordinator, the same object, is passed
      // second.
      return new ActivityAddressDetailBinding((CoordinatorLayout) rootView, coordinator,
          edtAddressCPF, edtAddressCareSafe, edtAddressCep, edtAddressCity, edtAddressComplemet,
          edtAddressDescription, edtAddressEmail, edtAddressFullname, edtAddressNeighborhood,
          edtAddressNumero, edtAddressPhone, edtAddressPostalbox, edtAddressStreet, edtAddressUf,
          moreAddressSave, progressAddress, scroll, sectionAddressDelivery, sectionAddressOptions,
          sectionDataPerson, toolbarAddressDetail, txtAddressCaresafeLayout,
          txtAddressCepLayout, txtAddressCityLayout, txtAddressComplemetLayout,
          txtAddressCpfLayout, txtAddressDescriptionLayout, txtAddressEmailLayout,
          txtAddressFullnameLayout, txtAddressNeighborhoodLayout, txtAddressNumeroLayout,
          txtAddressPhoneLayout, txtAddressPostalboxLayout, txtAddressStreetLayout,
          txtAddressUfLayout);
    }
    // id still holds the last value assigned, which is the missing view's. getResourceName gives
    // "package:type/entry", e.g. "br.com.ralrilia.ecommerce:id/edtAddressCPF". It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces returning a partly filled binding, so a caller never holds one with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

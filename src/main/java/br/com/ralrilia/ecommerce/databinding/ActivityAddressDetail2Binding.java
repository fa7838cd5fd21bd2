/*
 * Binds the views of the detailed address form (R.layout.activity_address_detail2): Material
 * text-input containers, their edit fields, an app bar, two toolbars, a progress bar, a save
 * button and two text labels. The inflate overloads create the tree and hand its root to bind,
 * which checks each required id in turn and either builds a complete binding or throws
 * NullPointerException naming the first id it could not find. The private constructor only copies
 * references into final fields, so a binding is fixed once bind succeeds and any code that holds
 * it works with the same view instances.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built only by bind; unlike the church screen's binding, entry here is through TextInputEditText
 * fields, and the toolbars are of two types, one MaterialToolbar and one plain appcompat Toolbar.
 */
public final class ActivityAddressDetail2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * TextInputLayout fields such as this one are the Material containers that show a hint and error
   * text; the typed text is read from the TextInputEditText fields below.
   */
  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout careSafeLayout;

  @NonNull
  public final TextInputLayout cepLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout complementLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  /**
   * TextInputEditText.getText returns an Editable, so a caller that stores a value has to convert
   * it, for example with toString.
   */
  @NonNull
  public final TextInputEditText edtAddressCareSafe;

  @NonNull
  public final TextInputEditText edtAddressCep;

  @NonNull
  public final TextInputEditText edtAddressCity;

  @NonNull
  public final TextInputEditText edtAddressComplemet;

  @NonNull
  public final TextInputEditText edtAddressDescription;

  @NonNull
  public final TextInputEditText edtAddressNeighborhood;

  @NonNull
  public final TextInputEditText edtAddressNumero;

  @NonNull
  public final TextInputEditText edtAddressPostalbox;

  @NonNull
  public final TextInputEditText edtAddressStreet;

  @NonNull
  public final TextInputEditText edtAddressUf;

  /**
   * Filled by casting rootView in bind, not by an id lookup, so it cannot be missing once the cast
   * succeeds.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextInputLayout neighborhoodLayout;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout postalBoxLayout;

  @NonNull
  public final ProgressBar progressAddress;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView sectionAddressOptions;

  @NonNull
  public final MaterialToolbar toolbarAddressDetail;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtAddressUser;

  @NonNull
  public final TextInputLayout ufLayout;

  /**
   * Takes the views in the alphabetical order of their field names and stores them unchanged; it
   * assumes bind has already rejected any null.
   */
  private ActivityAddressDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout addressLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputLayout careSafeLayout, @NonNull TextInputLayout cepLayout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout complementLayout,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputEditText edtAddressCareSafe,
      @NonNull TextInputEditText edtAddressCep, @NonNull TextInputEditText edtAddressCity,
      @NonNull TextInputEditText edtAddressComplemet,
      @NonNull TextInputEditText edtAddressDescription,
      @NonNull TextInputEditText edtAddressNeighborhood,
      @NonNull TextInputEditText edtAddressNumero, @NonNull TextInputEditText edtAddressPostalbox,
      @NonNull TextInputEditText edtAddressStreet, @NonNull TextInputEditText edtAddressUf,
      @NonNull CoordinatorLayout main, @NonNull TextInputLayout neighborhoodLayout,
      @NonNull TextInputLayout numberLayout, @NonNull TextInputLayout postalBoxLayout,
      @NonNull ProgressBar progressAddress, @NonNull MaterialButton saveBtn,
      @NonNull TextView sectionAddressOptions, @NonNull MaterialToolbar toolbarAddressDetail,
      @NonNull Toolbar toolbarSecondary, @NonNull TextView txtAddressUser,
      @NonNull TextInputLayout ufLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.careSafeLayout = careSafeLayout;
    this.cepLayout = cepLayout;
    this.cityLayout = cityLayout;
    this.complementLayout = complementLayout;
    this.descriptionLayout = descriptionLayout;
    this.edtAddressCareSafe = edtAddressCareSafe;
    this.edtAddressCep = edtAddressCep;
    this.edtAddressCity = edtAddressCity;
    this.edtAddressComplemet = edtAddressComplemet;
    this.edtAddressDescription = edtAddressDescription;
    this.edtAddressNeighborhood = edtAddressNeighborhood;
    this.edtAddressNumero = edtAddressNumero;
    this.edtAddressPostalbox = edtAddressPostalbox;
    this.edtAddressStreet = edtAddressStreet;
    this.edtAddressUf = edtAddressUf;
    this.main = main;
    this.neighborhoodLayout = neighborhoodLayout;
    this.numberLayout = numberLayout;
    this.postalBoxLayout = postalBoxLayout;
    this.progressAddress = progressAddress;
    this.saveBtn = saveBtn;
    this.sectionAddressOptions = sectionAddressOptions;
    this.toolbarAddressDetail = toolbarAddressDetail;
    this.toolbarSecondary = toolbarSecondary;
    this.txtAddressUser = txtAddressUser;
    this.ufLayout = ufLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root CoordinatorLayout, the view to set as content or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so this method controls attaching below; parent is still passed so the
    // root's XML layout params resolve against it when one is given.
    View root = inflater.inflate(R.layout.activity_address_detail2, parent, false);
    if (attachToParent) {
      // Called without a null check, so attachToParent true requires a non-null parent; the view
      // is added before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    // All id checks live in bind, so a layout without a required id fails here the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetail2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup exits this block with id left at the failing id; lookups follow
    // alphabetical field order, so if both cepLayout and ufLayout were absent, cepLayout, checked
    // earlier, is the one reported.
    missingId: {
      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.careSafeLayout;
      TextInputLayout careSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (careSafeLayout == null) {
        break missingId;
      }

      id = R.id.cepLayout;
      TextInputLayout cepLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepLayout == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.complementLayout;
      TextInputLayout complementLayout = ViewBindings.findChildViewById(rootView, id);
      if (complementLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.edtAddressCareSafe;
      TextInputEditText edtAddressCareSafe = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCareSafe == null) {
        break missingId;
      }

      id = R.id.edtAddressCep;
      TextInputEditText edtAddressCep = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCep == null) {
        break missingId;
      }

      id = R.id.edtAddressCity;
      TextInputEditText edtAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCity == null) {
        break missingId;
      }

      id = R.id.edtAddressComplemet;
      TextInputEditText edtAddressComplemet = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressComplemet == null) {
        break missingId;
      }

      id = R.id.edtAddressDescription;
      TextInputEditText edtAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDescription == null) {
        break missingId;
      }

      id = R.id.edtAddressNeighborhood;
      TextInputEditText edtAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.edtAddressNumero;
      TextInputEditText edtAddressNumero = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNumero == null) {
        break missingId;
      }

      id = R.id.edtAddressPostalbox;
      TextInputEditText edtAddressPostalbox = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressPostalbox == null) {
        break missingId;
      }

      id = R.id.edtAddressStreet;
      TextInputEditText edtAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressStreet == null) {
        break missingId;
      }

      id = R.id.edtAddressUf;
      TextInputEditText edtAddressUf = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressUf == null) {
        break missingId;
      }

      // The root doubles as main; a root of any other type throws ClassCastException here, before
      // the remaining lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.neighborhoodLayout;
      TextInputLayout neighborhoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodLayout == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.postalBoxLayout;
      TextInputLayout postalBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalBoxLayout == null) {
        break missingId;
      }

      id = R.id.progressAddress;
      ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sectionAddressOptions;
      TextView sectionAddressOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionAddressOptions == null) {
        break missingId;
      }

      id = R.id.toolbarAddressDetail;
      MaterialToolbar toolbarAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressDetail == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txtAddressUser;
      TextView txtAddressUser = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressUser == null) {
        break missingId;
      }

      // Last lookup; passing it means all of them succeeded and construction can proceed.
      id = R.id.ufLayout;
      TextInputLayout ufLayout = ViewBindings.findChildViewById(rootView, id);
      if (ufLayout == null) {
        break missingId;
      }

      // The cast repeats the one made for main, so the constructor receives the same object twice,
      // once as rootView and once as main.
      return new ActivityAddressDetail2Binding((CoordinatorLayout) rootView, addressLayout, appBarLayout,
          careSafeLayout, cepLayout, cityLayout, complementLayout, descriptionLayout,
          edtAddressCareSafe, edtAddressCep, edtAddressCity, edtAddressComplemet,
          edtAddressDescription, edtAddressNeighborhood, edtAddressNumero, edtAddressPostalbox,
          edtAddressStreet, edtAddressUf, main, neighborhoodLayout, numberLayout, postalBoxLayout,
          progressAddress, saveBtn, sectionAddressOptions, toolbarAddressDetail, toolbarSecondary,
          txtAddressUser, ufLayout);
    }
    // Only reached by a break, so id is always the id of the first missing view; getResourceName
    // turns it into package:type/entry form, for example ending in id/saveBtn when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the church address screen so callers can reach them
 * without their own id lookups. The inflate overloads build the view tree from
 * R.layout.activity_address_church and pass its root to bind. bind resolves each required child by
 * id and either returns a binding whose fields are all set or throws if one is absent. All fields
 * are final and set once by the private constructor, so a binding stays tied to the one view tree
 * it was built from, and getRoot returns the top of that tree for display.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the class is final and adds no behaviour beyond holding views.
 */
public final class ActivityAddressChurchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView churchLayout;

  @NonNull
  public final MaterialCardView cityLayout;

  @NonNull
  public final MaterialCardView districtLayout;

  /**
   * The selection fields here are AppCompatSpinner views, so values come from whatever adapter a
   * caller attaches, not from typed text.
   */
  @NonNull
  public final AppCompatSpinner edtAddressCity;

  @NonNull
  public final AppCompatSpinner edtAddressUf;

  @NonNull
  public final AppCompatSpinner edtChurchName;

  @NonNull
  public final AppCompatSpinner edtDistrict;

  @NonNull
  public final AppCompatSpinner edtShepherd;

  /**
   * Not found by id: bind casts rootView itself into this field, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressAddress;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final MaterialCardView shepherdLayout;

  @NonNull
  public final Toolbar toolbarAddressChurch;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtAddressUser;

  @NonNull
  public final TextView txtChurch;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtShepherd;

  @NonNull
  public final TextView txtUf;

  @NonNull
  public final MaterialCardView ufLayout;

  /**
   * Only stores the views it is given and does no lookups or null checks, relying on bind having
   * checked each argument first.
   */
  private ActivityAddressChurchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView churchLayout, @NonNull MaterialCardView cityLayout,
      @NonNull MaterialCardView districtLayout, @NonNull AppCompatSpinner edtAddressCity,
      @NonNull AppCompatSpinner edtAddressUf, @NonNull AppCompatSpinner edtChurchName,
      @NonNull AppCompatSpinner edtDistrict, @NonNull AppCompatSpinner edtShepherd,
      @NonNull CoordinatorLayout main, @NonNull ProgressBar progressAddress,
      @NonNull MaterialButton saveBtn, @NonNull MaterialCardView shepherdLayout,
      @NonNull Toolbar toolbarAddressChurch, @NonNull Toolbar toolbarSecondary,
      @NonNull TextView txtAddressUser, @NonNull TextView txtChurch, @NonNull TextView txtCity,
      @NonNull TextView txtDistrict, @NonNull TextView txtShepherd, @NonNull TextView txtUf,
      @NonNull MaterialCardView ufLayout) {
    this.rootView = rootView;
    this.churchLayout = churchLayout;
    this.cityLayout = cityLayout;
    this.districtLayout = districtLayout;
    this.edtAddressCity = edtAddressCity;
    this.edtAddressUf = edtAddressUf;
    this.edtChurchName = edtChurchName;
    this.edtDistrict = edtDistrict;
    this.edtShepherd = edtShepherd;
    this.main = main;
    this.progressAddress = progressAddress;
    this.saveBtn = saveBtn;
    this.shepherdLayout = shepherdLayout;
    this.toolbarAddressChurch = toolbarAddressChurch;
    this.toolbarSecondary = toolbarSecondary;
    this.txtAddressUser = txtAddressUser;
    this.txtChurch = txtChurch;
    this.txtCity = txtCity;
    this.txtDistrict = txtDistrict;
    this.txtShepherd = txtShepherd;
    this.txtUf = txtUf;
    this.ufLayout = ufLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressChurchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressChurchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view below means parent only supplies
    // layout params here; parent.addView is called directly, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_address_church, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws the inflated root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressChurchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of the field names, with main in its slot; a null result
    // breaks out of this block with id still holding the failing id, which skips construction and
    // falls through to the throw, so only the first missing id is reported.
    missingId: {
      id = R.id.churchLayout;
      MaterialCardView churchLayout = ViewBindings.findChildViewById(rootView, id);
      if (churchLayout == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      MaterialCardView cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      MaterialCardView districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.edtAddressCity;
      AppCompatSpinner edtAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressCity == null) {
        break missingId;
      }

      id = R.id.edtAddressUf;
      AppCompatSpinner edtAddressUf = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressUf == null) {
        break missingId;
      }

      id = R.id.edtChurchName;
      AppCompatSpinner edtChurchName = ViewBindings.findChildViewById(rootView, id);
      if (edtChurchName == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      AppCompatSpinner edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtShepherd;
      AppCompatSpinner edtShepherd = ViewBindings.findChildViewById(rootView, id);
      if (edtShepherd == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a CoordinatorLayout fails
      // here with ClassCastException rather than the missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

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

      id = R.id.shepherdLayout;
      MaterialCardView shepherdLayout = ViewBindings.findChildViewById(rootView, id);
      if (shepherdLayout == null) {
        break missingId;
      }

      id = R.id.toolbarAddressChurch;
      Toolbar toolbarAddressChurch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressChurch == null) {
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

      id = R.id.txtChurch;
      TextView txtChurch = ViewBindings.findChildViewById(rootView, id);
      if (txtChurch == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txtShepherd;
      TextView txtShepherd = ViewBindings.findChildViewById(rootView, id);
      if (txtShepherd == null) {
        break missingId;
      }

      id = R.id.txtUf;
      TextView txtUf = ViewBindings.findChildViewById(rootView, id);
      if (txtUf == null) {
        break missingId;
      }

      id = R.id.ufLayout;
      MaterialCardView ufLayout = ViewBindings.findChildViewById(rootView, id);
      if (ufLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so no field of the new binding is null.
      return new ActivityAddressChurchBinding((CoordinatorLayout) rootView, churchLayout, cityLayout,
          districtLayout, edtAddressCity, edtAddressUf, edtChurchName, edtDistrict, edtShepherd,
          main, progressAddress, saveBtn, shepherdLayout, toolbarAddressChurch, toolbarSecondary,
          txtAddressUser, txtChurch, txtCity, txtDistrict, txtShepherd, txtUf, ufLayout);
    }
    // getResourceName gives the id in package:type/entry form; for example, with txtCity absent,
    // all lookups up to txtChurch succeed, id holds R.id.txtCity, and the message ends in
    // id/txtCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

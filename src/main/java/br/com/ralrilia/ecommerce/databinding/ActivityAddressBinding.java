/*
 * Binds the activity_address layout, whose root is a ConstraintLayout. inflate creates the tree
 * and passes it to bind. bind finds eleven required descendants by id in a fixed order and uses
 * the root itself as the coordinator view, so that field needs no lookup and cannot be missing. If
 * any lookup returns null, bind stops and throws naming that id; otherwise it builds a binding
 * whose fields stay fixed for its lifetime.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnAddressDetails;

  /**
   * Holds the same object as rootView. bind assigns the cast root to both, so getRoot() and
   * coordinator refer to one view.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final ImageView imgAddressSeta;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final TextView sectionSupport;

  @NonNull
  public final Toolbar toolbarAddress;

  @NonNull
  public final Toolbar toolbarSecondary;

  @NonNull
  public final TextView txtAddressSubtitle;

  @NonNull
  public final TextView txtNameAddress;

  /**
   * Typed as plain View, so a view of any class under this id is accepted and this lookup cannot
   * fail with a class cast.
   */
  @NonNull
  public final View vwDivider;

  private ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnAddressDetails,
      @NonNull ConstraintLayout coordinator, @NonNull ImageView imgAddressSeta,
      @NonNull LinearLayout panel, @NonNull RecyclerView recyclerAddress,
      @NonNull TextView sectionSupport, @NonNull Toolbar toolbarAddress,
      @NonNull Toolbar toolbarSecondary, @NonNull TextView txtAddressSubtitle,
      @NonNull TextView txtNameAddress, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddressDetails = btnAddressDetails;
    this.coordinator = coordinator;
    this.imgAddressSeta = imgAddressSeta;
    this.panel = panel;
    this.recyclerAddress = recyclerAddress;
    this.sectionSupport = sectionSupport;
    this.toolbarAddress = toolbarAddress;
    this.toolbarSecondary = toolbarSecondary;
    this.txtAddressSubtitle = txtAddressSubtitle;
    this.txtNameAddress = txtNameAddress;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_address_details;
      RelativeLayout btnAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressDetails == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups. With a root of another type, a missing
      // app bar or details button is still reported as a missing id, while any later state ends in
      // a ClassCastException at this line before the remaining lookups run.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.img_address_seta;
      ImageView imgAddressSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressSeta == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.section_support;
      TextView sectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (sectionSupport == null) {
        break missingId;
      }

      id = R.id.toolbar_address;
      Toolbar toolbarAddress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddress == null) {
        break missingId;
      }

      id = R.id.toolbarSecondary;
      Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondary == null) {
        break missingId;
      }

      id = R.id.txt_address_subtitle;
      TextView txtAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_name_address;
      TextView txtNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAddress == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // This cast repeats the one made for coordinator, so rootView and coordinator hold the same
      // reference.
      return new ActivityAddressBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddressDetails, coordinator, imgAddressSeta, panel, recyclerAddress, sectionSupport,
          toolbarAddress, toolbarSecondary, txtAddressSubtitle, txtNameAddress, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name of the first missing
    // id, for example the name for R.id.panel when the first four views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_pix layout, so callers do not need to look
 * views up by id. inflate builds the view tree from the layout and passes its root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It finds each required child by id and
 * hands them all to the private constructor. Every field is final and set once, so a binding stays
 * tied to the tree it was built from. If a required view is missing, bind throws rather than
 * returning a partial binding.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityPixBinding implements ViewBinding {
  /**
   * Same object as coordinator, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPix;

  /**
   * Not found by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final LinearLayout footerOrder;

  @NonNull
  public final TextView txtSummaryFinishOrder;

  @NonNull
  public final TextView txtSummaryFinishSedex;

  @NonNull
  public final TextView txtSummaryFinishSedexValuePix;

  @NonNull
  public final TextView txtSummaryFinishSubtotal;

  @NonNull
  public final TextView txtSummaryFinishSubtotalValuePix;

  @NonNull
  public final TextView txtSummaryFinishTotal;

  @NonNull
  public final TextView txtSummaryFinishTotalValuePix;

  @NonNull
  public final RelativeLayout viewPix;

  @NonNull
  public final LinearLayout viewTopHeader;

  /**
   * Stores each reference as given, because bind has already checked that none is null.
   */
  private ActivityPixBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPix,
      @NonNull ConstraintLayout coordinator, @NonNull LinearLayout footerOrder,
      @NonNull TextView txtSummaryFinishOrder, @NonNull TextView txtSummaryFinishSedex,
      @NonNull TextView txtSummaryFinishSedexValuePix, @NonNull TextView txtSummaryFinishSubtotal,
      @NonNull TextView txtSummaryFinishSubtotalValuePix, @NonNull TextView txtSummaryFinishTotal,
      @NonNull TextView txtSummaryFinishTotalValuePix, @NonNull RelativeLayout viewPix,
      @NonNull LinearLayout viewTopHeader) {
    this.rootView = rootView;
    this.buttonPix = buttonPix;
    this.coordinator = coordinator;
    this.footerOrder = footerOrder;
    this.txtSummaryFinishOrder = txtSummaryFinishOrder;
    this.txtSummaryFinishSedex = txtSummaryFinishSedex;
    this.txtSummaryFinishSedexValuePix = txtSummaryFinishSedexValuePix;
    this.txtSummaryFinishSubtotal = txtSummaryFinishSubtotal;
    this.txtSummaryFinishSubtotalValuePix = txtSummaryFinishSubtotalValuePix;
    this.txtSummaryFinishTotal = txtSummaryFinishTotal;
    this.txtSummaryFinishTotalValuePix = txtSummaryFinishTotalValuePix;
    this.viewPix = viewPix;
    this.viewTopHeader = viewTopHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately keeps inflation the same in both cases,
    // while a given parent still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPixBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    missingId: {
      id = R.id.button_pix;
      Button buttonPix = ViewBindings.findChildViewById(rootView, id);
      if (buttonPix == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if rootView is not a
      // ConstraintLayout. This check comes only after button_pix has been found.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.footer_order;
      LinearLayout footerOrder = ViewBindings.findChildViewById(rootView, id);
      if (footerOrder == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_order;
      TextView txtSummaryFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishOrder == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_sedex;
      TextView txtSummaryFinishSedex = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSedex == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_sedex_value_pix;
      TextView txtSummaryFinishSedexValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSedexValuePix == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal;
      TextView txtSummaryFinishSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_subtotal_value_pix;
      TextView txtSummaryFinishSubtotalValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishSubtotalValuePix == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total;
      TextView txtSummaryFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotal == null) {
        break missingId;
      }

      id = R.id.txt_summary_finish_total_value_pix;
      TextView txtSummaryFinishTotalValuePix = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryFinishTotalValuePix == null) {
        break missingId;
      }

      id = R.id.view_pix;
      RelativeLayout viewPix = ViewBindings.findChildViewById(rootView, id);
      if (viewPix == null) {
        break missingId;
      }

      id = R.id.view_top_header;
      LinearLayout viewTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHeader == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups returned non-null views.
      return new ActivityPixBinding((ConstraintLayout) rootView, buttonPix, coordinator,
          footerOrder, txtSummaryFinishOrder, txtSummaryFinishSedex, txtSummaryFinishSedexValuePix,
          txtSummaryFinishSubtotal, txtSummaryFinishSubtotalValuePix, txtSummaryFinishTotal,
          txtSummaryFinishTotalValuePix, viewPix, viewTopHeader);
    }
    // id still holds the value from the lookup that failed. For example, if footer_order is absent
    // the message names footer_order, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the request_item_row layout to typed, final view fields. Both inflate overloads end in
 * bind, which finds each required child by id inside the root and then calls the private
 * constructor, so a binding exists only when every view was found. If a lookup comes back empty,
 * bind throws a NullPointerException that names that id, and no partly filled binding is returned.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class RequestItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCart;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final ConstraintLayout requestItem;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textOrderValue;

  @NonNull
  public final TextView textStatus;

  private RequestItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCart,
      @NonNull ImageView imageChevron, @NonNull ConstraintLayout requestItem,
      @NonNull TextView textOrderId, @NonNull TextView textOrderValue,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageCart = imageCart;
    this.imageChevron = imageChevron;
    this.requestItem = requestItem;
    this.textOrderId = textOrderId;
    this.textOrderValue = textOrderValue;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only supplies layout params,
    // and attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.request_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block before the return, with id still holding the failed lookup, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.imageCart;
      ImageView imageCart = ViewBindings.findChildViewById(rootView, id);
      if (imageCart == null) {
        break missingId;
      }

      id = R.id.imageChevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // The root itself serves as requestItem, so no lookup is made; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout requestItem = (ConstraintLayout) rootView;

      id = R.id.textOrderId;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.textOrderValue;
      TextView textOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (textOrderValue == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new RequestItemRowBinding((ConstraintLayout) rootView, imageCart, imageChevron,
          requestItem, textOrderId, textOrderValue, textStatus);
    }
    // The recorded id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

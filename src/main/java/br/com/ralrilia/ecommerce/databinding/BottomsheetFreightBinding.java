/*
 * Binds the bottomsheet_freight layout, whose root is a ConstraintLayout, to nine typed views: six
 * MaterialTextView labels, a TextInputEditText, a TextInputLayout, a MaterialButton and a
 * ProgressBar. Callers either inflate the layout, optionally attaching it to a parent, or call
 * bind on an existing root. Both paths end in bind, which finds every child by id in a fixed order
 * and throws, naming the first one it cannot find. The resulting fields are final and non-null,
 * and getRoot returns the root given to bind.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomsheetFreightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView, so the layout element with this id must be that class or a
   * subclass; a plain TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialTextView cepTxt;

  @NonNull
  public final MaterialButton freightChangeButton;

  @NonNull
  public final TextInputEditText freightEdit;

  @NonNull
  public final TextInputLayout freightLayout;

  @NonNull
  public final MaterialTextView freightNormalTxt;

  @NonNull
  public final MaterialTextView freightSedexTxt;

  @NonNull
  public final MaterialTextView freightTxt2;

  @NonNull
  public final ProgressBar progressFreight;

  @NonNull
  public final MaterialTextView viewSedex;

  /**
   * Called only from bind, once all nine lookups have returned non-null views.
   */
  private BottomsheetFreightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cepTxt, @NonNull MaterialButton freightChangeButton,
      @NonNull TextInputEditText freightEdit, @NonNull TextInputLayout freightLayout,
      @NonNull MaterialTextView freightNormalTxt, @NonNull MaterialTextView freightSedexTxt,
      @NonNull MaterialTextView freightTxt2, @NonNull ProgressBar progressFreight,
      @NonNull MaterialTextView viewSedex) {
    this.rootView = rootView;
    this.cepTxt = cepTxt;
    this.freightChangeButton = freightChangeButton;
    this.freightEdit = freightEdit;
    this.freightLayout = freightLayout;
    this.freightNormalTxt = freightNormalTxt;
    this.freightSedexTxt = freightSedexTxt;
    this.freightTxt2 = freightTxt2;
    this.progressFreight = progressFreight;
    this.viewSedex = viewSedex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFreightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and has no container to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFreightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false; when it is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_freight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFreightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Example: if freightEdit is absent, cepTxt and freightChangeButton are found, id is left at
    // R.id.freightEdit, and the throw below names freightEdit without checking the six later
    // views.
    missingId: {
      id = R.id.cepTxt;
      MaterialTextView cepTxt = ViewBindings.findChildViewById(rootView, id);
      if (cepTxt == null) {
        break missingId;
      }

      id = R.id.freightChangeButton;
      MaterialButton freightChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (freightChangeButton == null) {
        break missingId;
      }

      id = R.id.freightEdit;
      TextInputEditText freightEdit = ViewBindings.findChildViewById(rootView, id);
      if (freightEdit == null) {
        break missingId;
      }

      id = R.id.freightLayout;
      TextInputLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.freightNormalTxt;
      MaterialTextView freightNormalTxt = ViewBindings.findChildViewById(rootView, id);
      if (freightNormalTxt == null) {
        break missingId;
      }

      id = R.id.freightSedexTxt;
      MaterialTextView freightSedexTxt = ViewBindings.findChildViewById(rootView, id);
      if (freightSedexTxt == null) {
        break missingId;
      }

      id = R.id.freightTxt2;
      MaterialTextView freightTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (freightTxt2 == null) {
        break missingId;
      }

      id = R.id.progressFreight;
      ProgressBar progressFreight = ViewBindings.findChildViewById(rootView, id);
      if (progressFreight == null) {
        break missingId;
      }

      id = R.id.viewSedex;
      MaterialTextView viewSedex = ViewBindings.findChildViewById(rootView, id);
      if (viewSedex == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a ConstraintLayout, even after
      // every child was found.
      return new BottomsheetFreightBinding((ConstraintLayout) rootView, cepTxt,
          freightChangeButton, freightEdit, freightLayout, freightNormalTxt, freightSedexTxt,
          freightTxt2, progressFreight, viewSedex);
    }
    // Turns the integer id into its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

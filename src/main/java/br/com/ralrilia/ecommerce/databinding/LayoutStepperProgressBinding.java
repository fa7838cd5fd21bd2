/*
 * Holds the views of a four-step progress indicator: a ConstraintLayout root with a
 * LinearProgressIndicator, an image for each step and a text for each step. bind looks up the nine
 * children one by one and stops at the first missing one, so the whole binding fails if any single
 * view is absent. Fields, constructor parameters and lookups all follow the same alphabetical
 * order, not step order. Several values share a type, so swapping two ImageViews in the
 * constructor call would still compile but bind the wrong views.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Classe de ligação gerada para o layout layout_stepper_progress.xml.
 * <p>
 * Esta classe facilita o acesso aos componentes de layout.
 */
public final class LayoutStepperProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material LinearProgressIndicator, so a different class under this id fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final ImageView stepFour;

  @NonNull
  public final ImageView stepOne;

  @NonNull
  public final ImageView stepThree;

  @NonNull
  public final ImageView stepTwo;

  @NonNull
  public final TextView txtStepFour;

  @NonNull
  public final TextView txtStepOne;

  @NonNull
  public final TextView txtStepThree;

  @NonNull
  public final TextView txtStepTwo;

  /**
   * Four ImageView and four TextView parameters share types, so only their order keeps them right.
   * bind passes them as stepFour, stepOne, stepThree, stepTwo, and the texts in the same sequence.
   */
  private LayoutStepperProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator linearProgress, @NonNull ImageView stepFour,
      @NonNull ImageView stepOne, @NonNull ImageView stepThree, @NonNull ImageView stepTwo,
      @NonNull TextView txtStepFour, @NonNull TextView txtStepOne, @NonNull TextView txtStepThree,
      @NonNull TextView txtStepTwo) {
    this.rootView = rootView;
    this.linearProgress = linearProgress;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.txtStepFour = txtStepFour;
    this.txtStepOne = txtStepOne;
    this.txtStepThree = txtStepThree;
    this.txtStepTwo = txtStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepperProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepperProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true; the addView below attaches the returned
    // root itself.
    View root = inflater.inflate(R.layout.layout_stepper_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepperProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // Lookups run alphabetically: with both stepFour and stepOne missing, id stops at
      // R.id.stepFour and only that view is reported.
      id = R.id.stepFour;
      ImageView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepOne;
      ImageView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepThree;
      ImageView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      ImageView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.txtStepFour;
      TextView txtStepFour = ViewBindings.findChildViewById(rootView, id);
      if (txtStepFour == null) {
        break missingId;
      }

      id = R.id.txtStepOne;
      TextView txtStepOne = ViewBindings.findChildViewById(rootView, id);
      if (txtStepOne == null) {
        break missingId;
      }

      id = R.id.txtStepThree;
      TextView txtStepThree = ViewBindings.findChildViewById(rootView, id);
      if (txtStepThree == null) {
        break missingId;
      }

      id = R.id.txtStepTwo;
      TextView txtStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTwo == null) {
        // The last check; getting past it means all nine views exist.
        break missingId;
      }

      return new LayoutStepperProgressBinding((ConstraintLayout) rootView, linearProgress,
          stepFour, stepOne, stepThree, stepTwo, txtStepFour, txtStepOne, txtStepThree,
          txtStepTwo);
    }
    // getResourceName maps the int id held at the break to its full name, for example one ending
    // in id/txtStepTwo when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_evaluation layout under a CoordinatorLayout root. inflate builds
 * the hierarchy and passes its root to bind, which looks each child up by id in a fixed order.
 * bind throws a NullPointerException naming the first missing id; otherwise it builds the binding
 * through the private constructor. The root is stored twice: as the private rootView returned by
 * getRoot and as the public field main.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances exist only with every view found, since the constructor is private and reached only
 * from bind.
 */
public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView evaluationRecyclerView;

  /**
   * Same object as the root; bind obtains it by a cast, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressEvaluation;

  @NonNull
  public final TextView textNoComments;

  @NonNull
  public final MaterialToolbar toolbarEvaluation;

  private ActivityEvaluationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView evaluationRecyclerView, @NonNull CoordinatorLayout main,
      @NonNull ProgressBar progressEvaluation, @NonNull TextView textNoComments,
      @NonNull MaterialToolbar toolbarEvaluation) {
    this.rootView = rootView;
    this.evaluationRecyclerView = evaluationRecyclerView;
    this.main = main;
    this.progressEvaluation = progressEvaluation;
    this.textNoComments = textNoComments;
    this.toolbarEvaluation = toolbarEvaluation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.evaluationRecyclerView;
      RecyclerView evaluationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the RecyclerView check, so a missing evaluationRecyclerView is
      // reported before a wrong root type could raise ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progressEvaluation;
      ProgressBar progressEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (progressEvaluation == null) {
        break missingId;
      }

      id = R.id.textNoComments;
      TextView textNoComments = ViewBindings.findChildViewById(rootView, id);
      if (textNoComments == null) {
        break missingId;
      }

      id = R.id.toolbarEvaluation;
      MaterialToolbar toolbarEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEvaluation == null) {
        break missingId;
      }

      // The root is cast once more for rootView, the same object already held in main.
      return new ActivityEvaluationBinding((CoordinatorLayout) rootView, evaluationRecyclerView,
          main, progressEvaluation, textNoComments, toolbarEvaluation);
    }
    // Turns the id saved at the failing check back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

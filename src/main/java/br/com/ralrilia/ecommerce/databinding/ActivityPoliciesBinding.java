/*
 * Gives typed access to the views of the activity_policies layout. inflate builds the tree and
 * passes it to bind. bind finds the progress bar, toolbar and web view by id before constructing
 * the binding, and throws NullPointerException naming the first missing id.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivityPoliciesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressPolicies;

  @NonNull
  public final Toolbar toolbarPolicies;

  @NonNull
  public final WebView webview;

  private ActivityPoliciesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull ProgressBar progressPolicies,
      @NonNull Toolbar toolbarPolicies, @NonNull WebView webview) {
    this.rootView = rootView;
    this.main = main;
    this.progressPolicies = progressPolicies;
    this.toolbarPolicies = toolbarPolicies;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without attaching. Attachment happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoliciesBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException ahead of any missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progressPolicies;
      ProgressBar progressPolicies = ViewBindings.findChildViewById(rootView, id);
      if (progressPolicies == null) {
        break missingId;
      }

      id = R.id.toolbar_policies;
      Toolbar toolbarPolicies = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPolicies == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The same root appears both as rootView and
      // as main.
      return new ActivityPoliciesBinding((CoordinatorLayout) rootView, main, progressPolicies,
          toolbarPolicies, webview);
    }
    // id holds the first lookup that failed, checked in the order progressPolicies,
    // toolbar_policies, then webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

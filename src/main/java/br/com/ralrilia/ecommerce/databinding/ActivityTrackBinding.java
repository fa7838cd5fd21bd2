/*
 * Wraps the activity_track layout: a root CoordinatorLayout, a progress bar, a toolbar and a
 * WebView. bind casts the root, then looks up the other three by id in order. It returns a binding
 * only when all are found, and otherwise throws a NullPointerException naming the first missing
 * id. The inflate overloads just inflate the layout and pass its root to bind.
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

public final class ActivityTrackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressTrack;

  @NonNull
  public final Toolbar toolbarTrack;

  @NonNull
  public final WebView webviewTrack;

  private ActivityTrackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull ProgressBar progressTrack,
      @NonNull Toolbar toolbarTrack, @NonNull WebView webviewTrack) {
    this.rootView = rootView;
    this.main = main;
    this.progressTrack = progressTrack;
    this.toolbarTrack = toolbarTrack;
    this.webviewTrack = webviewTrack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // first.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progressTrack;
      ProgressBar progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.toolbar_track;
      Toolbar toolbarTrack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrack == null) {
        break missingId;
      }

      // Reached only after progressTrack and toolbar_track were found, so a missing webview_track
      // is the id reported.
      id = R.id.webview_track;
      WebView webviewTrack = ViewBindings.findChildViewById(rootView, id);
      if (webviewTrack == null) {
        break missingId;
      }

      return new ActivityTrackBinding((CoordinatorLayout) rootView, main, progressTrack,
          toolbarTrack, webviewTrack);
    }
    // getResourceName maps the stored numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_web_view layout, exposing a progress bar, a toolbar and a WebView under a
 * RelativeLayout root. The inflate overloads inflate the layout and call bind on its root. bind
 * finds each child by id in order and throws on the first that is absent, so every field of a
 * returned binding is set.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressPolicies;

  @NonNull
  public final Toolbar toolbarWebView;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressPolicies, @NonNull Toolbar toolbarWebView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressPolicies = progressPolicies;
    this.toolbarWebView = toolbarWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root rather than the parent. Attaching
    // afterwards via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With id set before each lookup, a missing toolbarWebView, for instance, leaves id at
    // R.id.toolbarWebView when control leaves the block.
    missingId: {
      id = R.id.progressPolicies;
      ProgressBar progressPolicies = ViewBindings.findChildViewById(rootView, id);
      if (progressPolicies == null) {
        break missingId;
      }

      id = R.id.toolbarWebView;
      Toolbar toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of
      // returning.
      return new ActivityWebViewBinding((RelativeLayout) rootView, progressPolicies, toolbarWebView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

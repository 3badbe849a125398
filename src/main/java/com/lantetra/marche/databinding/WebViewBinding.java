/*
 * View-binding holder for a layout whose root is a FrameLayout containing a WebView; bind finds
 * the WebView among the root's children and keeps it in a public final field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lantetra.R;

public final class WebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the block breaks with id still set, so the exception names the webview
    // resource. A root that is not a FrameLayout fails the cast instead.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding((FrameLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_webview layout and exposes its LinearLayout root, a Title4Binding over the
 * included title bar, and the WebView webview1. Callers get an instance from inflate, which
 * creates the tree and can add it to a parent, or from bind on an existing tree. bind checks
 * title_bar and then webview1, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Title4Binding titleBar;

  @NonNull
  public final WebView webview1;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Title4Binding titleBar,
      @NonNull WebView webview1) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides layout params. attachToParent
    // true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      // The title bar is wrapped before webview1 is looked up, so a layout missing both views
      // reports title_bar.
      Title4Binding binding_titleBar = Title4Binding.bind(titleBar);
      WebView webview1 = ViewBindings.findChildViewById(rootView, R.id.webview1);
      if (webview1 == null) {
        id = R.id.webview1;
        break missingId;
      }
      return new ActivityWebviewBinding((LinearLayout) rootView, binding_titleBar, webview1);
    }
    // getResourceName turns the numeric id held in id into its full resource name, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

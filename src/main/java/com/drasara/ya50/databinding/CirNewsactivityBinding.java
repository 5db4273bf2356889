/*
 * Gives typed access to the cir_newsactivity layout: a RelativeLayout root holding a WebView, an
 * included title bar wrapped as TitleBinding, a sharelayout row and four buttons. inflate builds
 * the tree and hands it to bind. bind resolves the seven children in a fixed order: facebook, qq,
 * sharelayout, title_bar, webview1, wechat, wechatment. It stops at the first absent one and
 * throws a NullPointerException naming it. Only when all seven are found does it build the
 * instance, so every public field is non-null once construction succeeds.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class CirNewsactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button facebook;

  @NonNull
  public final Button qq;

  @NonNull
  public final LinearLayout sharelayout;

  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final WebView webview1;

  @NonNull
  public final Button wechat;

  @NonNull
  public final Button wechatment;

  private CirNewsactivityBinding(@NonNull RelativeLayout rootView, @NonNull Button facebook,
      @NonNull Button qq, @NonNull LinearLayout sharelayout, @NonNull TitleBinding titleBar,
      @NonNull WebView webview1, @NonNull Button wechat, @NonNull Button wechatment) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.qq = qq;
    this.sharelayout = sharelayout;
    this.titleBar = titleBar;
    this.webview1 = webview1;
    this.wechat = wechat;
    this.wechatment = wechatment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirNewsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirNewsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only lends layout params. Attaching is
    // done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cir_newsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirNewsactivityBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView by id. Its result is assigned to the
    // declared widget type, so a view with a matching id but a different class fails with
    // ClassCastException.
    missingId: {
      Button facebook = ViewBindings.findChildViewById(rootView, R.id.facebook);
      if (facebook == null) {
        id = R.id.facebook;
        break missingId;
      }
      Button qq = ViewBindings.findChildViewById(rootView, R.id.qq);
      if (qq == null) {
        id = R.id.qq;
        break missingId;
      }
      LinearLayout sharelayout = ViewBindings.findChildViewById(rootView, R.id.sharelayout);
      if (sharelayout == null) {
        id = R.id.sharelayout;
        break missingId;
      }
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      // The root view of the included title layout is passed to TitleBinding.bind, which performs
      // its own lookups for the title's children.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);
      WebView webview1 = ViewBindings.findChildViewById(rootView, R.id.webview1);
      if (webview1 == null) {
        id = R.id.webview1;
        break missingId;
      }
      Button wechat = ViewBindings.findChildViewById(rootView, R.id.wechat);
      if (wechat == null) {
        id = R.id.wechat;
        break missingId;
      }
      Button wechatment = ViewBindings.findChildViewById(rootView, R.id.wechatment);
      if (wechatment == null) {
        id = R.id.wechatment;
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new CirNewsactivityBinding((RelativeLayout) rootView, facebook, qq, sharelayout,
          binding_titleBar, webview1, wechat, wechatment);
    }
    // For example, if only wechat is absent, the first five lookups pass, id holds R.id.wechat,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the updragesuccesdialog layout, which has no looked-up children: its only field, layout,
 * is the LinearLayout root itself. inflate builds the tree and bind wraps it after a null check,
 * so no id lookup can fail here.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasara.ya50.R;

public final class UpdragesuccesdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private UpdragesuccesdialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdragesuccesdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdragesuccesdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.updragesuccesdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdragesuccesdialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what makes a null root fail at once
    // with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here; layout and
    // getRoot() are the same object.
    LinearLayout layout = (LinearLayout) rootView;

    return new UpdragesuccesdialogBinding((LinearLayout) rootView, layout);
  }
}

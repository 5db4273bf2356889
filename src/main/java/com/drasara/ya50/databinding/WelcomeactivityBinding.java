/*
 * Binds the welcomeactivity layout, exposing only its LinearLayout root with no child views. The
 * inflate overloads inflate the layout and pass the root to bind, which checks and casts it.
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

public final class WelcomeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WelcomeactivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcomeactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeactivityBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked here and fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. A root that is not a LinearLayout raises ClassCastException.
    return new WelcomeactivityBinding((LinearLayout) rootView);
  }
}

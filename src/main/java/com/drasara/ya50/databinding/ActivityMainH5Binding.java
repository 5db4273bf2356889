/*
 * Gives typed access to the activity_main_h5 layout: a left button, a title text, a WebView and an
 * error view kept as a plain View. bind looks up the four children in a fixed order and stops at
 * the first missing one, throwing with that id's resource name. Otherwise it builds the binding
 * around the LinearLayout root. Both inflate overloads end in bind, and the binding keeps no state
 * beyond its final fields.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityMainH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  /**
   * Typed as View, so bind accepts any kind of element carrying the error id.
   */
  @NonNull
  public final View error;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webview1;

  private ActivityMainH5Binding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull View error, @NonNull TextView textTitle, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.error = error;
    this.textTitle = textTitle;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainH5Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if btn_left exists but error does not, the
    // break leaves id equal to R.id.error and the message names error.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // Each lookup has succeeded by this point, so no constructor argument is null; the cast
      // requires the inflated root to be a LinearLayout.
      return new ActivityMainH5Binding((LinearLayout) rootView, btnLeft, error, textTitle,
          webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main_temp layout, which holds a button, an edit text and a WebView under a
 * ConstraintLayout root. Inflating always passes the new root to bind. bind resolves the three
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityMainTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final WebView webview1;

  private ActivityMainTempBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull EditText editText1, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.editText1 = editText1;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by addView afterward,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTempBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the view that was not found, and the code after
    // the block turns it into a resource name.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the root field type; a different root element type
      // throws a ClassCastException here.
      return new ActivityMainTempBinding((ConstraintLayout) rootView, button1, editText1, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

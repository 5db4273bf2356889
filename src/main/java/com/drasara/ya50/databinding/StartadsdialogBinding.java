/*
 * Wraps the startadsdialog layout, a RelativeLayout holding an ImageView and a TextView, in a
 * binding with one final field per view. inflate produces the view tree. bind checks backgroud
 * first, then button1, and returns the binding only if both exist.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class StartadsdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroud;

  @NonNull
  public final TextView button1;

  private StartadsdialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroud,
      @NonNull TextView button1) {
    this.rootView = rootView;
    this.backgroud = backgroud;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartadsdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartadsdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself. With attachToParent true it is then added to
    // parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.startadsdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartadsdialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.backgroud;
      ImageView backgroud = ViewBindings.findChildViewById(rootView, id);
      if (backgroud == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      return new StartadsdialogBinding((RelativeLayout) rootView, backgroud, button1);
    }
    // Only the first missing id is reported: if both views are absent, only backgroud is named,
    // since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_nofind_device layout: a button, a ProgressBar, two text views and the
 * included title bar under a ConstraintLayout root. inflate always passes the new root to bind,
 * which finds the five children in order and wraps title_bar in a TitleBinding. bind either builds
 * the binding or throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityNofindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button4;

  /**
   * Typed ProgressBar, so the element with the iamge id must be a ProgressBar; any other type
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar iamge;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textHelp;

  /**
   * Nested binding that bind builds from the title_bar view.
   */
  @NonNull
  public final TitleBinding titleBar;

  private ActivityNofindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button4, @NonNull ProgressBar iamge, @NonNull TextView text1,
      @NonNull TextView textHelp, @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.button4 = button4;
    this.iamge = iamge;
    this.text1 = text1;
    this.textHelp = textHelp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNofindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNofindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root that bind expects;
    // attaching to parent happens next, and only when requested.
    View root = inflater.inflate(R.layout.activity_nofind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNofindDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id naming that
    // view.
    missingId: {
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.iamge;
      ProgressBar iamge = ViewBindings.findChildViewById(rootView, id);
      if (iamge == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is the last lookup, so its nested binding is only built after the other four
      // views exist.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityNofindDeviceBinding((ConstraintLayout) rootView, button4, iamge, text1,
          textHelp, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

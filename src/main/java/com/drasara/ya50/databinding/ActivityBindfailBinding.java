/*
 * Holds typed references to the button, progress bar, two text views and title bar of the
 * activity_bindfail layout. inflate builds the layout and passes its root to bind. bind resolves
 * each child by ID in declaration order and wraps title_bar in a TitleBinding; it then returns a
 * new binding, or throws naming the first missing ID.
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

public final class ActivityBindfailBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final ProgressBar iamge;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TitleBinding titleBar;

  private ActivityBindfailBinding(@NonNull ConstraintLayout rootView, @NonNull Button button4,
      @NonNull ProgressBar iamge, @NonNull TextView text1, @NonNull TextView textHelp,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.button4 = button4;
    this.iamge = iamge;
    this.text1 = text1;
    this.textHelp = textHelp;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindfailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindfailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the layout root itself; the optional addView
    // afterwards attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bindfail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindfailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception can name its ID.
    int id;
    // Each failed lookup exits the labelled block with id set to the missing view, e.g. a layout
    // lacking text_help reaches the throw with id equal to R.id.text_help, even though button4,
    // iamge and text1 were found.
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
      // title_bar is found as a plain View and only then handed to TitleBinding.bind, so its
      // absence is reported by ID like the others.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityBindfailBinding((ConstraintLayout) rootView, button4, iamge, text1,
          textHelp, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

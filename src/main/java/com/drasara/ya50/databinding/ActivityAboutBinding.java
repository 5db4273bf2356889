/*
 * Holds typed references to the views of the activity_about layout. inflate() builds the view tree
 * unattached, optionally adds it to the parent, and then calls bind(). bind() looks up each
 * required child by ID and wraps the included title bar in its own TitleBinding. If any required
 * view is missing, binding stops with a NullPointerException that names that ID.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gyapp;

  @NonNull
  public final RelativeLayout qkhc;

  @NonNull
  public final TextView size;

  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout ystk;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout gyapp,
      @NonNull RelativeLayout qkhc, @NonNull TextView size, @NonNull TitleBinding titleBar,
      @NonNull TextView version, @NonNull RelativeLayout ystk) {
    this.rootView = rootView;
    this.gyapp = gyapp;
    this.qkhc = qkhc;
    this.size = size;
    this.titleBar = titleBar;
    this.version = version;
    this.ystk = ystk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done separately below, so bind() always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves the missing
    // view's ID available for the error message.
    missingId: {
      id = R.id.gyapp;
      RelativeLayout gyapp = ViewBindings.findChildViewById(rootView, id);
      if (gyapp == null) {
        break missingId;
      }

      id = R.id.qkhc;
      RelativeLayout qkhc = ViewBindings.findChildViewById(rootView, id);
      if (qkhc == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding rather than kept as a plain View.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.ystk;
      RelativeLayout ystk = ViewBindings.findChildViewById(rootView, id);
      if (ystk == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, gyapp, qkhc, size,
          binding_titleBar, version, ystk);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

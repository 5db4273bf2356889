/*
 * Gives typed access to the userinfo_birth_dialog layout: two WheelView controls, wheelviewmonth
 * and wheelviewyear, under a LinearLayout root. The inflate overloads build the tree and pass it
 * to bind. bind resolves month before year and builds the holder only when both exist; otherwise
 * it throws a NullPointerException naming the missing one.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.baseapp.view.WheelView;
import com.drasara.ya50.R;

public final class UserinfoBirthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelviewmonth;

  @NonNull
  public final WheelView wheelviewyear;

  private UserinfoBirthDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelviewmonth, @NonNull WheelView wheelviewyear) {
    this.rootView = rootView;
    this.wheelviewmonth = wheelviewmonth;
    this.wheelviewyear = wheelviewyear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoBirthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoBirthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself. parent only lends layout params unless
    // attachToParent is true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.userinfo_birth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoBirthDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.wheelviewmonth;
      WheelView wheelviewmonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewmonth == null) {
        break missingId;
      }

      id = R.id.wheelviewyear;
      WheelView wheelviewyear = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewyear == null) {
        break missingId;
      }

      // Both wheels were found; the root is cast to LinearLayout without a check, so another root
      // type throws ClassCastException here.
      return new UserinfoBirthDialogBinding((LinearLayout) rootView, wheelviewmonth, wheelviewyear);
    }
    // If both wheels are missing, only wheelviewmonth is named, because it is looked up first and
    // the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

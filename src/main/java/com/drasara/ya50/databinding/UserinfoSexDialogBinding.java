/*
 * Binds the userinfo_sex_dialog layout to a holder for its LinearLayout root and one WheelView
 * child found under the ID wheelviewweight. Both inflate overloads inflate the layout and pass the
 * root to bind. bind can also take a view inflated elsewhere, and it throws rather than return a
 * binding with a missing child.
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

public final class UserinfoSexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelviewweight;

  private UserinfoSexDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelviewweight) {
    this.rootView = rootView;
    this.wheelviewweight = wheelviewweight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent is honored by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoSexDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.wheelviewweight;
      WheelView wheelviewweight = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewweight == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout fails here.
      return new UserinfoSexDialogBinding((LinearLayout) rootView, wheelviewweight);
    }
    // Only reached by the break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

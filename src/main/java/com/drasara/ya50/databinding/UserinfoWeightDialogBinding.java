/*
 * Binds the userinfo_weight_dialog layout to a holder for its LinearLayout root and its WheelView
 * child with ID wheelviewweight. Calls flow from either inflate overload into bind, which performs
 * the single child lookup. bind either builds the binding or throws, so the public field is always
 * set on a returned instance.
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

public final class UserinfoWeightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelviewweight;

  private UserinfoWeightDialogBinding(@NonNull LinearLayout rootView,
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
  public static UserinfoWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. When attachToParent is true the root is added
    // by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.userinfo_weight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoWeightDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.wheelviewweight;
      WheelView wheelviewweight = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewweight == null) {
        break missingId;
      }

      return new UserinfoWeightDialogBinding((LinearLayout) rootView, wheelviewweight);
    }
    // id names the child that was not found, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

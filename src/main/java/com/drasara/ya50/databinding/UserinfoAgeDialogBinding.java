/*
 * Binds the userinfo_age_dialog layout, a LinearLayout root containing one WheelView from the
 * shared base module under id wheelviewheight. inflate creates the tree and calls bind, which
 * looks up that single view and builds the holder. If the view is absent, a NullPointerException
 * names its id.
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

public final class UserinfoAgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelviewheight;

  private UserinfoAgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelviewheight) {
    this.rootView = rootView;
    this.wheelviewheight = wheelviewheight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the root. addView runs only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoAgeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.wheelviewheight;
      WheelView wheelviewheight = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewheight == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here after the lookup succeeds.
      return new UserinfoAgeDialogBinding((LinearLayout) rootView, wheelviewheight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

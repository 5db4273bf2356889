/*
 * Binds the userinfo_height_dialog layout to a holder for its LinearLayout root and its WheelView
 * child. The inflate overloads inflate the layout and pass the root to bind. bind looks the child
 * up and throws if it is absent, so no instance ever holds a null view.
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

public final class UserinfoHeightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID wheelviewheight below the root.
   */
  @NonNull
  public final WheelView wheelviewheight;

  private UserinfoHeightDialogBinding(@NonNull LinearLayout rootView,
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
  public static UserinfoHeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoHeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.userinfo_height_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoHeightDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.wheelviewheight;
      WheelView wheelviewheight = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewheight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserinfoHeightDialogBinding((LinearLayout) rootView, wheelviewheight);
    }
    // Reached only by the break, where id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

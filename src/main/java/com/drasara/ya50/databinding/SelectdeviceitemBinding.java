/*
 * Holds typed references to the views of the selectdeviceitem layout so callers need not look them
 * up by id again. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each child by id, casts the root, and builds the holder; it can also wrap a tree inflated
 * elsewhere. All fields are final and set once by the private constructor, so a binding always
 * points at the tree it was built from.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class SelectdeviceitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView devicebtn;

  @NonNull
  public final ImageView deviceiconimag;

  @NonNull
  public final TextView devicenametext;

  @NonNull
  public final RelativeLayout grouplayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar loadingimage;

  private SelectdeviceitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView devicebtn,
      @NonNull ImageView deviceiconimag, @NonNull TextView devicenametext,
      @NonNull RelativeLayout grouplayout, @NonNull RelativeLayout layout,
      @NonNull ProgressBar loadingimage) {
    this.rootView = rootView;
    this.devicebtn = devicebtn;
    this.deviceiconimag = deviceiconimag;
    this.devicenametext = devicenametext;
    this.grouplayout = grouplayout;
    this.layout = layout;
    this.loadingimage = loadingimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectdeviceitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectdeviceitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than the parent,
    // while parent still supplies layout params. When attachToParent is true the root is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selectdeviceitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectdeviceitemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.devicebtn;
      TextView devicebtn = ViewBindings.findChildViewById(rootView, id);
      if (devicebtn == null) {
        break missingId;
      }

      id = R.id.deviceiconimag;
      ImageView deviceiconimag = ViewBindings.findChildViewById(rootView, id);
      if (deviceiconimag == null) {
        break missingId;
      }

      id = R.id.devicenametext;
      TextView devicenametext = ViewBindings.findChildViewById(rootView, id);
      if (devicenametext == null) {
        break missingId;
      }

      // The root is cast here, before layout and loadingimage are checked, so a root that is not a
      // RelativeLayout fails with ClassCastException even if those views are also missing.
      RelativeLayout grouplayout = (RelativeLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingimage;
      ProgressBar loadingimage = ViewBindings.findChildViewById(rootView, id);
      if (loadingimage == null) {
        break missingId;
      }

      return new SelectdeviceitemBinding((RelativeLayout) rootView, devicebtn, deviceiconimag,
          devicenametext, grouplayout, layout, loadingimage);
    }
    // getResourceName turns the int id into its full resource name, so a missing devicebtn is
    // reported by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

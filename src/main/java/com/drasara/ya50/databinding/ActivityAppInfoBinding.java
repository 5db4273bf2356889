/*
 * Wraps the views of the activity_app_info layout in typed final fields so callers can reach them
 * without findViewById. A caller gets an instance from inflate, which creates the layout and then
 * delegates to bind, or from bind on a root that is already inflated. bind looks up each required
 * child by ID, wraps the title_bar view in its own TitleBinding, and fails with the first ID it
 * cannot find. The private constructor sets the fields once, and they never change.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityAppInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root it is given to
   * LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout deviceId;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final TextView textViewfbbb;

  @NonNull
  public final TextView textViewrjmc;

  @NonNull
  public final TextView textViewwzbb;

  @NonNull
  public final TextView textViewxh;

  /**
   * Binding for the title_bar child, made by TitleBinding.bind instead of being kept as a raw
   * view.
   */
  @NonNull
  public final TitleBinding titleBar;

  private ActivityAppInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout deviceId, @NonNull LinearLayout infolayout,
      @NonNull TextView textViewfbbb, @NonNull TextView textViewrjmc,
      @NonNull TextView textViewwzbb, @NonNull TextView textViewxh,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.address = address;
    this.deviceId = deviceId;
    this.infolayout = infolayout;
    this.textViewfbbb = textViewfbbb;
    this.textViewrjmc = textViewrjmc;
    this.textViewwzbb = textViewwzbb;
    this.textViewxh = textViewxh;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but with attach set to false so the
    // inflater returns the new root and not parent; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception can name its ID.
    int id;
    // Lookups run in a fixed order and the first null wins: if address is found but device_id is
    // not, id still holds R.id.device_id when the block exits, and that is the ID reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.device_id;
      RelativeLayout deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.textViewfbbb;
      TextView textViewfbbb = ViewBindings.findChildViewById(rootView, id);
      if (textViewfbbb == null) {
        break missingId;
      }

      id = R.id.textViewrjmc;
      TextView textViewrjmc = ViewBindings.findChildViewById(rootView, id);
      if (textViewrjmc == null) {
        break missingId;
      }

      id = R.id.textViewwzbb;
      TextView textViewwzbb = ViewBindings.findChildViewById(rootView, id);
      if (textViewwzbb == null) {
        break missingId;
      }

      id = R.id.textViewxh;
      TextView textViewxh = ViewBindings.findChildViewById(rootView, id);
      if (textViewxh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityAppInfoBinding((LinearLayout) rootView, address, deviceId, infolayout,
          textViewfbbb, textViewrjmc, textViewwzbb, textViewxh, binding_titleBar);
    }
    // getResourceName gives the package:type/entry form, so a missing device_id yields a message
    // ending in id/device_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

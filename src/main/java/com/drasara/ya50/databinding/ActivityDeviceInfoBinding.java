/*
 * Maps the activity_device_info layout, rooted in a ScrollView, to twelve typed view fields: a
 * RelativeLayout, two LinearLayouts, eight TextViews and a nested title bar binding. inflate
 * builds the tree and passes the root to bind. bind looks up every child by ID in a fixed sequence
 * and builds the TitleBinding from title_bar last. Only then does it call the private constructor,
 * so every stored view has passed its null check.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Root given to bind, cast to ScrollView there; a root of another class fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout deviceId;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final LinearLayout infolayout2;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView text27;

  @NonNull
  public final TextView textViewgjbb;

  @NonNull
  public final TextView textViewsbid;

  @NonNull
  public final TextView textViewyjbb;

  /**
   * Binding wrapped around the title_bar view rather than the raw view itself.
   */
  @NonNull
  public final TitleBinding titleBar;

  private ActivityDeviceInfoBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout deviceId,
      @NonNull LinearLayout infolayout, @NonNull LinearLayout infolayout2,
      @NonNull TextView text22, @NonNull TextView text23, @NonNull TextView text24,
      @NonNull TextView text25, @NonNull TextView text27, @NonNull TextView textViewgjbb,
      @NonNull TextView textViewsbid, @NonNull TextView textViewyjbb,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.infolayout = infolayout;
    this.infolayout2 = infolayout2;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text27 = text27;
    this.textViewgjbb = textViewgjbb;
    this.textViewsbid = textViewsbid;
    this.textViewyjbb = textViewyjbb;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attach is false so the inflater returns the new root,
    // and the optional addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception can name its ID.
    int id;
    // The twelve lookups run in field order and the first null stops the rest: if device_id,
    // infolayout and infolayout2 resolve but text22 does not, the remaining eight are never
    // searched and id is left at R.id.text22.
    missingId: {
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

      id = R.id.infolayout2;
      LinearLayout infolayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infolayout2 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text23;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.text24;
      TextView text24 = ViewBindings.findChildViewById(rootView, id);
      if (text24 == null) {
        break missingId;
      }

      id = R.id.text25;
      TextView text25 = ViewBindings.findChildViewById(rootView, id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.text27;
      TextView text27 = ViewBindings.findChildViewById(rootView, id);
      if (text27 == null) {
        break missingId;
      }

      id = R.id.textViewgjbb;
      TextView textViewgjbb = ViewBindings.findChildViewById(rootView, id);
      if (textViewgjbb == null) {
        break missingId;
      }

      id = R.id.textViewsbid;
      TextView textViewsbid = ViewBindings.findChildViewById(rootView, id);
      if (textViewsbid == null) {
        break missingId;
      }

      id = R.id.textViewyjbb;
      TextView textViewyjbb = ViewBindings.findChildViewById(rootView, id);
      if (textViewyjbb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is found as a plain View and only wrapped once found, so a missing title bar is
      // reported by ID like the others rather than failing inside TitleBinding.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityDeviceInfoBinding((ScrollView) rootView, deviceId, infolayout, infolayout2,
          text22, text23, text24, text25, text27, textViewgjbb, textViewsbid, textViewyjbb,
          binding_titleBar);
    }
    // Builds the message from the resource name of the failed ID, e.g. a missing textViewsbid
    // gives a message ending in id/textViewsbid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

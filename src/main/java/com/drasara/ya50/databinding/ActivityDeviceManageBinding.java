/*
 * Holds typed references to the views of the activity_device_manage layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id, passes the title_bar child to
 * TitleBinding.bind and gives every reference to the private constructor. The instance keeps no
 * state beyond these final references, and getRoot returns the same LinearLayout root each time. A
 * layout lacking any required id makes bind throw instead of returning a partly filled binding.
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

public final class ActivityDeviceManageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the root view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceDs;

  @NonNull
  public final RelativeLayout deviceId;

  @NonNull
  public final RelativeLayout gjgx;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final RelativeLayout sbmc;

  @NonNull
  public final RelativeLayout sbxx;

  @NonNull
  public final RelativeLayout scsb;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textViewgjbb;

  @NonNull
  public final TextView textViewsbid;

  @NonNull
  public final TextView textViewyjbb;

  /**
   * Holds the nested binding that bind builds from the title_bar view, not the raw View itself.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView updateText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceDs, @NonNull RelativeLayout deviceId,
      @NonNull RelativeLayout gjgx, @NonNull LinearLayout infolayout,
      @NonNull RelativeLayout sbmc, @NonNull RelativeLayout sbxx, @NonNull RelativeLayout scsb,
      @NonNull TextView text2, @NonNull TextView textViewgjbb, @NonNull TextView textViewsbid,
      @NonNull TextView textViewyjbb, @NonNull TitleBinding titleBar,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.deviceDs = deviceDs;
    this.deviceId = deviceId;
    this.gjgx = gjgx;
    this.infolayout = infolayout;
    this.sbmc = sbmc;
    this.sbxx = sbxx;
    this.scsb = scsb;
    this.text2 = text2;
    this.textViewgjbb = textViewgjbb;
    this.textViewsbid = textViewsbid;
    this.textViewyjbb = textViewyjbb;
    this.titleBar = titleBar;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent can still supply layout params
    // for the root. bind then always gets the layout's own root, not the parent. Attaching is done
    // separately by addView, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // set, so the exception names the first missing view in this lookup order.
    int id;
    missingId: {
      id = R.id.device_ds;
      RelativeLayout deviceDs = ViewBindings.findChildViewById(rootView, id);
      if (deviceDs == null) {
        break missingId;
      }

      id = R.id.device_id;
      RelativeLayout deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.gjgx;
      RelativeLayout gjgx = ViewBindings.findChildViewById(rootView, id);
      if (gjgx == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.sbmc;
      RelativeLayout sbmc = ViewBindings.findChildViewById(rootView, id);
      if (sbmc == null) {
        break missingId;
      }

      id = R.id.sbxx;
      RelativeLayout sbxx = ViewBindings.findChildViewById(rootView, id);
      if (sbxx == null) {
        break missingId;
      }

      id = R.id.scsb;
      RelativeLayout scsb = ViewBindings.findChildViewById(rootView, id);
      if (scsb == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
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
      // Only reached once title_bar has been found, so TitleBinding.bind never receives null; the
      // title bar's own child lookups are left to it.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      return new ActivityDeviceManageBinding((LinearLayout) rootView, deviceDs, deviceId, gjgx,
          infolayout, sbmc, sbxx, scsb, text2, textViewgjbb, textViewsbid, textViewyjbb,
          binding_titleBar, updateText);
    }
    // Reached only through a break. The numeric id becomes its resource name; for example, a
    // layout without update_text yields a message built from the resource name of update_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

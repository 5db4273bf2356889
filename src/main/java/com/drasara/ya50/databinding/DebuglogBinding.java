/*
 * Holds the views of the debuglog layout: a LinearLayout root with the butt_close and butt_save
 * buttons and the TextView text_print. inflate builds the tree from the layout and hands it to
 * bind. bind resolves the three ids in that order and throws a NullPointerException naming the
 * first one not found. A returned instance therefore has all three fields set.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class DebuglogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttClose;

  @NonNull
  public final Button buttSave;

  @NonNull
  public final TextView textPrint;

  private DebuglogBinding(@NonNull LinearLayout rootView, @NonNull Button buttClose,
      @NonNull Button buttSave, @NonNull TextView textPrint) {
    this.rootView = rootView;
    this.buttClose = buttClose;
    this.buttSave = buttSave;
    this.textPrint = textPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebuglogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebuglogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only lends layout params; adding it to the
    // parent is done below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.debuglog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebuglogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields the typed view or records its id and leaves the block. If
    // butt_close and text_print are both absent, butt_close is the one reported.
    missingId: {
      Button buttClose = ViewBindings.findChildViewById(rootView, R.id.butt_close);
      if (buttClose == null) {
        id = R.id.butt_close;
        break missingId;
      }
      Button buttSave = ViewBindings.findChildViewById(rootView, R.id.butt_save);
      if (buttSave == null) {
        id = R.id.butt_save;
        break missingId;
      }
      TextView textPrint = ViewBindings.findChildViewById(rootView, R.id.text_print);
      if (textPrint == null) {
        id = R.id.text_print;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout.
      return new DebuglogBinding((LinearLayout) rootView, buttClose, buttSave, textPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

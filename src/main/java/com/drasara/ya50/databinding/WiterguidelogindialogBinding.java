/*
 * Binds the witerguidelogindialog layout to a holder for its LinearLayout root, the Buttons
 * bottomBtn and button1, and the TextViews contentText and titleText. The inflate overloads
 * inflate the layout and send the root to bind, which can also wrap a view inflated elsewhere.
 * bind searches for the four children in order and throws on the first missing one, so no field of
 * a returned binding is null.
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

public final class WiterguidelogindialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID bottomBtn, the first lookup in bind.
   */
  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private WiterguidelogindialogBinding(@NonNull LinearLayout rootView, @NonNull Button bottomBtn,
      @NonNull Button button1, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.button1 = button1;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiterguidelogindialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiterguidelogindialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. attachToParent is handled by addView, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.witerguidelogindialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiterguidelogindialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup. If bottomBtn is missing, the error names bottomBtn
      // and the remaining children are not searched.
      id = R.id.bottomBtn;
      Button bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WiterguidelogindialogBinding((LinearLayout) rootView, bottomBtn, button1,
          contentText, titleText);
    }
    // The ID of the missing child becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed fields for the title3 layout, whose LinearLayout root holds a left button, two
 * right-hand buttons and a title TextView. Creation runs from inflate to bind to the private
 * constructor. bind walks the ids btn_left, btn_right1, btn_right2, text_title in order and stops
 * at the first one not found. The root is exposed twice, as getRoot() and as titleBar, and both
 * are the same instance.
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

public final class Title3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight1;

  @NonNull
  public final Button btnRight2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleBar;

  private Title3Binding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight1, @NonNull Button btnRight2, @NonNull TextView textTitle,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight1 = btnRight1;
    this.btnRight2 = btnRight2;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Title3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view. Attaching, if asked, happens
    // separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right1;
      Button btnRight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight1 == null) {
        break missingId;
      }

      id = R.id.btn_right2;
      Button btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // titleBar is the root cast, not a lookup. If the inflated root were not a LinearLayout,
      // this throws ClassCastException rather than the missing-view NullPointerException.
      LinearLayout titleBar = (LinearLayout) rootView;

      return new Title3Binding((LinearLayout) rootView, btnLeft, btnRight1, btnRight2, textTitle,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

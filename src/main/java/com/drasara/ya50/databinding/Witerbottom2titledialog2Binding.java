/*
 * Binds the witerbottom2titledialog2 layout to a holder for its LinearLayout root, two Buttons and
 * two TextViews. The inflate overloads inflate the layout and pass the root to bind, or callers
 * pass an already inflated view to bind. bind looks up the four children in a fixed order and
 * stops at the first one absent, throwing with its resource name. A returned binding therefore
 * never holds a null child.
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

public final class Witerbottom2titledialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID btn_left. Like the other child fields, it is set only in bind.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight1;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private Witerbottom2titledialog2Binding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight1, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight1 = btnRight1;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Witerbottom2titledialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Witerbottom2titledialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.witerbottom2titledialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Witerbottom2titledialog2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // Order matters for the error: if btn_right1 and titleText are both absent, btn_right1 is
      // checked first and is the one named.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Witerbottom2titledialog2Binding((LinearLayout) rootView, btnLeft, btnRight1,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the witerbottom2titledialog layout to a holder for its LinearLayout root, the Buttons
 * btn_left and btn_right1, and the TextViews contentText and titleText. Either inflate overload
 * inflates the layout and feeds the root to bind. bind finds each child in turn and builds the
 * binding only when all four exist. Otherwise it throws, naming the first missing one.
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

public final class Witerbottom2titledialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight1;

  @NonNull
  public final TextView contentText;

  /**
   * Found by ID titleText, the last of the four lookups in bind.
   */
  @NonNull
  public final TextView titleText;

  private Witerbottom2titledialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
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
  public static Witerbottom2titledialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Witerbottom2titledialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent is applied by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.witerbottom2titledialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Witerbottom2titledialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id names the child that
      // failed. If btn_left is missing, the later three are never searched.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Witerbottom2titledialogBinding((LinearLayout) rootView, btnLeft, btnRight1,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_cancellation layout, whose root is a ScrollView, to typed fields for a check
 * box, a text view, a button and the title bar. Instances are made only by bind, which inflate
 * calls after creating the view tree; the private constructor just stores the views bind resolved.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityCancellationBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ScrollView; a root of another class fails the cast in
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final Button login;

  @NonNull
  public final TitleBinding titleBar;

  private ActivityCancellationBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkbox1,
      @NonNull TextView heightText, @NonNull Button login, @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.heightText = heightText;
    this.login = login;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the view without attaching lets layout params come from parent while the return
    // value is still the inflated root; attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the exception can name its ID.
    int id;
    // All four IDs must resolve; the first absent one, say login after checkbox1 and heightText
    // succeeded, leaves id at R.id.login and ends in the NullPointerException below.
    missingId: {
      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is located as a plain View and then passed to TitleBinding.bind, so its inner
      // views are resolved by that binding, not here.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ActivityCancellationBinding((ScrollView) rootView, checkbox1, heightText, login,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

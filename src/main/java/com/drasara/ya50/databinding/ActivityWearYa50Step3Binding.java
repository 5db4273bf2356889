/*
 * Wraps the activity_wear_ya50_step3 layout so callers reach its root ConstraintLayout and its
 * included title bar through typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds the title_bar child, wraps it in a
 * TitleBinding, and throws with the resource name if that child is absent.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityWearYa50Step3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBinding titleBar;

  private ActivityWearYa50Step3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearYa50Step3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearYa50Step3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a given parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wear_ya50_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearYa50Step3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and jump to the shared throw below;
    // reaching the return means the title bar was found.
    missingId: {
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);
      return new ActivityWearYa50Step3Binding((ConstraintLayout) rootView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

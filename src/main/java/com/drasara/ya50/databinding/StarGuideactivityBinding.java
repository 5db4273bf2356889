/*
 * Gives typed access to the star_guideactivity layout: an ImageButton, a PagerNumberView from the
 * shared base module and a ViewPager, under a RelativeLayout root. The inflate overloads build the
 * tree. bind finds the three children by id, in that order, before building the holder through the
 * private constructor. A missing view stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasara.ya50.R;
import com.drasara.baseapp.view.PagerNumberView;

public final class StarGuideactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final PagerNumberView pagelayout;

  @NonNull
  public final ViewPager viewpager1;

  private StarGuideactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton image,
      @NonNull PagerNumberView pagelayout, @NonNull ViewPager viewpager1) {
    this.rootView = rootView;
    this.image = image;
    this.pagelayout = pagelayout;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarGuideactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarGuideactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_guideactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarGuideactivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pagelayout;
      PagerNumberView pagelayout = ViewBindings.findChildViewById(rootView, id);
      if (pagelayout == null) {
        break missingId;
      }

      id = R.id.viewpager1;
      ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager1 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself is cast to RelativeLayout,
      // not found by id.
      return new StarGuideactivityBinding((RelativeLayout) rootView, image, pagelayout, viewpager1);
    }
    // id still holds the value set just before the failed lookup. For example, if pagelayout is
    // absent, the message names pagelayout even though image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

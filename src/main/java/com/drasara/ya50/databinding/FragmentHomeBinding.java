/*
 * Inflates fragment_home and wraps its root LinearLayout, which is returned by getRoot and is also
 * the very same object exposed as mainlayout, so cards added to mainlayout go straight into the
 * root.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasara.ya50.R;

/**
 * View binding for fragment_home: the root LinearLayout is the card list mainlayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainlayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.mainlayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentHomeBinding((LinearLayout) root);
  }
}

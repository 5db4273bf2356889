/*
 * Holds typed references for the activity_me_main layout: five RelativeLayout rows, three text
 * views, a RoundImageButtonView and the included title bar, all under a RelativeLayout root. bind
 * resolves the ten children one after another, turns the title_bar view into a TitleBinding as
 * soon as it is found, and passes everything to the private constructor. Each inflate call ends in
 * bind, so a layout without one of these ids cannot produce a binding. In that case bind throws a
 * NullPointerException naming the first id missing in lookup order.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;
import com.drasara.ya50.view.RoundImageButtonView;

public final class ActivityMeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cjwt;

  @NonNull
  public final RelativeLayout gywm;

  @NonNull
  public final RelativeLayout htqxsz;

  /**
   * Declared as RoundImageButtonView, so the element with this id must be that class or a
   * subclass. A mismatch throws a ClassCastException at the assignment in bind, because the
   * generic lookup casts to the declared type.
   */
  @NonNull
  public final RoundImageButtonView roundImageButtonView2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  /**
   * Holds the nested binding built from the title_bar view, not that view itself.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final RelativeLayout yjfk;

  @NonNull
  public final RelativeLayout zhgl;

  /**
   * Only bind calls this, after all ten lookups have succeeded.
   */
  private ActivityMeMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cjwt,
      @NonNull RelativeLayout gywm, @NonNull RelativeLayout htqxsz,
      @NonNull RoundImageButtonView roundImageButtonView2, @NonNull TextView text1,
      @NonNull TextView textView, @NonNull TextView textView4, @NonNull TitleBinding titleBar,
      @NonNull RelativeLayout yjfk, @NonNull RelativeLayout zhgl) {
    this.rootView = rootView;
    this.cjwt = cjwt;
    this.gywm = gywm;
    this.htqxsz = htqxsz;
    this.roundImageButtonView2 = roundImageButtonView2;
    this.text1 = text1;
    this.textView = textView;
    this.textView4 = textView4;
    this.titleBar = titleBar;
    this.yjfk = yjfk;
    this.zhgl = zhgl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the layout's own root. With attachToParent true, addView
    // attaches the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_me_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeMainBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path below can report it. For example, if every
    // view up to textView4 is found but title_bar is not, the message names title_bar.
    int id;
    missingId: {
      id = R.id.cjwt;
      RelativeLayout cjwt = ViewBindings.findChildViewById(rootView, id);
      if (cjwt == null) {
        break missingId;
      }

      id = R.id.gywm;
      RelativeLayout gywm = ViewBindings.findChildViewById(rootView, id);
      if (gywm == null) {
        break missingId;
      }

      id = R.id.htqxsz;
      RelativeLayout htqxsz = ViewBindings.findChildViewById(rootView, id);
      if (htqxsz == null) {
        break missingId;
      }

      id = R.id.roundImageButtonView2;
      RoundImageButtonView roundImageButtonView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageButtonView2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only reached after title_bar is found, so TitleBinding.bind never receives null.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.yjfk;
      RelativeLayout yjfk = ViewBindings.findChildViewById(rootView, id);
      if (yjfk == null) {
        break missingId;
      }

      id = R.id.zhgl;
      RelativeLayout zhgl = ViewBindings.findChildViewById(rootView, id);
      if (zhgl == null) {
        break missingId;
      }

      return new ActivityMeMainBinding((RelativeLayout) rootView, cjwt, gywm, htqxsz,
          roundImageButtonView2, text1, textView, textView4, binding_titleBar, yjfk, zhgl);
    }
    // getResourceName turns the numeric id back into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_account_manager layout, including the text
 * views, row layouts, the tc button and an included title bar. The inflate() variants create the
 * view tree and pass it to bind(). bind() looks up every required child by ID in a fixed order and
 * builds the binding only when all of them are found; the first missing one stops binding with a
 * NullPointerException naming its resource.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RelativeLayout emaillayout;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final RelativeLayout facebooklayout;

  @NonNull
  public final TextView phonetext;

  @NonNull
  public final RelativeLayout qq;

  @NonNull
  public final TextView qqtext;

  @NonNull
  public final RelativeLayout sjh;

  @NonNull
  public final Button tc;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final RelativeLayout wx;

  @NonNull
  public final TextView wxtext;

  @NonNull
  public final RelativeLayout zx;

  /**
   * Private, so instances are only created by bind(), after every view has been checked as
   * non-null.
   */
  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailText, @NonNull RelativeLayout emaillayout,
      @NonNull TextView facebookText, @NonNull RelativeLayout facebooklayout,
      @NonNull TextView phonetext, @NonNull RelativeLayout qq, @NonNull TextView qqtext,
      @NonNull RelativeLayout sjh, @NonNull Button tc, @NonNull TextView text2,
      @NonNull TitleBinding titleBar, @NonNull RelativeLayout wx, @NonNull TextView wxtext,
      @NonNull RelativeLayout zx) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.emaillayout = emaillayout;
    this.facebookText = facebookText;
    this.facebooklayout = facebooklayout;
    this.phonetext = phonetext;
    this.qq = qq;
    this.qqtext = qqtext;
    this.sjh = sjh;
    this.tc = tc;
    this.text2 = text2;
    this.titleBar = titleBar;
    this.wx = wx;
    this.wxtext = wxtext;
    this.zx = zx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind(), which callers use as the content view.
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent only on request, so
    // the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break from this labeled block reports
    // exactly the view that was not found; later views are not looked up.
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emaillayout;
      RelativeLayout emaillayout = ViewBindings.findChildViewById(rootView, id);
      if (emaillayout == null) {
        break missingId;
      }

      id = R.id.facebookText;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.facebooklayout;
      RelativeLayout facebooklayout = ViewBindings.findChildViewById(rootView, id);
      if (facebooklayout == null) {
        break missingId;
      }

      id = R.id.phonetext;
      TextView phonetext = ViewBindings.findChildViewById(rootView, id);
      if (phonetext == null) {
        break missingId;
      }

      id = R.id.qq;
      RelativeLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qqtext;
      TextView qqtext = ViewBindings.findChildViewById(rootView, id);
      if (qqtext == null) {
        break missingId;
      }

      id = R.id.sjh;
      RelativeLayout sjh = ViewBindings.findChildViewById(rootView, id);
      if (sjh == null) {
        break missingId;
      }

      id = R.id.tc;
      Button tc = ViewBindings.findChildViewById(rootView, id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is first found as a plain View and then bound through TitleBinding, so its
      // own children are also checked.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any view missing inside the included title layout causes TitleBinding.bind to fail before
      // the remaining lookups run.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.wx;
      RelativeLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxtext;
      TextView wxtext = ViewBindings.findChildViewById(rootView, id);
      if (wxtext == null) {
        break missingId;
      }

      id = R.id.zx;
      RelativeLayout zx = ViewBindings.findChildViewById(rootView, id);
      if (zx == null) {
        break missingId;
      }

      // Reaching this point means all fourteen child views were found; the root is cast to
      // ConstraintLayout, so the layout root must be of that type.
      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, emailText, emaillayout,
          facebookText, facebooklayout, phonetext, qq, qqtext, sjh, tc, text2, binding_titleBar, wx,
          wxtext, zx);
    }
    // Only reached through a break; it converts the remembered ID into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

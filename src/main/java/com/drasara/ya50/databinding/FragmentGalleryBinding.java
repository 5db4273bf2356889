/*
 * Typed view holder for fragment_gallery: a LinearLayout root with a menu ImageButton, eight
 * Buttons (button, button2 to button6, button9, queren), the EditText edit_url and a LinearLayout
 * title_bar. inflate builds the tree from the layout and then calls bind. bind resolves the eleven
 * ids in field order and throws a NullPointerException naming the first missing one, so a returned
 * instance has every field set. title_bar is held as a plain LinearLayout, not wrapped in a nested
 * binding class, so its children are not exposed here.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button9;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final Button queren;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Private so instances come only from bind, which checks each argument before calling this
   * constructor.
   */
  private FragmentGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenu,
      @NonNull Button button, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button9, @NonNull EditText editUrl, @NonNull Button queren,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button9 = button9;
    this.editUrl = editUrl;
    this.queren = queren;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only lends layout params. Adding it happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: find by id, and on null record that id and break to
    // the throw. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      // btnMenu must be an ImageButton; the assignment casts the found view to that type.
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, R.id.btn_menu);
      if (btnMenu == null) {
        id = R.id.btn_menu;
        break missingId;
      }
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }
      Button button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        id = R.id.button2;
        break missingId;
      }
      Button button3 = ViewBindings.findChildViewById(rootView, R.id.button3);
      if (button3 == null) {
        id = R.id.button3;
        break missingId;
      }
      Button button4 = ViewBindings.findChildViewById(rootView, R.id.button4);
      if (button4 == null) {
        id = R.id.button4;
        break missingId;
      }
      Button button5 = ViewBindings.findChildViewById(rootView, R.id.button5);
      if (button5 == null) {
        id = R.id.button5;
        break missingId;
      }
      Button button6 = ViewBindings.findChildViewById(rootView, R.id.button6);
      if (button6 == null) {
        id = R.id.button6;
        break missingId;
      }
      Button button9 = ViewBindings.findChildViewById(rootView, R.id.button9);
      if (button9 == null) {
        id = R.id.button9;
        break missingId;
      }
      // edit_url is held as an EditText, so callers can read or set its text directly through this
      // field.
      EditText editUrl = ViewBindings.findChildViewById(rootView, R.id.edit_url);
      if (editUrl == null) {
        id = R.id.edit_url;
        break missingId;
      }
      Button queren = ViewBindings.findChildViewById(rootView, R.id.queren);
      if (queren == null) {
        id = R.id.queren;
        break missingId;
      }
      // title_bar is typed as LinearLayout here. If the layout's title_bar is some other view
      // class, the assignment throws ClassCastException.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentGalleryBinding((LinearLayout) rootView, btnMenu, button, button2, button3,
          button4, button5, button6, button9, editUrl, queren, titleBar);
    }
    // For example, if button4 and queren are both absent, the lookups stop at button4, so only
    // button4's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds drawer_main, whose root is a DrawerLayout. Besides the root, it exposes the included app
 * bar as an ActivityMainBinding, the buttons gdsz, nav_test, tjsb and zhsm, and a
 * RoundImageButtonView. inflate creates the tree and calls bind. bind resolves the children in the
 * order app_bar_main3, gdsz, nav_test, roundImageButtonView2, tjsb, zhsm, and throws a
 * NullPointerException naming the first one absent. drawerLayout is not looked up; it is the root
 * itself, so the drawerLayout field and getRoot() return the same object.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasara.ya50.R;
import com.drasara.ya50.view.RoundImageButtonView;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActivityMainBinding appBarMain3;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button gdsz;

  @NonNull
  public final Button navTest;

  @NonNull
  public final RoundImageButtonView roundImageButtonView2;

  @NonNull
  public final Button tjsb;

  @NonNull
  public final Button zhsm;

  private DrawerMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityMainBinding appBarMain3, @NonNull DrawerLayout drawerLayout,
      @NonNull Button gdsz, @NonNull Button navTest,
      @NonNull RoundImageButtonView roundImageButtonView2, @NonNull Button tjsb,
      @NonNull Button zhsm) {
    this.rootView = rootView;
    this.appBarMain3 = appBarMain3;
    this.drawerLayout = drawerLayout;
    this.gdsz = gdsz;
    this.navTest = navTest;
    this.roundImageButtonView2 = roundImageButtonView2;
    this.tjsb = tjsb;
    this.zhsm = zhsm;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar comes first. If it is missing, the error names app_bar_main3 even if other
      // children are also absent.
      View appBarMain3 = ViewBindings.findChildViewById(rootView, R.id.app_bar_main3);
      if (appBarMain3 == null) {
        id = R.id.app_bar_main3;
        break missingId;
      }
      // ActivityMainBinding.bind performs its own lookups inside the included app bar, so a
      // failure there surfaces before the buttons are checked.
      ActivityMainBinding binding_appBarMain3 = ActivityMainBinding.bind(appBarMain3);
      // The root is cast rather than found by id. A root that is not a DrawerLayout throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      Button gdsz = ViewBindings.findChildViewById(rootView, R.id.gdsz);
      if (gdsz == null) {
        id = R.id.gdsz;
        break missingId;
      }
      Button navTest = ViewBindings.findChildViewById(rootView, R.id.nav_test);
      if (navTest == null) {
        id = R.id.nav_test;
        break missingId;
      }
      // The view must be a RoundImageButtonView, because the assignment casts to that type.
      RoundImageButtonView roundImageButtonView2 = ViewBindings.findChildViewById(rootView, R.id.roundImageButtonView2);
      if (roundImageButtonView2 == null) {
        id = R.id.roundImageButtonView2;
        break missingId;
      }
      Button tjsb = ViewBindings.findChildViewById(rootView, R.id.tjsb);
      if (tjsb == null) {
        id = R.id.tjsb;
        break missingId;
      }
      Button zhsm = ViewBindings.findChildViewById(rootView, R.id.zhsm);
      if (zhsm == null) {
        id = R.id.zhsm;
        break missingId;
      }
      // The same rootView object is passed both as the root and as drawerLayout.
      return new DrawerMainBinding((DrawerLayout) rootView, binding_appBarMain3, drawerLayout, gdsz,
          navTest, roundImageButtonView2, tjsb, zhsm);
    }
    // For example, if only zhsm is missing, id holds R.id.zhsm and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

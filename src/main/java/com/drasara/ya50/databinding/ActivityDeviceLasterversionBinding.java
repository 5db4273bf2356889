/*
 * Abstract data-binding class for the activity_device_lasterversion layout. It exposes an image
 * view, two text views and a nested title bar binding, plus one bindable variable holding an
 * AddDeviceActivityVM. Every inflate overload ends in ViewDataBinding.inflateInternal, and bind
 * ends in ViewDataBinding.bind, both with the same layout resource, so the concrete subclass
 * created comes from the data binding library's layout mapping. The variable setter is left
 * abstract for that subclass.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.AddDeviceActivityVM;

public abstract class ActivityDeviceLasterversionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TitleBinding titleBar;

  /**
   * Current view-model returned by getAddDeviceActivity; it stays null until the subclass setter
   * stores one.
   */
  @Bindable
  protected AddDeviceActivityVM mAddDeviceActivity;

  protected ActivityDeviceLasterversionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, TextView textView2, TextView textView3,
      TitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the generated subclass, which decides whether setting it triggers a rebind.
   */
  public abstract void setAddDeviceActivity(@Nullable AddDeviceActivityVM addDeviceActivity);

  @Nullable
  public AddDeviceActivityVM getAddDeviceActivity() {
    return mAddDeviceActivity;
  }

  @NonNull
  public static ActivityDeviceLasterversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so each path
    // reaches the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLasterversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding made for it,
    // typed here as this class.
    return ViewDataBinding.<ActivityDeviceLasterversionBinding>inflateInternal(inflater, R.layout.activity_device_lasterversion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceLasterversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLasterversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ActivityDeviceLasterversionBinding>inflateInternal(inflater, R.layout.activity_device_lasterversion, null, false, component);
  }

  public static ActivityDeviceLasterversionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceLasterversionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding registered for this layout ID and creates it on the view;
    // the cast narrows the ViewDataBinding it returns.
    return (ActivityDeviceLasterversionBinding)bind(component, view, R.layout.activity_device_lasterversion);
  }
}

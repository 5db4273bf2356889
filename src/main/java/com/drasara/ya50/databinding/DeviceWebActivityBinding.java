/*
 * Abstract data-binding class for the device_web_activity layout. It exposes the included title
 * bar as a TitleBinding and keeps one bindable variable, mDeviceweb, of type AddDeviceActivityVM.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with this layout id and a binding component. The shorter overloads only
 * add DataBindingUtil.getDefaultComponent(). A subclass implements setDeviceweb, and getDeviceweb
 * reads the stored field.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.AddDeviceActivityVM;

public abstract class DeviceWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBinding titleBar;

  /**
   * Stays null until setDeviceweb is called. getDeviceweb returns it as stored.
   */
  @Bindable
  protected AddDeviceActivityVM mDeviceweb;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields this binding
   * tracks.
   */
  protected DeviceWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setDeviceweb(@Nullable AddDeviceActivityVM deviceweb);

  @Nullable
  public AddDeviceActivityVM getDeviceweb() {
    return mDeviceweb;
  }

  @NonNull
  public static DeviceWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload, which
    // inflates with the same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWebActivityBinding>inflateInternal(inflater, R.layout.device_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null root and attach false, so it has no parent when it
    // returns.
    return ViewDataBinding.<DeviceWebActivityBinding>inflateInternal(inflater, R.layout.device_web_activity, null, false, component);
  }

  @NonNull
  public static DeviceWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type; the view must be the
    // root of a device_web_activity tree.
    return (DeviceWebActivityBinding)bind(component, view, R.layout.device_web_activity);
  }
}

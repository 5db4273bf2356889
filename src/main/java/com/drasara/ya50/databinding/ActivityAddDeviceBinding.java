/*
 * Abstract data-binding class for the activity_add_device layout. It exposes four views and one
 * bindable view-model variable. Every static inflate and bind variant falls through to the
 * data-binding library with R.layout.activity_add_device, which creates the concrete
 * implementation; the two-argument bind and the non-deprecated inflate variants supply the default
 * binding component.
 */
package com.drasara.ya50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.AddDeviceActivityVM;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button button4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TitleBinding titleBar;

  /**
   * The view model set from code or through setVariable; its setter is left to the implementing
   * class.
   */
  @Bindable
  protected AddDeviceActivityVM mAddDeviceActivity;

  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button4, ImageView imageView2, TextView textView2, TitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the generated Impl class, which decides what happens when the variable changes.
   */
  public abstract void setAddDeviceActivity(@Nullable AddDeviceActivityVM addDeviceActivity);

  @Nullable
  public AddDeviceActivityVM getAddDeviceActivity() {
    return mAddDeviceActivity;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and instantiates the matching concrete binding for this
    // layout ID.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view was inflated from activity_add_device; bind looks up the
    // binding by that layout ID.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}

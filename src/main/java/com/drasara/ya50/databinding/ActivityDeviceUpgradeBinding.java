/*
 * Declares the data-binding base type for the activity_device_upgrade layout. It exposes four
 * child views and one bindable view-model variable, while a subclass supplies setAddDeviceActivity
 * and the binding logic. Each inflate and bind overload ends in ViewDataBinding, either with an
 * explicit component or with DataBindingUtil's default component. The concrete instance that
 * callers receive comes from ViewDataBinding's inflateInternal or bind, typed as this abstract
 * class.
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

public abstract class ActivityDeviceUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TitleBinding titleBar;

  /**
   * Set through the subclass's setter and returned as is by getAddDeviceActivity; null until a
   * value is set.
   */
  @Bindable
  protected AddDeviceActivityVM mAddDeviceActivity;

  /**
   * The int is passed to ViewDataBinding as the count of locally observed fields; the subclass
   * passes 0.
   */
  protected ActivityDeviceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView textView2, TextView textView3, TitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
  }

  public abstract void setAddDeviceActivity(@Nullable AddDeviceActivityVM addDeviceActivity);

  @Nullable
  public AddDeviceActivityVM getAddDeviceActivity() {
    return mAddDeviceActivity;
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; the deprecated overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpgradeBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpgradeBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, null, false, component);
  }

  public static ActivityDeviceUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding made for
    // activity_device_upgrade, the layout id passed here.
    return (ActivityDeviceUpgradeBinding)bind(component, view, R.layout.activity_device_upgrade);
  }
}

/*
 * Satisfies the data-binding base class for a layout with no variables or expressions. The
 * constructor attaches the binding to its root view. Every other override does nothing or reports
 * false, so there is never pending work.
 */
package com.drasara.ya50.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * activity_scan_device 的数据绑定：布局里没有绑定表达式和变量，只持有根视图
 */
public class ActivityScanDeviceBindingImpl extends ViewDataBinding {

    public ActivityScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the plain tag the inflated layout carried; setRootTag then attaches this binding
        // to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because the layout declares no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Concrete binding for device_web_activity. Construction maps the view tree into a two-slot array:
 * slot 0 is the root LinearLayout and slot 1 is the title bar registered in sViewsWithIds. It
 * wraps the title bar if present, tags the root and marks the binding dirty. Dirty state lives in
 * mDirtyFlags, guarded by synchronized(this). invalidateAll sets 0x2 and requests a rebind,
 * executeBindings only clears the flags, and hasPendingBindings reports any nonzero value.
 */
package com.drasara.ya50.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;

public class DeviceWebActivityBindingImpl extends DeviceWebActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps title_bar to slot 1 so mapBindings stores that view at bindings[1]; slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root plus the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared. The title bar is wrapped only when
        // mapBindings found it; otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[1] != null ? TitleBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view so the
        // view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setDeviceweb. Any other id leaves state
        // unchanged and returns false, so the caller knows it was not handled.
        if (2 == variableId) {
            setDeviceweb((com.drasara.ya50.app.bound.AddDeviceActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceweb(@Nullable com.drasara.ya50.app.bound.AddDeviceActivityVM Deviceweb) {
        // Stores the value only. No dirty flag is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mDeviceweb = Deviceweb;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here; clearing the flags is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The field initializer runs before the constructor body, whose
     * invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

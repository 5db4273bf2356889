/*
 * Provides the concrete binding for activity_device_upgrade. The constructor maps the layout's
 * views into an array by index, hands them to the parent constructor, tags the root and marks the
 * binding dirty. The one variable, an AddDeviceActivityVM, is only stored, and executeBindings
 * writes nothing to the views, so a rebind just clears mDirtyFlags. Every method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package com.drasara.ya50.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;

public class ActivityDeviceUpgradeBindingImpl extends ActivityDeviceUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is the root and slots 1 to 4 hold
        // the title bar, image and two texts, which is why mapBindings is asked for 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is wrapped through TitleBinding only when present, so an empty slot gives a null
     * titleBar.
     */
    private ActivityDeviceUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[1] != null) ? com.drasara.ya50.databinding.TitleBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) is applied.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit. hasPendingBindings and executeBindings only test or clear the
                // whole value, so any non-zero value means bindings are pending.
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
        // Only variableId 1 is accepted. Any other id changes nothing and returns false, and an
        // object of the wrong type for id 1 fails with a ClassCastException.
        if (1 == variableId) {
            setAddDeviceActivity((com.drasara.ya50.app.bound.AddDeviceActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddDeviceActivity(@Nullable com.drasara.ya50.app.bound.AddDeviceActivityVM AddDeviceActivity) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mAddDeviceActivity = AddDeviceActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports no change; the constructor registers 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_device_lasterversion that resolves its views in one
 * ViewDataBinding.mapBindings pass instead of one lookup per ID. The static table gives each ID a
 * slot, and the constructor reads those slots into the base class fields. A dirty-flag long,
 * guarded by this, tracks whether a rebind is pending; executeBindings only clears the flag and
 * updates no view.
 */
package com.drasara.ya50.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasara.ya50.R;

public class ActivityDeviceLasterversionBindingImpl extends ActivityDeviceLasterversionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings: slot 0 holds the root, and the four IDs take slots 1 to 4,
        // giving the five slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceLasterversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a five-entry array indexed by those slots;
        // sIncludes is null, so no included layout gets its own mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceLasterversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so the base class tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[1] != null) ? com.drasara.ya50.databinding.TitleBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer carries the layout's tag value after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks the binding as needing a bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a nonzero value under the lock, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Any variable ID other than the one handled returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 1 is the id of the addDeviceActivity variable
        if (1 == variableId) {
            setAddDeviceActivity((com.drasara.ya50.app.bound.AddDeviceActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddDeviceActivity(@Nullable com.drasara.ya50.app.bound.AddDeviceActivityVM AddDeviceActivity) {
        // Stores the view-model only; no dirty flag is set and no rebind is requested.
        this.mAddDeviceActivity = AddDeviceActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is updated from the variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call overwrites it before use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

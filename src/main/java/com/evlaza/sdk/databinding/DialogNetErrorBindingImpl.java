/*
 * A concrete binding for dialog_net_error that maps four view ids to slots 1 to 4, with the
 * ShapeRelativeLayout root in slot 0. The constructor passes the slots to the superclass in its
 * parameter order and tags the root with this binding. With no variables or expressions, the dirty
 * flag only marks a pending rebind.
 */
package com.evlaza.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;

public class DialogNetErrorBindingImpl extends DialogNetErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four ids plus the root give 5 slots, the count handed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.btn_agree, 4);
    }
    /**
     * This starts with all bits set, and invalidateAll in the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.evlaza.sdk.common.widget.customview.ShapeRelativeLayout mboundView0;

    public DialogNetErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogNetErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so btnAgree from slot 4 comes first and
        // title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // The root cast assumes dialog_net_error's top-level view is a ShapeRelativeLayout; any
        // other root type would throw ClassCastException here.
        this.mboundView0 = (com.evlaza.sdk.common.widget.customview.ShapeRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This associates the binding with the root view so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This schedules a bind pass that will end in executeBindings.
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
        // Any variable id is reported as set, even though nothing is stored, because the layout
        // declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}

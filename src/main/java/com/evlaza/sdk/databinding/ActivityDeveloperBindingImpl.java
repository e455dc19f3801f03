/*
 * A concrete binding for activity_developer that resolves views by id into an array of slots. Slot
 * 0 is the root RelativeLayout. The constructor hands the slots to the superclass in its parameter
 * order. The layout has no variables or expressions, so the dirty flag only records that a rebind
 * is pending, and executeBindings just clears it.
 */
package com.evlaza.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;

public class ActivityDeveloperBindingImpl extends ActivityDeveloperBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot from 1 to 10. Slot 0 is the root, which makes 11 slots in total,
        // the count passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pushToken, 2);
        sViewsWithIds.put(R.id.adTest, 3);
        sViewsWithIds.put(R.id.adMediationDebugger, 4);
        sViewsWithIds.put(R.id.rewardAd, 5);
        sViewsWithIds.put(R.id.interstitialAd, 6);
        sViewsWithIds.put(R.id.bannerAd, 7);
        sViewsWithIds.put(R.id.mrecAd, 8);
        sViewsWithIds.put(R.id.bannerContainer, 9);
        sViewsWithIds.put(R.id.mrecContainer, 10);
    }
    /**
     * This starts with all bits set, and invalidateAll in the constructor then narrows it to the
     * single bit 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityDeveloperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // adMediationDebugger comes first but is slot 4, and toolbar comes last but is slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag associates this binding with the
        // root view, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is set, and requestRebind schedules a pass that will call
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, even though nothing is stored, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only clears the pending flag,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}

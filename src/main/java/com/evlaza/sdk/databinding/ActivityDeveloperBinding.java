/*
 * An abstract data-binding class for the activity_developer layout, holding final references to
 * ten views that the activity reads directly. A concrete subclass supplies those views through the
 * constructor. The static inflate and bind overloads all end in ViewDataBinding's internal helpers
 * with R.layout.activity_developer. The non-deprecated overloads fill in DataBindingUtil's default
 * component, and the deprecated ones accept an explicit component.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
    public final TextView adMediationDebugger;

    public final LinearLayout adTest;

    public final TextView bannerAd;

    public final FrameLayout bannerContainer;

    public final TextView interstitialAd;

    public final TextView mrecAd;

    public final FrameLayout mrecContainer;

    public final TextView pushToken;

    public final TextView rewardAd;

    public final Toolbar toolbar;

    /**
     * The views arrive already resolved from the inflated hierarchy. _localFieldCount is passed
     * straight to ViewDataBinding as the number of observable fields the binding tracks.
     */
    public ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adMediationDebugger, LinearLayout adTest, TextView bannerAd,
            FrameLayout bannerContainer, TextView interstitialAd, TextView mrecAd,
            FrameLayout mrecContainer, TextView pushToken, TextView rewardAd, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adMediationDebugger = adMediationDebugger;
        this.adTest = adTest;
        this.bannerAd = bannerAd;
        this.bannerContainer = bannerContainer;
        this.interstitialAd = interstitialAd;
        this.mrecAd = mrecAd;
        this.mrecContainer = mrecContainer;
        this.pushToken = pushToken;
        this.rewardAd = rewardAd;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the inflated view is added to root or only uses it for layout parameters.
        return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false yields a detached hierarchy that the caller must
        // attach itself.
        return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, component);
    }

    public static ActivityDeveloperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
        // This asks ViewDataBinding for the binding of an already inflated view, matched by layout
        // id. The returned binding is cast to this type.
        return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
    }
}

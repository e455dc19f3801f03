/*
 * An abstract data-binding class for the dialog_net_error layout, exposing its title, content
 * text, content container and agree button as final fields. A concrete subclass resolves these
 * views and passes them to the constructor. Every inflate and bind overload goes through
 * ViewDataBinding with R.layout.dialog_net_error. The non-deprecated overloads fill in
 * DataBindingUtil's default binding component.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;
import com.evlaza.sdk.common.widget.customview.ShapeTextView;

public abstract class DialogNetErrorBinding extends ViewDataBinding {
    public final ShapeTextView btnAgree;

    public final TextView content;

    public final RelativeLayout rlContent;

    public final TextView title;

    /**
     * The views come already resolved from the inflated hierarchy. _localFieldCount is passed
     * through to ViewDataBinding unchanged.
     */
    public DialogNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView btnAgree, TextView content, RelativeLayout rlContent, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.content = content;
        this.rlContent = rlContent;
        this.title = title;
    }

    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated dialog view is added to root. Otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<DialogNetErrorBinding>inflateInternal(inflater, R.layout.dialog_net_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The hierarchy is inflated detached, with no parent and no layout parameters from one.
        return ViewDataBinding.<DialogNetErrorBinding>inflateInternal(inflater, R.layout.dialog_net_error, null, false, component);
    }

    public static DialogNetErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for an existing dialog view by layout id and casts it to this
        // type.
        return (DialogNetErrorBinding)bind(component, view, R.layout.dialog_net_error);
    }
}

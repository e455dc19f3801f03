package com.evlaza.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for game_window, the overlay above the game. Its fields hold the banner and MREC
 * containers.
 */
public abstract class GameWindowBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    public final FrameLayout mrecContainer;

    public GameWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, FrameLayout mrecContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.mrecContainer = mrecContainer;
    }
}

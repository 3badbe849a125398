/*
 * Gives typed access to a bottom navigation bar, a fragment container and a progress bar. It has
 * no bindable variables and no bind factory. A subclass constructor supplies the three views,
 * after passing bindingComponent, root and localFieldCount unchanged to ViewDataBinding.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    // region Binding Members
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ProgressBar progressBar;

    // endregion
    protected MainNavigationBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull BottomNavigationView bottomNavigation
        , @NonNull FrameLayout fragmentContainer
        , @NonNull ProgressBar progressBar
        ) {
        // The super call must come first, and the final fields can only be assigned after it,
        // inside this constructor.
        super(bindingComponent, root, localFieldCount);
            this.bottomNavigation = bottomNavigation;
            this.fragmentContainer = fragmentContainer;
            this.progressBar = progressBar;
    }
}

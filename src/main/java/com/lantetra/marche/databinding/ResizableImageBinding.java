/*
 * Abstract data-binding class for the resizable_image layout. It holds a root ConstraintLayout and
 * an ImageView, with a Banner and a Router as bindable variables. A subclass provides both views
 * through the constructor and implements the two setters, while getBanner and getRouter only read
 * the protected fields. The static bind methods bind an already-inflated view against
 * R.layout.resizable_image and cast it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class ResizableImageBinding extends ViewDataBinding{
  // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
  // variables
    @Nullable
    protected Banner banner;
    @Nullable
    protected Router router;

    protected ResizableImageBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setBanner(@Nullable Banner banner);

    public Banner getBanner() {
        return banner;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    @NonNull
    public static ResizableImageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * The component may be null, and the one-argument overload always passes null here.
     */
    @NonNull
    public static ResizableImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ResizableImageBinding) ViewDataBinding.bind(component, view, R.layout.resizable_image);
    }
}

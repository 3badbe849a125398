/*
 * Shows one SFPOption as a field row. The option's text becomes the layout hint, the button's text
 * fills the edit field, and the button's icon is loaded into an image. Taps on the edit field or
 * its layout reach onItemClicked() through two ClickCallbackListener instances, and both paths
 * send the button's link to the bound Router. Bit 0x2 marks a new option and bit 0x4 a full
 * invalidation; executeBindings() refreshes content on either bit and attaches the click listeners
 * only on 0x4. setVariable() is the generic entry that maps variable ids to the two setters.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.network.models.support.SFPOption;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SfpOptionFieldBindingImpl extends SfpOptionFieldBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These views have no field in the base binding, so they are kept here: the root at index 0
     * and the icon image at index 3.
     */
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView3;
    private final View.OnClickListener mIconClickCallback;
    private final View.OnClickListener mRootClickCallback;
    /**
     * All bits start set; the constructor's invalidateAll() narrows this to 0x4.
     */
    private long mDirtyFlags = -1;

    public SfpOptionFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setOption((SFPOption) variable);
        }
        else if (108 == variableId) {
            setRouter((Router) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOption(SFPOption Option) {
        this.option = Option;
        synchronized(this) {
            // Updated under the lock so concurrent flag writes are not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Only bit 0x1 is set, and executeBindings() never tests it, so a new router redraws nothing.
     */
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // The fields are read once into locals, so a setter running at the same time cannot
            // swap them between the null check and their use.
            Router router = this.router;
            SFPOption option = this.option;
            if (router != null && option != null) {
                ClickableWithIcon optionButton = option.getButton();
                if (optionButton != null) {
                    router.route(optionButton.getLink());
                }
            }
        }
        else if (sourceId == 2) {
            Router router = this.router;
            SFPOption option = this.option;
            if (router != null && option != null) {
                ClickableWithIcon optionButton = option.getButton();
                if (optionButton != null) {
                    router.route(optionButton.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SFPOption option = this.option;
        String optionText = null;
        String optionButtonIcon = null;
        String optionButtonText = null;

        // With a null option or a null button, the text, icon and hint all stay null and are
        // applied as null.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickableWithIcon optionButton = null;
            if (option != null) {
                optionText = option.getText();
                optionButton = option.getButton();
            }
            if (optionButton != null) {
                optionButtonIcon = optionButton.getIcon();
                optionButtonText = optionButton.getText();
            }
        }
        // Listeners are attached only on a full invalidation. They read router and option at click
        // time, so later setters do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputField.setOnClickListener(mIconClickCallback);
            this.inputLayout.setOnClickListener(mRootClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, optionButtonText);
            // This is called even when the icon is null; what a null source shows is up to
            // ViewBindings.loadImage.
            ViewBindings.loadImage(this.mboundView3, optionButtonIcon, null, 0.0F, false, false);
            this.inputLayout.setHint(optionText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private SfpOptionFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the edit field and bindings[1] its layout, in the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.inputField.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mIconClickCallback = new ClickCallbackListener(this, 2);
        mRootClickCallback = new ClickCallbackListener(this, 1);
        // Invalidate all
        invalidateAll();
    }
}

/*
 * Shows a TextWithIcon as a text view with embedded links plus an optional icon image, driven by
 * four inputs: a List, a Boolean flag, a Router and the TextWithIcon itself. Each setter sets its
 * own dirty bit, and invalidateAll() sets a full-rebind bit. executeBindings() tests masks that
 * combine only the bits each view output depends on, so a change to one input touches only the
 * views that use it. setVariable() lets generic code reach the same setters by id.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public class GenericPageTextItemBindingImpl extends GenericPageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout textContainer;
    /**
     * Bits are router 0x1, flag 0x2, items 0x4, textWithIcon 0x8 and full rebind 0x10; 0x20 and
     * 0x40 are only ever added to the local copy during executeBindings().
     */
    private long mDirtyFlags = -1L;

    public GenericPageTextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GenericPageTextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.textContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.textContainer.setTag(null);
        this.textView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setItems(@Nullable List items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mClickHandler = router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setTextWithIcon(@Nullable com.lantetra.marche.core.network.models.genericpage.TextWithIcon textWithIcon) {
        this.mTextWithIcon = textWithIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.router.Router router = this.mClickHandler;
        java.lang.Boolean flag = this.mFlag;
        List items = this.mItems;
        TextWithIcon textWithIcon = this.mTextWithIcon;
        // textWithIcon.text
        java.lang.String textWithIconText = null;
        // textWithIcon.icon
        java.lang.String textWithIconIcon = null;
        // textWithIcon.iconVisibility
        int textWithIconIconVisibility = 0;
        // safeUnbox(flag)
        boolean flagBoolean = false;
        // textWithIcon.colorInt
        int textWithIconColorInt = 0;
        // safeUnbox(flag) ? @color/colorBlack : textWithIcon.colorInt
        int flagBooleanColorBlackTextWithIconColorInt = 0;

        // Mask 0x1d is full, textWithIcon, items and router, the inputs of the linked text. For
        // example, setRouter() alone gives 0x1, which re-reads the text and calls
        // setTextWithLinks() but leaves colour and icon alone.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (textWithIcon != null) {
                    // textWithIcon.icon
                    textWithIconIcon = textWithIcon.getIcon();
                    // textWithIcon.iconVisibility
                    textWithIconIconVisibility = textWithIcon.getIconVisibility();
                }
            }
            // The text is read under 0x1d rather than 0x18, because a router or items change must
            // re-run setTextWithLinks() with the current text.
            if (textWithIcon != null) {
                // textWithIcon.text
                textWithIconText = textWithIcon.getText();
            }
        }
        // Mask 0x1a is full, textWithIcon and flag, the inputs of the text colour.
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox(flag)
            flagBoolean = safeUnbox(flag);
            // marks which branch of the color expression is needed
            if ((dirtyFlags & 0x1aL) != 0) {
                if (flagBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x20 is set only when the flag unboxes to false (safeUnbox turns null into false),
        // so colorInt is read only when that branch of the colour choice is taken.
        if ((dirtyFlags & 0x20L) != 0) {

            if (textWithIcon != null) {
                // textWithIcon.colorInt
                textWithIconColorInt = textWithIcon.getColorInt();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Flag true gives the colorBlack resource resolved against textView. Flag false or
            // null gives textWithIcon.colorInt, or 0 (transparent) if textWithIcon is null.
            flagBooleanColorBlackTextWithIconColorInt = ((flagBoolean) ? (getColorFromResource(textView, R.color.colorBlack)) : (textWithIconColorInt));
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.textView.setTextColor(flagBooleanColorBlackTextWithIconColorInt);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.lantetra.marche.core.ViewBindings.setTextWithLinks(this.textView, textWithIconText, items, router);
        }
        // Mask 0x18 limits icon work to textWithIcon or full-rebind changes, so a flag or router
        // change does not reload the image.
        if ((dirtyFlags & 0x18L) != 0) {

            this.imageView.setVisibility(textWithIconIconVisibility);
            com.lantetra.marche.core.ViewBindings.loadImage(this.imageView, textWithIconIcon, null, 0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed return false without changing anything, and a value of the wrong type
        // fails with ClassCastException at its cast.
        if (56 == variableId) {
            setItems((List) variable);
        } else if (66 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (108 == variableId) {
            setRouter((Router) variable);
        } else if (116 == variableId) {
            setTextWithIcon((TextWithIcon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 local field ids, so no observable field is registered and there is
        // no field change to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}

/*
 * Binds a Style to a circular icon view with a frame, a CircleImageView and a title, without any
 * click handling. setStyle marks bit 0x1, and invalidateAll, run by the constructor, sets 0x2.
 * executeBindings copies and clears the bits under the lock and, when either bit is set, reads the
 * style's active flag, image and title and passes them to the ViewBindings helpers and the title
 * TextView. The container found through cl_container is handed to the base class but gets no bound
 * values.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.network.models.common.Text;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircularItemViewV3BindingImpl extends CircularItemViewV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 4);
    }
    // views
    @NonNull
    private final CircleImageView imageView;
    // Pending binding flags
    private long dirtyFlags = -1;

    public CircularItemViewV3BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indexes 0 to 3 are filled from binding tags, and index 4 is filled by the
        // cl_container id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setStyle(@Nullable Style style) {
        this.mStyle = style;
        synchronized(this) {
            // Updated under the same lock that executeBindings uses to copy and zero the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean styleActive = false;
        Text styleTitle = null;
        int styleTitleColorValue = 0;
        String styleTitleText = null;
        Style style = this.mStyle;
        String styleImage = null;

        // 0x3 covers setStyle (0x1) and invalidateAll (0x2). For example, right after construction
        // 0x2 & 0x3 = 0x2, and after setStyle 0x1 & 0x3 = 0x1, so either one rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.active
                    styleActive = style.isActive();
                    // read style.title
                    styleTitle = style.getTitle();
                    // read style.image
                    styleImage = style.getImage();
                }

                // With no style or no title, the text stays null and the color 0, which are then
                // written into the title view.
                if (styleTitle != null) {
                    // read style.title.colorValue
                    styleTitleColorValue = styleTitle.getColorValue();
                    // read style.title.text
                    styleTitleText = styleTitle.getText();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setFrameEnabled(this.frame, styleActive);
            ViewBindings.setCircleBorderPadding(this.imageView, styleActive);
            // This also runs with a null image when the style is null.
            ViewBindings.loadImage(this.imageView, styleImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.title, styleTitleText);
            this.title.setTextColor(styleTitleColorValue);
            // This comes after setTextColor, so any color it applies for the active state replaces
            // the title's own color.
            ViewBindings.setTextColorByState(this.title, styleActive);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which discards a pending 0x1; 0x2 alone still passes
                // the 0x3 test.
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    private CircularItemViewV3BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Removes the binding marker tags that mapBindings used to locate these views.
        this.content.setTag(null);
        this.frame.setTag(null);
        this.imageView = (CircleImageView) bindings[2];
        this.imageView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds a bottom-sheet page: the title text and its color, the action button's label, and a close
 * button. The close button's image comes from the icon source, and its click routes to that
 * source's link through the router. Each setter stores its variable, sets its own dirty bit and
 * schedules a rebind. executeBindings snapshots the bits and refreshes only the views whose masks
 * match. setVariable lets generic code set the same four variables by numeric id.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public class CsBottomSheetPageBindingImpl extends CsBottomSheetPageBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no binding tags and are located by id. The numbers are their slots in
        // the bindings array that the private constructor casts.
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.g_view, 5);
        sViewsWithIds.put(R.id.rv_cs_bs, 6);
    }
    // views
    private final LinearLayout mRootLayout;

    public CsBottomSheetPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total: four tagged views (outer layout, title, close button, button) and
        // the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickable(Clickable Clickable) {
        this.mClickable = Clickable;
        synchronized (this) {
            // Bit 2 drives only the button label. Every setter follows the same order: store,
            // flag, notify, rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIconable(Iconable Iconable) {
        this.mIconable = Iconable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            // No mask in executeBindings includes bit 1; the router is read only in onItemClicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View callbackArg) {
        // Fired by the close button's listener. It does nothing until both the icon source and the
        // router are set.
        Iconable iconableModel = this.mIconable;
        Router routerModel = this.mRouter;
        if (routerModel != null && iconableModel != null) {
            routerModel.route(iconableModel.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ClickableText = null;
        String IconableIcon = null;
        String TextModelText = null;
        int TextModelColorValueInt = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Iconable IconableModel = this.mIconable;
        Clickable ClickableModel = this.mClickable;
        Text TextModel = this.mText;

        // Each mask pairs one variable's bit with the full-rebind bit 0x10: 0x11 for the icon,
        // 0x14 for the clickable, 0x18 for the text. invalidateAll therefore refreshes all three
        // groups, while a single setter refreshes only its own.
        if ((dirtyFlags & 0x11L) != 0) {
                if (IconableModel != null) {
                    // read iconable.icon
                    IconableIcon = IconableModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (ClickableModel != null) {
                    // read clickable.text
                    ClickableText = ClickableModel.getText();
                }
        }
        // A null text leaves a null title and color 0, which is fully transparent.
        if ((dirtyFlags & 0x18L) != 0) {
                if (TextModel != null) {
                    // read text.text
                    TextModelText = TextModel.getText();
                    // read text.colorValue
                    TextModelColorValueInt = TextModel.getColorValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.button, ClickableText);
        }
        // The close button's listener does not depend on any variable, so it is attached only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Loads the icon into the close button; every argument after the URL is fixed for each
            // call.
            ViewBindings.loadImage(this.closeButton, IconableIcon, null, 0.0f, false, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextModelText);
            this.titleView.setTextColor(TextModelColorValueInt);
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setClickable((Clickable) variable);
        } else if (60 == variableId) {
            setIconable((Iconable) variable);
        } else if (108 == variableId) {
            setRouter((Router) variable);
        } else if (119 == variableId) {
            setText((Text) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable fields are tracked, so there is never a field
        // change to react to.
        return false;
    }

    private CsBottomSheetPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (Group) bindings[5]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]);
        this.button.setTag(null);
        this.closeButton.setTag(null);
        // The outer layout from slot 0 is kept here, while the base class holds the inner root
        // layout from slot 4.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallbackListener(this, 1);
        // Runs after the listener is created, so the first bind attaches a non-null listener.
        invalidateAll();
    }

    /**
     * Shared click listener that passes source id 1 to onItemClicked.
     */
    private final View.OnClickListener mClickListener;
    // dirty flag: bit 0 iconable, bit 1 router, bit 2 clickable, bit 3 text, bit 4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one add-on row: an AddsOn model supplies the title's text and color and a suffix icon
 * image, and a Router handles taps on that icon. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * pushes only the affected values into the views. The click handler is never pushed into a view;
 * onItemClicked reads it when a tap happens.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.AddsOn;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class AddsOnItemBindingImpl extends AddsOnItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expression take slots 3 and 4 of the bindings array;
        // slots 0 to 2 hold the root, title and icon.
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.rv_ad_on, 4);
    }
    private final ImageView icon;
    private final View.OnClickListener clickListener;

    public AddsOnItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddsOnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallbackListener(this, 1);
        // Starting from the full-rebind bit makes the first pass attach the click listener and
        // bind the title and icon even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 passes both checks in
                // executeBindings (0x4 & 0x6 is nonzero).
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; 108 and 34 are the same ids the setters announce through
        // notifyPropertyChanged.
        if (108 == variableId) {
            setClickHandler((Router) variable);
        }
        else if (34 == variableId) {
            setAddsOn((AddsOn) variable);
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
    public void setAddsOn(AddsOn addsOn) {
        this.addsOn = addsOn;
        synchronized(this) {
                // Example: with no other pending bits the flags become 0x2, so the title and icon
                // are rebound (0x2 & 0x6 is nonzero) but the listener is not reattached (0x2 & 0x4
                // is zero).
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(Router clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
                // No branch in executeBindings tests 0x1, so setting only the handler rebinds
                // nothing; the next tap picks it up.
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        Router clickHandler = this.clickHandler;
        AddsOn addsOn = this.addsOn;
        // A tap does nothing unless the handler, the model and its suffix icon are all non-null;
        // the position argument is ignored.
        if (clickHandler != null && addsOn != null) {
            Iconable addsOnSuffixIcon = addsOn.getSuffixIcon();
            if (addsOnSuffixIcon != null) {
                clickHandler.route(addsOnSuffixIcon.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addsOnTitleText = null;
        String addsOnSuffixIconIcon = null;
        AddsOn addsOn = this.addsOn;
        Text addsOnTitle = null;
        Iconable addsOnSuffixIcon = null;
        int addsOnTitleColorValue = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every local keeps its default: the title is cleared, its color
                // is set to 0 and loadImage receives a null icon.
                if (addsOn != null) {
                    // read addsOn.title
                    addsOnTitle = addsOn.getTitle();
                    // read addsOn.suffixIcon
                    addsOnSuffixIcon = addsOn.getSuffixIcon();
                }


                if (addsOnTitle != null) {
                    // read addsOn.title.colorValue
                    addsOnTitleColorValue = addsOnTitle.getColorValue();
                    // read addsOn.title.text
                    addsOnTitleText = addsOnTitle.getText();
                }


                if (addsOnSuffixIcon != null) {
                    // read addsOn.suffixIcon.icon
                    addsOnSuffixIconIcon = addsOnSuffixIcon.getIcon();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.icon, addsOnSuffixIconIcon, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, addsOnTitleText);
            // A color of 0 is fully transparent ARGB, so a missing title draws nothing.
            this.titleView.setTextColor(addsOnTitleColorValue);
        }
    }
    // dirty flags: 0x1 click handler, 0x2 addsOn, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

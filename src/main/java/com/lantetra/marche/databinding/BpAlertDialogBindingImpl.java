/*
 * Binds alert page data to a dialog: title text and color, description, the icon and close images,
 * and the two button labels. setData and setRouter, or setVariable with the matching ids, store
 * the value, raise a bit and request a rebind. executeBindings applies all data values whenever
 * the data bit or the full-rebind bit is set. The close image's listener is attached only on a
 * full rebind, and a click routes to the close icon's link using the router read at that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.lantetra.marche.shared.views.alert.model.AlertPageData;

public class BpAlertDialogBindingImpl extends BpAlertDialogBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final TextView subtitleView;

    /**
     * Bits: 1 is the router, 2 the data, 4 a full rebind. The flags start at -1, but the
     * constructor's invalidateAll replaces that with 4.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    @Override
    public void setData(AlertPageData data) {
        this.alertData = data;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 1 is outside the 6 and 4 masks in executeBindings, so a new router changes no
            // view and is used from the next click on.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        Router router;
        AlertPageData data;
        Iconable closeIcon;
        router = this.router;
        data = this.alertData;
        // A null router, data object or close icon ends the click without routing; the source id
        // is not checked, because the close image holds the only listener.
        if (router != null) {
            if (data != null) {
                closeIcon = data.getCloseIcon();

                if (closeIcon != null) {
                    router.route(closeIcon.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AlertPageData data;
        String secondaryText = null;
        int titleColor = 0;
        String titleValue;
        String primaryText;
        String closeIconUrl;
        String image;
        String description;

        // The bits are taken and cleared together under the lock, so a setter that runs during the
        // view updates keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        data = this.alertData;

        // Mask 6 is the data bit 2 plus the full bit 4; for example, setData alone leaves the
        // flags at 2, and 2 & 6 = 2, so all data views are rewritten but the listener is not.
        long dataDirty = dirtyFlags & 6L;
        if (dataDirty != 0L) {
            Text title;
            Clickable primaryButton;
            Iconable closeIcon;
            Clickable secondaryButton;
            // A null data object leaves every derived value null, and the title color keeps its
            // default of 0, which is fully transparent.
            if (data != null) {
                image = data.getImage();
                title = data.getTitle();
                primaryButton = data.getPrimaryButton();
                closeIcon = data.getCloseIcon();
                description = data.getDescription();
                secondaryButton = data.getSecondaryButton();
            } else {
                secondaryButton = null;
                image = null;
                title = null;
                primaryButton = null;
                closeIcon = null;
                description = null;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleValue = title.getText();
            } else {
                titleValue = null;
            }
            primaryText = primaryButton != null ? primaryButton.getText() : null;
            closeIconUrl = closeIcon != null ? closeIcon.getIcon() : null;
            if (secondaryButton != null) {
                secondaryText = secondaryButton.getText();
            }
        } else {
            // These locals are assigned only so that Java treats them as definitely assigned; they
            // are read only under the same mask test below, which is false on this path.
            closeIconUrl = null;
            description = null;
            titleValue = null;
            primaryText = null;
            image = null;
        }
        if (dataDirty != 0L) {
            TextViewBindingAdapter.setText(this.positiveButton, secondaryText);
            TextViewBindingAdapter.setText(this.negativeButton, primaryText);
            ViewBindings.loadImage(this.iconImage, image, null, 0.0f, false, false);
            ViewBindings.loadImage(this.closeImage, closeIconUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.subtitleView, description);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.closeImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 34 and 106 match those passed to notifyPropertyChanged in setData and setRouter; any
        // other id is reported as unhandled by returning false.
        if (34 == variableId) {
            setData((AlertPageData) variable);
        } else if (106 == variableId) {
            setRouter((Router) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable local fields, so there is no field change to
        // handle.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public BpAlertDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BpAlertDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] type) {
        // The slots are 5 and 6 for the two buttons, 2 for the icon image, 1 for the close image,
        // 3 for the title, 0 for the root layout and 4 for the subtitle; with no id table, all
        // seven views are found by binding tag.
        super(dataBindingComponent, view, 0, (Button) type[5], (Button) type[6], (ImageView) type[2], (ImageView) type[1], (TextView) type[3]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) type[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) type[4];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The listener is built before invalidateAll, so the full rebind that call schedules can
        // attach it to the close image.
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

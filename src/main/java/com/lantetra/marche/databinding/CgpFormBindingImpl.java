/*
 * Binds a contact form: a LayoutContent supplies the title text and colour and the submit button's
 * label, and a tap on submit hands the content's CTA link to the Router. The name, contact, email,
 * company name, quantity and query inputs, with their labels and hints, are captured through the
 * id table and handed to the base class. They receive no values here. The setters set a dirty bit
 * and request a rebind. executeBindings clears the bits, updates only the title and the button
 * label, and attaches the click listener only on a full rebind (0x4).
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CgpFormBindingImpl extends CgpFormBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Maps each view found by id to its slot in the 26-entry bindings array, slots 3 to 25.
        // Slots 0 to 2 hold the root, the title TextView and the submit Button.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_name_label, 3);
        VIEW_IDS.put(R.id.edit_text_layout, 4);
        VIEW_IDS.put(R.id.et_name, 5);
        VIEW_IDS.put(R.id.et_name_hint, 6);
        VIEW_IDS.put(R.id.tv_contact_label, 7);
        VIEW_IDS.put(R.id.editText2, 8);
        VIEW_IDS.put(R.id.et_contact, 9);
        VIEW_IDS.put(R.id.et_contact_hint, 10);
        VIEW_IDS.put(R.id.tv_email_label, 11);
        VIEW_IDS.put(R.id.editText3, 12);
        VIEW_IDS.put(R.id.et_email, 13);
        VIEW_IDS.put(R.id.et_email_hint, 14);
        VIEW_IDS.put(R.id.tv_company_name_label, 15);
        VIEW_IDS.put(R.id.editText4, 16);
        VIEW_IDS.put(R.id.et_company_name, 17);
        VIEW_IDS.put(R.id.et_company_name_hint, 18);
        VIEW_IDS.put(R.id.tv_quantity_label, 19);
        VIEW_IDS.put(R.id.spinner_quantity, 20);
        VIEW_IDS.put(R.id.tv_quantity_hint, 21);
        VIEW_IDS.put(R.id.tv_query_label, 22);
        VIEW_IDS.put(R.id.editText5, 23);
        VIEW_IDS.put(R.id.et_query, 24);
        VIEW_IDS.put(R.id.et_query_hint, 25);
    }

    // dirty bits: 0x1 router, 0x2 layoutContent, 0x4 full rebind
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    public CgpFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the three tagged views plus the 23 views listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    private CgpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class constructor's order, not index order. Each cast must
        // match the view at that index, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[4]
                , (TextInputEditText) bindings[17]
                , (TextView) bindings[18]
                , (TextInputEditText) bindings[9]
                , (TextView) bindings[10]
                , (TextInputEditText) bindings[13]
                , (TextView) bindings[14]
                , (TextInputEditText) bindings[5]
                , (TextView) bindings[6]
                , (TextInputEditText) bindings[24]
                , (TextView) bindings[25]
                , (Spinner) bindings[20]
                , (Button) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[22]
        );
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root)
        ;
        // Created once with source id 1. It is attached to the button only when bit 0x4 is
        // pending.
        mCallback = new ClickCallbackListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setLayoutContent(LayoutContent layoutContent) {
        mLayoutContent = layoutContent;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so the title and button label are refreshed on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        mRouter = router;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, because the router is read only in
            // onItemClicked. The bit just marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // The router and content are read at tap time. The tap does nothing unless the router, the
        // content and its CTA are all non-null, and the CTA link is passed on unchanged.
        Router router = mRouter;
        LayoutContent layoutContent = mLayoutContent;
        if (router != null && layoutContent != null) {
            Clickable click = layoutContent.getCta();
            if (click != null) {
                String url = click.getLink();
                router.route(url);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        LayoutContent layoutContent = mLayoutContent;
        // variable declaration
        String layoutContentCtaText = null;
        Text title = null;
        int layoutContentTitleColorValue = 0;
        String layoutContentTitleText = null;
        Clickable layoutContentCta = null;
        // if variables dependent on layoutContent
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means new content or a full rebind. A router change alone (0x1) skips all
            // view updates.
            if (layoutContent != null) {
                // update fields
                layoutContentCta = layoutContent.getCta();
                title = layoutContent.getTitle();
            }
            // update variables
            if(layoutContentCta != null) {
                layoutContentCtaText = layoutContentCta.getText();
            }
            if(title != null) {
                // When the title is null, the colour stays 0 and the text stays null, so the title
                // is drawn in transparent colour 0 with no text.
                layoutContentTitleColorValue = title.getColorValue();
                layoutContentTitleText = title.getText();
            }
        } // if variables dependent on layoutContent
        // if variables dependent on layoutContent
        if ((dirtyFlags & 0x6L) != 0) {
            // set values
            TextViewBindingAdapter.setText(this.submitButton, layoutContentCtaText);
            // A missing CTA leaves the button label null, while the title still binds from its own
            // field.
            TextViewBindingAdapter.setText(this.titleText, layoutContentTitleText);
            this.titleText.setTextColor(layoutContentTitleColorValue);
        } // binding of values
        // The listener is attached only on a full rebind, for example the first pass after
        // construction. New content or a new router does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            // set click listeners
            this.submitButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits, which is harmless because both masks tested in
            // executeBindings include 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

/*
 * Binds a UserAccountContent to a header layout made of text views, two groups, an avatar image
 * and an action button, and sends clicks on that button through a Router. Each setter stores its
 * value, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the object lock. When the account bit or the refresh bit is set, it walks from the account
 * to its membership data, then to the header, detail, call-to-action and background, and writes
 * texts, colors and visibilities. The router is read only when the button is clicked, so changing
 * it alters no view.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.useraccount.MemberDetail;
import com.lantetra.marche.core.network.models.useraccount.MemberHeader;
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent;
import com.lantetra.marche.core.network.models.useraccount.UserMemberShipData;

public class UserAccountHeaderViewBindingImpl extends UserAccountHeaderViewBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    /**
     * There are no included layouts; sViewsWithIds maps the one view found by id instead of by
     * binding tag, the strip that ends up in slot 13 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_green_strip, 13);
    }
    // views
    private final Button actionButton;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Maps the inflated root into a 14-slot array (indices 0 to 13) that the private constructor
     * casts into typed views; the count has to cover slot 13, the highest index used.
     */
    public UserAccountHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots 0 to 11 and 13 to the superclass in the order its constructor expects and keeps
     * slot 12, the button, for itself. It then clears the tags the mapping relied on, records the
     * root tag, builds the click listener and calls invalidateAll so the first pass binds every
     * view.
     */
    private UserAccountHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.groupGuest.setTag(null);
        this.groupLoggedIn.setTag(null);
        this.avatarImage.setTag(null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.memberText.setTag(null);
        this.phoneText.setTag(null);
        this.pointsText.setTag(null);
        this.tierText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4 instead of ORing them. Both the main block (mask 0x6) and
     * the listener block test that bit, so the next pass refreshes every view and attaches the
     * listener; during construction this overwrites the field's all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the router bit 0x1, which executeBindings
     * clears without touching a view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the content, sets bit 0x2 under the lock, notifies property observers and requests a
     * rebind. A null argument is accepted; the next pass then resets texts to null and
     * visibilities to 0.
     */
    @Override
    public void setUserAccount(UserAccountContent userAccount) {

        this.userAccount = userAccount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x1. executeBindings has no block for that bit, so a new router takes effect
     * at the next click and the rebind changes no view.
     */
    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Reads both fields at click time. It routes to the membership call-to-action link only when
     * the router, the content, its membership data and that data's button are all non-null; if any
     * of them is missing, the click does nothing.
     */
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // router
        Router router = this.router;
        // userAccount != null
        boolean userAccountJavaLangObjectNull = false;
        // userAccount
        UserAccountContent userAccount = this.userAccount;
        // router != null
        boolean routerJavaLangObjectNull = false;



        userAccountJavaLangObjectNull = (userAccount) != (null);
        routerJavaLangObjectNull = (router) != (null);
        if ((routerJavaLangObjectNull) && (userAccountJavaLangObjectNull)) {
            UserMemberShipData memberShipData = userAccount.getMemberShipData();
            if (memberShipData != null) {
                Clickable cta = memberShipData.getCtaButton();
                if (cta != null) {
                    router.route(cta.getLink());
                }
            }
        }
    }

    /**
     * Copies and clears the dirty bits inside the lock, so a setter that runs during the pass
     * marks a fresh rebind instead of being lost. Every local starts at null or 0 and is filled
     * only along non-null objects, so a missing object leaves its views at those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccountContent userAccount = this.userAccount;
        int userAccountSubtextVisibility = 0;
        int userAccountSubtextNullVisibility = 0;
        int userAccountMembershipVisibility = 0;
        UserMemberShipData memberShipData = null;
        java.lang.String userAccountText = null;
        java.lang.String userAccountSubtext = null;
        MemberHeader memberHeader = null;
        int ctaVisibility = 0;
        int headerVisibility = 0;
        MemberDetail memberDetail = null;
        int detailsTitleVisibility = 0;
        Clickable memberCta = null;
        Background memberBackground = null;
        Text memberHeaderSubtitle = null;
        java.lang.String memberHeaderText = null;
        Text memberHeaderTitle = null;
        java.lang.String memberDetailSubtext = null;
        int memberDetailTitleVisibility = 0;
        int memberDetailSubtextVisibility = 0;
        Text memberDetailTitle = null;
        java.lang.String memberCtaText = null;
        int memberBackgroundColor = 0;
        int memberHeaderSubtitleColorValue = 0;
        java.lang.String memberHeaderSubtitleText = null;
        int memberHeaderTitleColorValue = 0;
        java.lang.String memberHeaderTitleText = null;
        int memberDetailTitleColorValue = 0;
        java.lang.String memberDetailTitleText = null;

        // Mask 0x6 is the account bit 0x2 or the refresh bit 0x4; a router change alone (0x1)
        // skips all reads and writes.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userAccount != null) {
                userAccountSubtextVisibility = userAccount.getSubtextVisibility();
                userAccountSubtextNullVisibility = userAccount.getSubtextNullVisibility();
                userAccountMembershipVisibility = userAccount.getMembershipVisibility();
                memberShipData = userAccount.getMemberShipData();
                userAccountText = userAccount.getTextText();
                userAccountSubtext = userAccount.getSubtext();
            }


            // memberShipData stays null when the account is null, so this guard covers both cases.
            if (memberShipData != null) {
                memberHeader = memberShipData.getMemberHeader();
                ctaVisibility = memberShipData.getCtaVisibility();
                headerVisibility = memberShipData.getHeaderVisibility();
                memberDetail = memberShipData.getMemberDetail();
                detailsTitleVisibility = memberShipData.getDetailsTitleVisibility();
                memberCta = memberShipData.getCtaButton();
                memberBackground = memberShipData.getBackground();
            }


            if (memberHeader != null) {
                memberHeaderSubtitle = memberHeader.getSubtitle();
                memberHeaderText = memberHeader.getText();
                memberHeaderTitle = memberHeader.getTitle();
            }
            if (memberDetail != null) {
                memberDetailSubtext = memberDetail.getSubtext();
                memberDetailTitleVisibility = memberDetail.getTitleVisibility();
                memberDetailSubtextVisibility = memberDetail.getSubtextVisibility();
                memberDetailTitle = memberDetail.getTitle();
            }
            if (memberCta != null) {
                memberCtaText = memberCta.getText();
            }
            // Without a background the color is 0, which is fully transparent, so headerLayout
            // gets a transparent drawable.
            memberBackgroundColor = memberBackground != null ? memberBackground.parseColor() : 0;
            if (memberHeaderSubtitle != null) {
                memberHeaderSubtitleColorValue = memberHeaderSubtitle.getColorValue();
                memberHeaderSubtitleText = memberHeaderSubtitle.getText();
            }
            if (memberHeaderTitle != null) {
                memberHeaderTitleColorValue = memberHeaderTitle.getColorValue();
                memberHeaderTitleText = memberHeaderTitle.getText();
            }
            if (memberDetailTitle != null) {
                memberDetailTitleColorValue = memberDetailTitle.getColorValue();
                memberDetailTitleText = memberDetailTitle.getText();
            }
        }
        // Visibility ints go straight to setVisibility, and 0 means View.VISIBLE. For example, a
        // null account leaves headerLayout, both groups, the avatar and the button visible with
        // null texts, and any text color left at 0 is fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerLayout.setVisibility(userAccountMembershipVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(memberBackgroundColor));
            this.groupGuest.setVisibility(detailsTitleVisibility);
            this.groupLoggedIn.setVisibility(headerVisibility);
            this.avatarImage.setVisibility(userAccountSubtextNullVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, memberCtaText);
            this.actionButton.setVisibility(ctaVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberHeaderSubtitleText);
            this.nameText.setTextColor(memberHeaderSubtitleColorValue);
            // The account's subtext visibility also drives emailText and memberText, so those
            // three views show or hide together.
            this.nameText.setVisibility(userAccountSubtextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, memberHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, memberHeaderTitleText);
            this.emailText.setTextColor(memberHeaderTitleColorValue);
            this.emailText.setVisibility(userAccountSubtextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberText, userAccountText);
            this.memberText.setVisibility(userAccountSubtextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userAccountSubtext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, memberDetailSubtext);
            this.pointsText.setVisibility(memberDetailSubtextVisibility);
            this.tierText.setVisibility(memberDetailTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierText, memberDetailTitleText);
            this.tierText.setTextColor(memberDetailTitleColorValue);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the pass after invalidateAll
        // (which the constructor calls) and not on setter-driven passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): userAccount
        flag 2 (0x4L): null
    flag mapping end*/
}

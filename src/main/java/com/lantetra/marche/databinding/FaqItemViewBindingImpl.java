/*
 * Binds a FAQ entry (QAndA) into a question row with an arrow icon and an answer text whose links
 * are routed through a Router. setRouter and setFaq each set a dirty bit and request a rebind.
 * executeBindings updates the question, icon and answer colour only when the FAQ changed. It
 * re-applies the linked answer text on any change, because that text depends on both the FAQ and
 * the router.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.helpcenter.QAndA;
import com.lantetra.marche.core.network.models.helpcenter.TextWithHyperLink;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public class FaqItemViewBindingImpl extends FaqItemViewBinding {

    public FaqItemViewBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Five bound views; only cl_container (index 4) is located by id.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private FaqItemViewBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.arrowIcon.setTag(null);
        this.tvInfo.setTag(null);
        this.questionText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    // bind manually
    @Override
    public void setRouter(@Nullable Router newRouter) {
        this.mRouter = newRouter;
        synchronized (this) {
            // Bit 0x1 alone re-runs only setTextWithLinks, since the question and icon do not
            // depend on the router.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setFaq(@Nullable QAndA newFaq) {
        this.mFaq = newFaq;
        synchronized (this) {
            // Bit 0x2 marks the FAQ as changed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable Router cgpRouter = this.mRouter;
        @Nullable QAndA cgpFAQ = this.mFaq;

        int cgpFAQAnswerColorInt = 0;
        String cgpFAQRightIcon = null;
        String cgpFAQQuestion = null;
        List cgpFAQAnswerHyperlinks = null;
        String cgpFAQAnswerText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means the FAQ changed or a full rebind. With only 0x1 set, the icon and question
            // keep their old values.
            if ((dirtyFlags & 0x6L) != 0 && (cgpFAQ != null)) {
                cgpFAQRightIcon = cgpFAQ.getRightIcon();
                cgpFAQQuestion = cgpFAQ.getQuestion();
            }
            TextWithHyperLink cgpFAQAnswer = null;
            // Read on any dirty bit, including a router-only change, because the answer text and
            // hyperlinks feed setTextWithLinks.
            if (cgpFAQ != null) {
                cgpFAQAnswer = cgpFAQ.getAnswer();
            }
            if ((dirtyFlags & 0x6L) != 0 && (cgpFAQAnswer != null)) {
                cgpFAQAnswerColorInt = cgpFAQAnswer.getColorInt();
            }
            if (cgpFAQAnswer != null) {
                cgpFAQAnswerText = cgpFAQAnswer.getText();
                cgpFAQAnswerHyperlinks = cgpFAQAnswer.getHyperlinks();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.arrowIcon, cgpFAQRightIcon, null, 0.0F, false, false);
            // A null FAQ or answer leaves the colour at 0, which is fully transparent as an
            // Android colour int.
            this.tvInfo.setTextColor(cgpFAQAnswerColorInt);
            TextViewBindingAdapter.setText(this.questionText, cgpFAQQuestion);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, with flags 0x1 only, this call is the only view update: the same text
            // and links are re-applied with the new router.
            ViewBindings.setTextWithLinks(this.tvInfo, cgpFAQAnswerText, cgpFAQAnswerHyperlinks, cgpRouter);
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
        synchronized (this) {
            // 0x4 is the full-rebind bit, covered by both the 0x6 and 0x7 masks.
            this.dirtyFlags = 0x4L | 0x0L;
        }
        requestRebind();
    }

    // property
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 router, 0x2 FAQ, 0x4 full rebind. This field is assigned in the constructor body
     * after the super constructor returns.
     */
    private long dirtyFlags;

    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 4);
    }
}

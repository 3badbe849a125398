/*
 * Shows an FAQ row's question and answer strings in two text views. setData and setAnswer each
 * store a string, mark their own dirty bit and request a rebind. executeBindings takes and clears
 * the bits under lock and rewrites a text view only when its own bit or the full-invalidate bit is
 * set. The divider and arrow views are mapped, but no binding writes to them.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;

/**
 * Binds the FAQ row's two strings. Bit 0x2 comes from setData and drives questionText. Bit 0x1
 * comes from setAnswer and drives answerText. Bit 0x4 is a full invalidate.
 */
public class MembershipFaqsItemBindingImpl extends MembershipFaqsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlag;

    public MembershipFaqsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two text views, and the divider and arrow, which VIEWS_WITH_IDS
        // places by ID in slots 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private MembershipFaqsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]);
        // -1 marks every bit pending; invalidateAll below then sets the value to exactly 0x4.
        this.dirtyFlag = -1L;
        // Tags are cleared on the root and both text views only; the ID-mapped divider and arrow
        // are left as they are.
        this.faqRoot.setTag(null);
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_divider, 3);
        VIEWS_WITH_IDS.put(R.id.iv_arrow, 4);
    }

    @Override
    public void setData(@Nullable String Question) {
        this.question = Question;
        synchronized (this) {
            dirtyFlag |= 0x2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAnswer(@Nullable String Answer) {
        this.answer = Answer;
        synchronized (this) {
            dirtyFlag |= 0x1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlag;
            // Because the bits are cleared under the lock, a setter that runs during this pass
            // leaves its bit for the next pass and is not lost.
            this.dirtyFlag = 0L;
        }
        String answer = this.answer;
        String question = this.question;
        // 0x6 is the setData bit or a full invalidate. Setting only the answer (0x1) leaves
        // questionText untouched.
        if ((dirtyFlag & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.questionText, question);
        }
        // 0x5 is the setAnswer bit or a full invalidate. For example, after only setData,
        // dirtyFlag is 0x2, 0x2 & 0x5 is 0, and answerText keeps its text.
        if ((dirtyFlag & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.answerText, answer);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlag = 0x4;
        }
        requestRebind();
    }
}

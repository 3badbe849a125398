/*
 * Binds a date-of-birth row in which three TextInputEditText views show the day, month and year
 * strings of a DobItem, and edits flow back into that item through three inverse listeners.
 * setModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies and clears
 * these flags under the lock, pushes the model strings into the views when either bit is set, and
 * attaches the text watchers only on the 0x2 pass. The views are held in the fields nameInput,
 * emailInput and phoneInput, which carry the day, month and year respectively.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.userinfo.model.DobItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DobInputFieldBindingImpl extends DobInputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three TextInputLayout ids to binding slots 4 to 6. Slots 0 to 3 (the root and the
     * three edit texts) are found through layout tags, so mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_day, 4);
        sViewsWithIds.put(R.id.til_month, 5);
        sViewsWithIds.put(R.id.til_year, 6);
    }

    public DobInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DobInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[6]
            );
        // Clears the binding tags on the bound views after mapping, and setRootTag then records
        // this binding on the root view.
        this.root.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // The watcher fields declared at the end of the class are initialised before this body
        // runs, so they are non-null when invalidateAll() flags the pass that attaches them.
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings. The invalidateAll call in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind (0x2) also matches the 0x3 model
            // mask, so any pending 0x1 is covered.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(DobItem Model) {
        this.model = Model;
        // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags,
        // then notifies property id 40 and schedules a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock, so a flag that a setter raises while the views below
            // are written is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DobItem model = this.model;
        // 0x3 covers both a model change (0x1) and a full rebind (0x2). For example, after
        // setModel alone dirtyFlags is 0x1, so the three texts are updated but the watcher block
        // below is skipped.
        long modelDirtyFlags = 0x3L & dirtyFlags;
        String modelDay;
        String modelMonth;
        String modelYear;

        if (modelDirtyFlags != 0L && model != null) {
            modelDay = model.getDay();
            modelMonth = model.getMonth();
            modelYear = model.getYear();
        } else {
            // With a null model the three strings stay null, and on a dirty pass all three fields
            // get null text.
            modelYear = null;
            modelDay = null;
            modelMonth = null;
        }
        if (modelDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, modelDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, modelMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, modelYear);
        }
        // Watchers are attached only on the 0x2 pass from invalidateAll(). They read mModel on each edit, so a
        // later setModel needs no reattach.
        if ((dirtyFlags & 0x2L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, dayTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, monthTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, yearTextWatcher);
        }
    }

    // writes the edited day back into the model
    private androidx.databinding.InverseBindingListener dayTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DobInputFieldBindingImpl.this.nameInput);
            DobItem model = DobInputFieldBindingImpl.this.model;
            // With no model bound the edited text is simply not stored anywhere.
            if (model != null) {
                model.setDay(nameInputText);
            }
        }
    };
    // writes the edited month back into the model
    private androidx.databinding.InverseBindingListener monthTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DobInputFieldBindingImpl.this.emailInput);
            DobItem model = DobInputFieldBindingImpl.this.model;
            if (model != null) {
                model.setMonth(emailInputText);
            }
        }
    };
    // writes the edited year back into the model
    private androidx.databinding.InverseBindingListener yearTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DobInputFieldBindingImpl.this.phoneInput);
            DobItem model = DobInputFieldBindingImpl.this.model;
            if (model != null) {
                model.setYear(phoneInputText);
            }
        }
    };
}

/*
 * Binds a Table's header text and color to a label in a ConstraintLayout that includes a
 * price_detail_cardview layout as a child binding. setTable, or setVariable with id 114, stores
 * the table and requests a rebind. executeBindings writes the header to the label when bit 4 or 8
 * is pending and then always runs the child binding. hasPendingBindings and invalidateAll also
 * cover the child, so a full invalidation reaches both layouts.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.Table;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

/**
 * Dirty bits: 4 is the table and 8 a full rebind. The router sets no bit and is not read by executeBindings().
 */
public class PriceDetailSectionItemBindingImpl extends PriceDetailSectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // There are four slots: root 0, label 1, included price row 2 and divider 3. The include
        // is declared on the root (index 0) and lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"price_detail_cardview"},
            new int[]{2},
            new int[]{R.layout.price_detail_cardview});
        sViewsWithIds = new SparseIntArray();
        // The divider in slot 3 is cast to a plain View and is never touched by executeBindings().
        sViewsWithIds.put(R.id.v_divider_price_detail, 3);
    }

    public PriceDetailSectionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PriceDetailSectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ItemBindingBase) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
        );

        // Marks every bit pending until invalidateAll below narrows the mask to 8.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Attaches the included row as a contained binding of this one, so the row is rebound
        // through this binding's passes.
        setContainedBinding(this.priceRow);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The router is not used by any binding expression, so no rebind is requested.
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
    }

    @Override
    public void setTable(@Nullable Table table) {
        this.mTable = table;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 114 maps to setTable; any other id, including one meant for the router, returns
        // false.
        if (variableId == 114) {
            setTable((Table) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Table table = this.mTable;
        Text header = null;
        int headerColorValue = 0;
        String headerText = null;
        // 12 is 4|8, so the header is rebuilt when the table changed or a full rebind is pending.
        // For example, a setTable call leaves 4 set, 4 & 12 is 4, and the label is updated.
        long dirtyFlagsFilter = dirtyFlags & 12L;
        if (dirtyFlagsFilter != 0L) {
            // A null table or header leaves headerText null and the color 0, which setTextColor
            // applies as a fully transparent color.
            if (table != null) header = table.getHeader();
            if (header != null) {
                headerColorValue = header.getColorValue();
                headerText = header.getText();
            }
        }
        if (dirtyFlagsFilter != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, headerText);
            this.labelText.setTextColor(headerColorValue);
        }
        // Runs outside the flag check, so the included row is executed on every pass of this
        // binding, even when only its own values changed.
        executeBindingsOn(this.priceRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (this.priceRow.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the row as well makes a full rebind of this binding refresh the included
        // layout too.
        this.priceRow.invalidateAll();
        requestRebind();
    }
}

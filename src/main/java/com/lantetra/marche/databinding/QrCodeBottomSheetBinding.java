/*
 * Holds final references to the root layout, two image views and two text views of the QR code
 * bottom sheet layout, and declares no bindable variables. Instances come from the static bind
 * methods, which pass an inflated view to ViewDataBinding.bind with R.layout.qr_code_bottom_sheet
 * and cast the result.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class QrCodeBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Passes the component, root and field count to ViewDataBinding, then stores each view
     * reference once in a final field.
     */
    protected QrCodeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layoutRoot
            , ImageView imageStart
            , ImageView imageEnd
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static QrCodeBottomSheetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The layout id R.layout.qr_code_bottom_sheet selects the binding, and a result of any other
     * binding type makes the cast throw ClassCastException.
     */
    @NonNull
    public static QrCodeBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (QrCodeBottomSheetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.qr_code_bottom_sheet);
    }
}

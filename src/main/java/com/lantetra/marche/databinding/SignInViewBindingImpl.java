/*
 * Binds the sign-in layout to an AuthPageModel and a Router. Setters record their value, set a
 * dirty bit and request a rebind; executeBindings later reads and clears those bits to decide
 * which views to refresh. The included app bar gets the router and is bound in the same pass.
 * Edits to the phone field flow back into the model through an inverse listener, and a tap on the
 * button routes to the link from getCtaLink. The dirty bits are 0x1 for an app bar change, 0x2 for
 * credentials, 0x4 for the router and 0x8 for a full refresh.
 */
package com.lantetra.marche.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.authentication.model.AuthPageModel;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignInViewBindingImpl extends SignInViewBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the app_bar include at slot 4 under root slot 0; the two views that have ids but no
        // bindings land in slots 5 and 6 of the seven-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{4}, new int[]{R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_signUp_title, 5);
        sViewsWithIds.put(R.id.til_signUp_phoneNumber, 6);
    }
    // writes the edited phone number back into the model
    private InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field as a string on every change; when no credentials are set, the edit
            // stays only in the view.
            String phoneNumber = TextViewBindingAdapter.getTextString(input);
            AuthPageModel credentials = SignInViewBindingImpl.this.credentials;

            if (credentials != null) {
                credentials.setPhoneNumber(phoneNumber);
            }
        }
    };
    private final View.OnClickListener clickCallback;
    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long dirtyFlags = -1;
    public SignInViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignInViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[4]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Registers the header as a child binding so its rebinds follow this one.
        setContainedBinding(this.header);
        this.button.setTag(null);
        this.container.setTag(null);
        this.input.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The click callback has to exist before the first pass, which attaches it when bit 0x8 is
        // set.
        this.clickCallback = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts, so a rebind is still reported when
        // this binding's own bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 105 and 107 match the ids that setCredentials and setRouter pass to
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable does
        // not belong here.
        if (105 == variableId) {
            setCredentials((AuthPageModel) variable);
        } else if (107 == variableId) {
            setRouter((Router) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header, the one observed field declared by the count of 1
        // in the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(AppBarBinding Header, int fieldId) {
        // Only field id 0 marks the binding dirty; any other header change is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCredentials(AuthPageModel Credentials) {
        this.credentials = Credentials;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // sourceId is ignored because the button is the only view given this callback; nothing
        // happens unless both router and credentials are set at tap time.
        AuthPageModel credentials = this.credentials;
        Router router = this.router;
        if (router != null && credentials != null) {
            router.route(credentials.getCtaLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthPageModel credentials = this.credentials;
        Router router = this.router;
        String credentialsGetPhoneNumber = null;
        SpannableString credentialsBuildStyledText = null;

        // 0xa is credentials (0x2) or full refresh (0x8). After setCredentials alone the flags are
        // 0x2, so both texts are recomputed while the 0xc and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if (credentials != null) {
                credentialsBuildStyledText = credentials.buildStyledText();
                credentialsGetPhoneNumber = credentials.getPhoneNumber();
            }
        }
        // 0xc is router (0x4) or full refresh, so the header also gets the router on the first
        // pass, receiving null if none is set yet.
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setRouter(router);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener and text watcher are attached only on a full refresh, so setter calls
            // never register them again.
            this.button.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, phoneNumberWatcher);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With null credentials both views receive null, which clears the phone field and the
            // title.
            TextViewBindingAdapter.setText(this.input, credentialsGetPhoneNumber);
            TextViewBindingAdapter.setText(this.title, credentialsBuildStyledText);
        }
        // Runs the header's pending bindings in this same pass, after its router was updated
        // above.
        executeBindingsOn(this.header);
    }
}

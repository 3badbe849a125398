/*
 * Two-way data binding for an address form: an included app bar, a title, a subtitle, ten text
 * fields in input layouts, a card and a submit button. setInputFields and setRouter store their
 * value, set a dirty bit and request a rebind. executeBindings snapshots the bits and copies
 * values, placeholder-plus-mask hints, enabled flags and visibilities from the AddressInputFields
 * tree into the views. Ten watchers copy each edit back into the same tree. Submit clicks are
 * routed to the cta link. The app bar is invalidated, checked for pending work and executed
 * together with this binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.address.AddressFields;
import com.lantetra.marche.core.network.models.address.AddressInputFields;
import com.lantetra.marche.core.network.models.address.FieldValue;
import com.lantetra.marche.core.network.models.address.PinCodeChildren;
import com.lantetra.marche.core.network.models.address.PinCodeField;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddressViewBindingImpl extends AddressViewBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // 27 binding slots in all; the app_bar layout is included inside view 1, and its binding
        // lands in slot 26.
        sIncludes.setIncludes(1, new String[]{"app_bar"}, new int[]{26}, new int[]{R.layout.app_bar});
        // No views are located by id; every view is found by its binding tag.
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The subtitle text view in slot 23, shown or hidden by ctaViewVisibility.
     */
    private final TextView mboundView23;
    /**
     * Two-way path for firstNameField: on each edit it copies the text into
     * address.pincode.children.city. A null at any link (input fields, address, pincode, children,
     * city) drops the edit silently.
     */
    private InverseBindingListener pinCodeFirstWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.firstNameField);
            // The inputs are read at event time, so edits after a later setInputFields go into
            // whichever object is current.
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        PinCodeChildren pinCodeChildren = pinCodeField.getChildren();

                        if (pinCodeChildren != null) {
                            FieldValue firstNamefieldValue = pinCodeChildren.getCity();

                            if (firstNamefieldValue != null) {
                                // This writes into the model in place. No dirty bit is set, so the
                                // write does not trigger a rebind of the views.
                                firstNamefieldValue.setValue(firstNameFieldTextString);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies lastNameField's text into address.email; executeBindings fills lastNameField from
     * that same value, so the pair stays in step.
     */
    private InverseBindingListener addressLine1Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.lastNameField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    FieldValue lastNamefieldValue = addressFields.getEmail();

                    if (lastNamefieldValue != null) {
                        lastNamefieldValue.setValue(lastNameFieldTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies phoneField's text into address.gst, whose layout visibility comes from gstVisibility.
     */
    private InverseBindingListener addressLine2Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.phoneField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    FieldValue phoneFieldValue = addressFields.getGst();

                    if (phoneFieldValue != null) {
                        phoneFieldValue.setValue(phoneTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies emailField's text into the pincode children's landmark, walking the same null-checked
     * chain as pinCodeFirstWatcher.
     */
    private InverseBindingListener pinCodeSecondWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.emailField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        PinCodeChildren pinCodeChildren = pinCodeField.getChildren();

                        if (pinCodeChildren != null) {
                            FieldValue emailFieldValue = pinCodeChildren.getLandmark();

                            if (emailFieldValue != null) {
                                emailFieldValue.setValue(emailFieldTextString);
                            }
                        }
                    }
                }
            }
        }

    };
    /**
     * Copies addressLineOneField's text into the pincode children's locality.
     */
    private InverseBindingListener pinCodeThirdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressLineOneFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.addressLineOneField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        PinCodeChildren pinCodeChildren = pinCodeField.getChildren();

                        if (pinCodeChildren != null) {
                            FieldValue addressLineOneFieldValue = pinCodeChildren.getLocality();

                            if (addressLineOneFieldValue != null) {
                                addressLineOneFieldValue.setValue(addressLineOneFieldTextString);
                            }
                        }
                    }
                }
            }
        }

    };
    /**
     * Copies addressLineTwoField's text into address.name.
     */
    private InverseBindingListener addressLine3Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cityFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.addressLineTwoField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    FieldValue cityFieldValue = addressFields.getName();

                    if (cityFieldValue != null) {
                        cityFieldValue.setValue(cityFieldTextString);
                    }
                }

            }
        }
    };
    /**
     * Copies landmarkField's text into address.phone.
     */
    private InverseBindingListener addressLine4Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String landmarkFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.landmarkField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    FieldValue landmarkFieldValue = addressFields.getPhone();

                    if (landmarkFieldValue != null) {
                        landmarkFieldValue.setValue(landmarkFieldTextString);
                    }
                }
            }
        }
    };
    /**
     * Copies cityField's text into the pincode field's own value, not into one of its children.
     */
    private InverseBindingListener pinCodeFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cityFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.cityField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        pinCodeField.setValue(cityFieldTextString);
                    }
                }
            }
        }
    };

    /**
     * Copies stateField's text into the pincode children's state.
     */
    private InverseBindingListener pinCodeFourthWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String stateFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.stateField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        PinCodeChildren pinCodeChildren = pinCodeField.getChildren();

                        if (pinCodeChildren != null) {
                            FieldValue stateFieldValue = pinCodeChildren.getState();

                            if (stateFieldValue != null) {
                                stateFieldValue.setValue(stateFieldTextString);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies pincodeField's text into the pincode children's street.
     */
    private InverseBindingListener pinCodeFifthWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String streetFieldTextString = TextViewBindingAdapter.getTextString(AddressViewBindingImpl.this.pincodeField);
            AddressInputFields viewModelInputFields = AddressViewBindingImpl.this.inputFields;

            if (viewModelInputFields != null) {
                AddressFields addressFields = viewModelInputFields.getAddress();

                if (addressFields != null) {
                    PinCodeField pinCodeField = addressFields.getPincode();

                    if (pinCodeField != null) {
                        PinCodeChildren pinCodeChildren = pinCodeField.getChildren();

                        if (pinCodeChildren != null) {
                            FieldValue streetFieldValue = pinCodeChildren.getStreet();

                            if (streetFieldValue != null) {
                                streetFieldValue.setValue(streetFieldTextString);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Same view as mboundView1: the container that holds the included app bar.
     */
    private final ConstraintLayout innerLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, read and cleared by executeBindings. The setters and invalidateAll
     * change them under synchronized(this).
     */
    private long dirtyFlags;

    public AddressViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private AddressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the superclass's parameter order, not slot order, picking each edit
        // text and layout from its binding slot. The 1 reserves one observed-field slot.
        super(bindingComponent, root, 1, (AppBarBinding) objects[26], (MaterialButton) objects[25], (MaterialCardView) objects[24],
                (TextInputEditText) objects[14], (TextInputEditText) objects[8], (TextInputEditText) objects[22],
                (TextInputEditText) objects[20], (TextInputEditText) objects[18], (TextInputEditText) objects[4],
                (TextInputEditText) objects[6], (TextInputEditText) objects[10], (TextInputEditText) objects[12],
                (TextInputEditText) objects[16], (TextInputLayout) objects[13], (TextInputLayout) objects[7],
                (TextInputLayout) objects[21], (TextInputLayout) objects[19], (TextInputLayout) objects[17],
                (TextInputLayout) objects[3], (TextInputLayout) objects[5], (TextInputLayout) objects[9], (TextInputLayout) objects[11],
                (TextInputLayout) objects[15], (TextView) objects[2]);
        // -1 marks everything dirty until invalidateAll below narrows it to 0x8.
        this.dirtyFlags = -1L;
        // Links the app bar as a contained binding, so the app bar's rebind requests are forwarded
        // to this binding.
        this.setContainedBinding(appBar);
        this.submitButton.setTag(null);
        this.cardView.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.phoneField.setTag(null);
        this.emailField.setTag(null);
        this.addressLineOneField.setTag(null);
        this.addressLineTwoField.setTag(null);
        this.landmarkField.setTag(null);
        this.cityField.setTag(null);
        this.stateField.setTag(null);
        this.pincodeField.setTag(null);

        // mboundView0 and rootLayout name the same view, and so do mboundView1 and innerLayout.
        this.rootLayout = (ConstraintLayout)objects[0];
        this.mboundView0 = this.rootLayout;
        this.rootLayout.setTag(null);
        this.innerLayout = (ConstraintLayout)objects[1];
        this.mboundView1 = this.innerLayout;
        this.innerLayout.setTag(null);
        this.mboundView23 = (TextView)objects[23];
        this.mboundView23.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.addressLineOneLayout.setTag(null);
        this.addressLineTwoLayout.setTag(null);
        this.landmarkLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.pincodeLayout.setTag(null);
        this.titleView.setTag(null);

        this.setRootTag(root);
        // Wraps this binding as the click handler with id 1; executeBindings attaches it to the
        // submit button.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        // Sets 0x8, invalidates the app bar and schedules the first pass, which attaches the
        // listener and all watchers.
        this.invalidateAll();
    }

    @Override
    public void setInputFields(AddressInputFields viewModelInputFields) {
        // Stores the field, marks bit 0x4, notifies listeners of property id 4, then schedules a
        // rebind that refreshes every input-field view.
        this.inputFields = viewModelInputFields;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router viewModelRouter) {
        // Only bit 0x2 is set, so the next pass just hands the router to the app bar and leaves
        // the field texts as they are.
        this.router = viewModelRouter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View clickEvent) {
        // The click is routed to the cta's link only when the router and the input fields are both
        // set and the inputs carry a cta; otherwise it is ignored.
        Router viewModelRouter = this.router;
        AddressInputFields viewModelInputFields = this.inputFields;

        if (viewModelRouter != null && viewModelInputFields != null) {
            Clickable metaClickable = viewModelInputFields.getCta();

            if (metaClickable != null) {
                viewModelRouter.route(metaClickable.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass sets fresh bits
            // for another pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Router viewModelRouter = this.router;
        AddressInputFields viewModelInputFields = this.inputFields;
        // 0x2: router changed, 0x4: input fields changed, 0x8: everything invalidated
        long routerDirty = dirtyFlags & 0xaL;
        // Each mask adds the full-rebind bit: 0xa is 0x2|0x8 for the router, and 0xc is 0x4|0x8
        // for the fields.
        long inputFieldsDirty = dirtyFlags & 0xcL;

        // Defaults used when data is null: texts null, visibilities 0 (VISIBLE), enabled flags
        // false until they are recomputed below.
        String ctaText = null;
        int primaryCtaVisibility = 0;
        int ctaViewVisibility = 0;
        String titleString = null;
        String subTitle = null;
        int gstVisibility = 0;

        String emailText = null;
        String emailHint = null;
        boolean emailEnabled = false;
        String phoneText = null;
        String phoneHint = null;
        boolean phoneEnabled = false;
        String gstText = null;
        String gstHint = null;
        boolean gstEnabled = false;
        String nameText = null;
        String nameHint = null;
        boolean nameEnabled = false;
        String pincodeText = null;
        String pincodeHint = null;
        String localityText = null;
        String localityHint = null;
        boolean localityEnabled = false;
        String landmarkText = null;
        String landmarkHint = null;
        boolean landmarkEnabled = false;
        String cityText = null;
        String cityHint = null;
        boolean cityEnabled = false;
        String streetText = null;
        String streetHint = null;
        boolean streetEnabled = false;
        String stateText = null;
        String stateHint = null;
        boolean stateEnabled = false;

        if (inputFieldsDirty != 0L) {
            Clickable cta = null;
            AddressFields addressData = null;

            // With null input fields every later lookup stays null, so the cta text is cleared and
            // both the card and the subtitle are shown.
            if (viewModelInputFields != null) {
                cta = viewModelInputFields.getCta();
                ctaViewVisibility = viewModelInputFields.getCtaViewVisibility();
                primaryCtaVisibility = viewModelInputFields.getCtaVisibility();
                titleString = viewModelInputFields.getText();
                subTitle = viewModelInputFields.getSubscript();
                addressData = viewModelInputFields.getAddress();
            }

            if (cta != null) {
                ctaText = cta.getText();
            }

            FieldValue emailData = null;
            String mask = null;
            PinCodeField pinCodeData = null;
            FieldValue phoneData = null;
            FieldValue gstData = null;
            FieldValue nameData = null;
            if (addressData != null) {
                emailData = addressData.getEmail();
                // mask is appended to most of the hints below.
                mask = addressData.getMask();
                pinCodeData = addressData.getPincode();
                phoneData = addressData.getPhone();
                gstVisibility = addressData.getGstVisibility();
                gstData = addressData.getGst();
                nameData = addressData.getName();
            }

            String emailPlaceholder = null;
            Boolean emailDisabled = null;
            if (emailData != null) {
                emailPlaceholder = emailData.getPlaceholder();
                emailDisabled = emailData.getDisabled();
                emailText = emailData.getValue();
            }

            String pincodePlaceholder = null;
            // pinCodeChildren stays null when the pincode field is absent. The five child fields
            // then get null text, a hint of "null" plus the mask, and enabled true.
            PinCodeChildren pinCodeChildren = null;
            if (pinCodeData != null) {
                pincodeText = pinCodeData.getValue();
                pincodePlaceholder = pinCodeData.getPlaceholder();
                pinCodeChildren = pinCodeData.getChildren();
            }

            String phonePlaceholder = null;
            Boolean phoneDisabled = null;
            if (phoneData != null) {
                phonePlaceholder = phoneData.getPlaceholder();
                phoneText = phoneData.getValue();
                phoneDisabled = phoneData.getDisabled();
            }

            Boolean gstDisabled = null;
            if (gstData != null) {
                gstHint = gstData.getPlaceholder();
                gstDisabled = gstData.getDisabled();
                gstText = gstData.getValue();
            }

            String namePlaceholder = null;
            Boolean nameDisabled = null;
            if (nameData != null) {
                namePlaceholder = nameData.getPlaceholder();
                nameText = nameData.getValue();
                nameDisabled = nameData.getDisabled();
            }

            // Java string concatenation: placeholder "Email" with mask " *" gives "Email *". A
            // null on either side is written as the text "null".
            emailHint = emailPlaceholder + mask;
            pincodeHint = pincodePlaceholder + mask;
            phoneHint = phonePlaceholder + mask;
            nameHint = namePlaceholder + mask;
            // The double safeUnbox turns a null disabled flag into false, so a field without the
            // flag is enabled; disabled true gives enabled false.
            emailEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(emailDisabled));
            phoneEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(phoneDisabled));
            gstEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(gstDisabled));
            nameEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(nameDisabled));

            FieldValue localityData = null;
            FieldValue landmarkData = null;
            FieldValue cityData = null;
            FieldValue streetData = null;
            FieldValue stateData = null;
            if (pinCodeChildren != null) {
                localityData = pinCodeChildren.getLocality();
                landmarkData = pinCodeChildren.getLandmark();
                cityData = pinCodeChildren.getCity();
                streetData = pinCodeChildren.getStreet();
                stateData = pinCodeChildren.getState();
            }

            String localityPlaceholder = null;
            Boolean localityDisabled = null;
            if (localityData != null) {
                localityText = localityData.getValue();
                localityPlaceholder = localityData.getPlaceholder();
                localityDisabled = localityData.getDisabled();
            }

            Boolean landmarkDisabled = null;
            // The landmark and gst hints take the placeholder alone, with no mask.
            if (landmarkData != null) {
                landmarkDisabled = landmarkData.getDisabled();
                landmarkText = landmarkData.getValue();
                landmarkHint = landmarkData.getPlaceholder();
            }

            String cityPlaceholder = null;
            Boolean cityDisabled = null;
            if (cityData != null) {
                cityPlaceholder = cityData.getPlaceholder();
                cityText = cityData.getValue();
                cityDisabled = cityData.getDisabled();
            }

            String streetPlaceholder = null;
            Boolean streetDisabled = null;
            if (streetData != null) {
                streetDisabled = streetData.getDisabled();
                streetPlaceholder = streetData.getPlaceholder();
                streetText = streetData.getValue();
            }

            String statePlaceholder = null;
            Boolean stateDisabled = null;
            if (stateData != null) {
                stateDisabled = stateData.getDisabled();
                statePlaceholder = stateData.getPlaceholder();
                stateText = stateData.getValue();
            }

            // Same rule for the pincode children: placeholder plus mask, with null written as
            // "null".
            localityHint = localityPlaceholder + mask;
            cityHint = cityPlaceholder + mask;
            streetHint = streetPlaceholder + mask;
            stateHint = statePlaceholder + mask;
            localityEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(localityDisabled));
            landmarkEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(landmarkDisabled));
            cityEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(cityDisabled));
            streetEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(streetDisabled));
            stateEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(stateDisabled));
        }

        // Runs on a router change or a full rebind, after which the app bar binding holds the same
        // router.
        if (routerDirty != 0L) {
            appBar.setRouter(viewModelRouter);
        }

        // Only on a full rebind is the click listener attached, along with the ten watchers. Each
        // watcher pairs one edit text with the value that edit text is filled from.
        if ((dirtyFlags & 0x8L) != 0L) {
            submitButton.setOnClickListener(mCallback1);
            // Only the inverse-binding slot is set, and it is called on every text change.
            TextViewBindingAdapter.setTextWatcher(firstNameField, null, null, null, pinCodeFirstWatcher);
            TextViewBindingAdapter.setTextWatcher(lastNameField, null, null, null, addressLine1Watcher);
            TextViewBindingAdapter.setTextWatcher(phoneField, null, null, null, addressLine2Watcher);
            TextViewBindingAdapter.setTextWatcher(emailField, null, null, null, pinCodeSecondWatcher);
            TextViewBindingAdapter.setTextWatcher(addressLineOneField, null, null, null, pinCodeThirdWatcher);
            TextViewBindingAdapter.setTextWatcher(addressLineTwoField, null, null, null, addressLine3Watcher);
            TextViewBindingAdapter.setTextWatcher(landmarkField, null, null, null, addressLine4Watcher);
            TextViewBindingAdapter.setTextWatcher(cityField, null, null, null, pinCodeFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(stateField, null, null, null, pinCodeFourthWatcher);
            TextViewBindingAdapter.setTextWatcher(pincodeField, null, null, null, pinCodeFifthWatcher);
        }

        // Each edit text receives the value its watcher writes back: firstNameField the city,
        // lastNameField the email, phoneField the gst, emailField the landmark,
        // addressLineOneField the locality, addressLineTwoField the name, landmarkField the phone,
        // cityField the pincode, stateField the state and pincodeField the street.
        if (inputFieldsDirty != 0L) {
            TextViewBindingAdapter.setText(submitButton, ctaText);
            // primaryCtaVisibility drives the card, and ctaViewVisibility drives the subtitle text
            // view.
            cardView.setVisibility(primaryCtaVisibility);
            TextViewBindingAdapter.setText(firstNameField, cityText);
            TextViewBindingAdapter.setText(lastNameField, emailText);
            TextViewBindingAdapter.setText(phoneField, gstText);
            TextViewBindingAdapter.setText(emailField, landmarkText);
            TextViewBindingAdapter.setText(addressLineOneField, localityText);
            TextViewBindingAdapter.setText(addressLineTwoField, nameText);
            TextViewBindingAdapter.setText(landmarkField, phoneText);
            TextViewBindingAdapter.setText(cityField, pincodeText);
            TextViewBindingAdapter.setText(stateField, stateText);
            TextViewBindingAdapter.setText(pincodeField, streetText);
            TextViewBindingAdapter.setText(mboundView23, subTitle);
            mboundView23.setVisibility(ctaViewVisibility);
            firstNameLayout.setEnabled(cityEnabled);
            firstNameLayout.setHint(cityHint);
            lastNameLayout.setEnabled(emailEnabled);
            lastNameLayout.setHint(emailHint);
            phoneLayout.setEnabled(gstEnabled);
            phoneLayout.setHint(gstHint);
            // Only phoneLayout, which shows the gst value, takes gstVisibility.
            phoneLayout.setVisibility(gstVisibility);
            emailLayout.setEnabled(landmarkEnabled);
            emailLayout.setHint(landmarkHint);
            addressLineOneLayout.setEnabled(localityEnabled);
            addressLineOneLayout.setHint(localityHint);
            addressLineTwoLayout.setHint(nameHint);
            addressLineTwoLayout.setEnabled(nameEnabled);
            landmarkLayout.setEnabled(phoneEnabled);
            landmarkLayout.setHint(phoneHint);
            // cityLayout takes only a hint; its enabled state is not set here.
            cityLayout.setHint(pincodeHint);
            stateLayout.setEnabled(stateEnabled);
            stateLayout.setHint(stateHint);
            pincodeLayout.setEnabled(streetEnabled);
            pincodeLayout.setHint(streetHint);
            TextViewBindingAdapter.setText(titleView, titleString);
        }
        // Runs the app bar's own pending bindings in this same pass, so a router update shows on
        // it at once.
        ViewDataBinding.executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (0L != this.dirtyFlags) {
                return true;
            }
        }
        // Pending work in the included app bar also counts as pending here.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits rather than adding to them, because 0x8 is already in both
            // the 0xa and 0xc masks.
            this.dirtyFlags = 0x8L;
        }
        // The included app bar is invalidated as well, and executeBindings runs it at the end of
        // the pass.
        this.appBar.invalidateAll();
        this.requestRebind();
    }

}

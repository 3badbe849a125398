/*
 * Binds a FlamesModel, an IconWithDescription and two collection fields onto a card with a
 * call-to-action button, images and two text inputs with error lines. Taps are routed to links
 * through a Router. Each setter stores its value, ORs one bit into dirtyFlags under the lock and
 * requests a rebind: router 0x1, model 0x2, icon description 0x4, setSecondField 0x8 and
 * setFirstField 0x10, with 0x20 coming from invalidateAll. executeBindings takes and clears the
 * flags, derives values per group with the masks 0x22, 0x24, 0x28 and 0x30, and then writes only
 * the groups whose mask matched. The router bit is in no mask; the router is read only when
 * onItemClicked runs.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.address.FieldValidation;
import com.lantetra.marche.core.network.models.collection.Field;
import com.lantetra.marche.core.network.models.collection.FlamesModel;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Button;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.IconWithDescription;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FlamesViewBindingImpl extends FlamesViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * There are three click listeners, each built with its own source id for onItemClicked to
     * switch on: the button uses 3, ivIcon uses 1 and icon1 uses 2.
     */
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener iconClickListener;
    /**
     * The base constructor receives no view at index 1, so this class holds ivIcon itself.
     */
    private final android.widget.ImageView ivIcon;
    private final View.OnClickListener titleClickListener;
    /**
     * This starts at zero by default. The constructor sets it to -1, and the closing invalidateAll
     * then narrows it to 0x20.
     */
    private long dirtyFlags;

    public FlamesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nineteen bound views. Indices 14 to 18 are found by the ids in the static
        // block; mapBindings resolves the rest without an id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private FlamesViewBindingImpl(DataBindingComponent bindingComponent,
                                @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[14]
                , (CardView) bindings[18]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[11]
                , (Group) bindings[16]
                , (Group) bindings[15]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[17]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[4]);
        // Every bit is set while the tags are cleared and the listeners built. The closing
        // invalidateAll replaces this value with 0x20.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.root.setTag(null);
        this.etPerson1Name.setTag(null);
        this.etPerson2Name.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.titleLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them
        // under bit 0x20.
        this.buttonClickListener = new ClickCallbackListener(this, 3);
        this.iconClickListener = new ClickCallbackListener(this, 1);
        this.titleClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cl_referencer, 14);
        VIEWS_WITH_IDS.put(R.id.g_two, 15);
        VIEWS_WITH_IDS.put(R.id.g_one, 16);
        VIEWS_WITH_IDS.put(R.id.ll_fields, 17);
        VIEWS_WITH_IDS.put(R.id.cv_action, 18);
    }

    @Override
    public void setModel(@Nullable FlamesModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0x2 pairs with 0x20 in mask 0x22. A new model therefore rewrites the button text
            // and colour, the icon1, icon2 and ivIcon images, and text4.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setIconWithDescription(@Nullable IconWithDescription IconWithDescription) {
        this.iconWithDescription = IconWithDescription;
        synchronized (this) {
            // Bit 0x4 falls in mask 0x24, which updates icon3 and text1.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized (this) {
            // Bit 0x1 is in no mask of executeBindings. The router is read only inside
            // onItemClicked, so no views are rewritten.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setFirstField(@Nullable Field Field) {
        // The value passed here is kept in the secondField property and marks bit 0x10.
        // executeBindings reads it as its local firstField and writes it to etPerson2Name, text3
        // and descriptionLayout.
        this.secondField = Field;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSecondField(@Nullable Field Field) {
        // The value passed here is kept in the firstField property and marks bit 0x8.
        // executeBindings reads it as its local secondField and writes it to etPerson1Name, text2
        // and titleLayout.
        this.firstField = Field;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    // Ids match the click callbacks created in the constructor.
    @Override
    public final void onItemClicked(int viewId, View View) {
        // Each case reads the router and model at tap time. It routes only when both of them and
        // the chosen model part are non-null; otherwise the tap is ignored.
        switch (viewId) {
            case 1: {
                Router router = this.router;
                FlamesModel model = this.model;
                if (router != null
                        && model != null) {
                    // ivIcon shows the close icon image, so its tap routes to the close icon's
                    // link.
                    Iconable closeIcon = model.getCloseIcon();
                    if (closeIcon != null) {
                        String link = closeIcon.getLink();
                        router.route(link);
                    }
                }
                return;
            }
            case 2: {
                Router router = this.router;
                FlamesModel model = this.model;
                if (router != null
                        && model != null) {
                    // icon1 shows the banner image, so a tap on it routes to the banner's link.
                    BannerWithTitle banner = model.getBanner();
                    if (banner != null) {
                        String link = banner.getLink();
                        router.route(link);
                    }
                }
                return;
            }
            case 3: {
                Router router = this.router;
                FlamesModel model = this.model;
                if (router != null
                        && model != null) {
                    // The button shows the cta title text, and its tap routes to the cta link.
                    Button cta = model.getCta();
                    if (cta != null) {
                        String link = cta.getLink();
                        router.route(link);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Locals are named after the setter that filled them. The local secondField holds the
        // firstField property, filled by setSecondField. The local firstField holds the
        // secondField property, filled by setFirstField.
        FlamesModel model = this.model;
        IconWithDescription description = this.iconWithDescription;
        Field secondField = this.firstField;
        Field firstField = this.secondField;
        // Mask 0x22 covers the model bit or a full refresh. After setModel alone, the flags are
        // 0x2 and 0x2 & 0x22 = 0x2, so the model group runs.
        long modelFlags = dirtyFlag & 0x22L;
        String text;
        String iconUrl;
        int textColor;
        String modelIcon;
        String bannerImage;
        String ctaText;
        if (modelFlags != 0L) {
            Text titleModel;
            Button ctaModel;
            BannerWithTitle banner;
            Iconable closeIcon;
            // A null model, or a null link anywhere in a chain such as model to cta to title,
            // yields null strings for the affected views.
            if (model != null) {
                titleModel = model.getTitle();
                ctaModel = model.getCta();
                banner = model.getBanner();
                closeIcon = model.getCloseIcon();
                modelIcon = model.getIcon();
            } else {
                modelIcon = null;
                titleModel = null;
                ctaModel = null;
                banner = null;
                closeIcon = null;
            }
            text = titleModel != null ? titleModel.getText() : null;
            Text ctaTitle;
            if (ctaModel != null) {
                ctaTitle = ctaModel.getTitle();
            } else {
                ctaTitle = null;
            }
            if (banner != null) {
                bannerImage = banner.getImage();
            } else {
                bannerImage = null;
            }
            iconUrl = closeIcon != null ? closeIcon.getIcon() : null;
            // The text and colour come from the same title object. Without a title, the colour
            // falls back to 0, which is a fully transparent colour int.
            if (ctaTitle != null) {
                ctaText = ctaTitle.getText();
                textColor = ctaTitle.getColorValue();
            } else {
                ctaText = null;
                textColor = 0;
            }
        } else {
            ctaText = null;
            text = null;
            textColor = 0;
            iconUrl = null;
            modelIcon = null;
            bannerImage = null;
        }
        long descriptionFlags = dirtyFlag & 0x24L;
        String iconString;
        String descriptionText;
        // The description is read only when its bits are set and it is non-null. Setting it to
        // null still matches the mask, so icon3 gets a null url and text1 gets null text.
        if (descriptionFlags != 0L && description != null) {
            descriptionText = description.getDescription();
            iconString = description.getIcon();
        } else {
            iconString = null;
            descriptionText = null;
        }
        long secondFieldFlags = dirtyFlag & 0x28L;
        int bgColor;
        int errorVisibility;
        String valueText;
        String error;
        String hintText;
        int hintTextColor;
        // Mask 0x28 is setSecondField's bit 0x8 or a full refresh.
        if (secondFieldFlags != 0L) {
            FieldValidation validationModel;
            Text placeHolder;
            Background background;
            // A null field gives errorVisibility 0, which equals View.VISIBLE, so text2 is shown
            // with a null error text.
            if (secondField != null) {
                errorVisibility = secondField.getErrorVisibility();
                valueText = secondField.getValue();
                validationModel = secondField.getValidation();
                placeHolder = secondField.getPlaceHolder();
                background = secondField.getBackground();
            } else {
                background = null;
                errorVisibility = 0;
                valueText = null;
                validationModel = null;
                placeHolder = null;
            }
            if (validationModel != null) {
                error = validationModel.getError();
            } else {
                error = null;
            }
            if (placeHolder != null) {
                // The placeholder colour is used later for both the typed text and the hint of
                // etPerson1Name.
                hintTextColor = placeHolder.getColorValue();
                hintText = placeHolder.getText();
            } else {
                hintText = null;
                hintTextColor = 0;
            }
            if (background != null) {
                // parseColor on the background yields the tint. Without a background, the tint is
                // built from 0.
                bgColor = background.parseColor();
            } else {
                bgColor = 0;
            }
        } else {
            bgColor = 0;
            errorVisibility = 0;
            valueText = null;
            error = null;
            hintText = null;
            hintTextColor = 0;
        }
        long firstFieldFlags = dirtyFlag & 0x30L;
        int bgColor2;
        String error2;
        int errorVisibility2;
        String hintText2;
        int hintTextColor2;
        // This is the same derivation as the group above but for mask 0x30 and without a value,
        // since nothing is written into the text of etPerson2Name.
        if (firstFieldFlags != 0L) {
            Text placeHolder;
            FieldValidation validationModel;
            Background background;
            if (firstField != null) {
                errorVisibility2 = firstField.getErrorVisibility();
                placeHolder = firstField.getPlaceHolder();
                validationModel = firstField.getValidation();
                background = firstField.getBackground();
            } else {
                background = null;
                errorVisibility2 = 0;
                placeHolder = null;
                validationModel = null;
            }
            if (placeHolder != null) {
                hintText2 = placeHolder.getText();
                hintTextColor2 = placeHolder.getColorValue();
            } else {
                hintTextColor2 = 0;
                hintText2 = null;
            }
            if (validationModel != null) {
                error2 = validationModel.getError();
            } else {
                error2 = null;
            }
            if (background != null) {
                bgColor2 = background.parseColor();
            } else {
                bgColor2 = 0;
            }
        } else {
            errorVisibility2 = 0;
            bgColor2 = 0;
            hintTextColor2 = 0;
            error2 = null;
            hintText2 = null;
        }
        // Set only by invalidateAll, so the listeners are attached once.
        if ((dirtyFlag & 0x20L) != 0L) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.icon1.setOnClickListener(this.titleClickListener);
            this.ivIcon.setOnClickListener(this.iconClickListener);
        }
        // Each write block repeats its group's mask test, so views change only for the groups
        // computed above.
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, ctaText);
            this.button.setTextColor(textColor);
            // All three images go through ViewBindings.loadImage with the same extra arguments.
            ViewBindings.loadImage(this.icon1, bannerImage, null, 0.0f, false, false);
            ViewBindings.loadImage(this.icon2, modelIcon, null, 0.0f, false, false);
            ViewBindings.loadImage(this.ivIcon, iconUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.text4, text);
        }
        if (secondFieldFlags != 0L) {
            this.etPerson1Name.setHint(hintText);
            // Writing the value replaces the text in etPerson1Name whenever this group reruns with
            // a different value.
            TextViewBindingAdapter.setText(this.etPerson1Name, valueText);
            this.etPerson1Name.setTextColor(hintTextColor);
            this.etPerson1Name.setHintTextColor(hintTextColor);
            TextViewBindingAdapter.setText(this.text2, error);
            this.text2.setVisibility(errorVisibility);
            // View.setBackgroundTintList exists from API level 21, so older platforms keep their
            // untinted background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleLayout.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
            }
        }
        if (firstFieldFlags != 0L) {
            // Only the hint, colours and error line are bound here. The text inside etPerson2Name
            // is left as it is.
            this.etPerson2Name.setHint(hintText2);
            this.etPerson2Name.setTextColor(hintTextColor2);
            this.etPerson2Name.setHintTextColor(hintTextColor2);
            TextViewBindingAdapter.setText(this.text3, error2);
            this.text3.setVisibility(errorVisibility2);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.descriptionLayout.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor2));
            }
        }
        if (descriptionFlags != 0L) {
            ViewBindings.loadImage(this.icon3, iconString, null, 0.0f, false, false);
            this.text1.setText(descriptionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because there is no included layout to ask.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask, so the next pass rebinds all groups and attaches the
            // click listeners. Assigning instead of OR-ing drops any bits set before this call.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }
}

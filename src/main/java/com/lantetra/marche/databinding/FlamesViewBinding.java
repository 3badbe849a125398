/*
 * Abstract data-binding class for the flames_view layout. It keeps final references to that
 * layout's button, card, divider, groups, icons, text views, two text input fields and their
 * TextInputLayouts. It also declares five bindable variables: a Router, a FlamesModel, an
 * IconWithDescription and two Field values. Subclasses implement every setter, while the getters
 * only return the stored protected fields. Instances come from the static inflate overloads, which
 * inflate the layout through ViewDataBinding.inflateInternal and cast the result.
 */
package com.lantetra.marche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.collection.Field;
import com.lantetra.marche.core.network.models.collection.FlamesModel;
import com.lantetra.marche.core.network.models.home.IconWithDescription;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FlamesViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CardView card;

    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    /**
     * This ConstraintLayout arrives as the constructor's root_ argument. It is distinct from the
     * root view the constructor hands to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText etPerson1Name;

    @NonNull
    public final TextInputEditText etPerson2Name;

    @NonNull
    public final TextInputLayout descriptionLayout;

    /**
     * These variables stay null until their setters run, so the getters can return null.
     */
    protected Router router;

    protected FlamesModel model;

    protected IconWithDescription iconWithDescription;

    /**
     * firstField and secondField have setters but no getters, so their values can be read only
     * inside a subclass.
     */
    protected Field firstField;

    protected Field secondField;

  /**
   * The parameter order differs from the field order, so callers must pass arguments in exactly
   * this sequence. For example, titleInput is stored in etPerson1Name and descriptionInput in
   * etPerson2Name, and swapping two views of the same type would not be caught by the compiler.
   */
  protected FlamesViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , MaterialButton button, ConstraintLayout root_, View divider
      , CardView card, TextInputEditText titleInput, TextInputEditText descriptionInput
      , Group group1, Group group2, ImageView icon1, ImageView icon2
      , ImageView icon3, LinearLayout container, TextInputLayout titleLayout
      , TextInputLayout descriptionLayout, TextView text1, TextView text2, TextView text3, TextView text4) {
    super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.root = root_;
        this.divider = divider;
        this.card = card;
        this.etPerson1Name = titleInput;
        this.etPerson2Name = descriptionInput;
        this.group1 = group1;
        this.group2 = group2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.container = container;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
  }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public abstract void setModel(@Nullable FlamesModel model);

    public FlamesModel getModel() {
        return model;
    }

    public abstract void setIconWithDescription(@Nullable IconWithDescription iconWithDescription);

    public IconWithDescription getIconWithDescription() {
        return iconWithDescription;
    }

    public abstract void setFirstField(@Nullable Field firstField);

    public abstract void setSecondField(@Nullable Field secondField);

    @NonNull
    public static FlamesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component, so the four-argument overload inflates without a binding
        // component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FlamesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.flames_view into root, attaching it only when
        // attachToRoot is true. The cast holds only if the binding registered for that layout is a
        // FlamesViewBinding.
        return (FlamesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.flames_view, root, attachToRoot, component);
    }

}

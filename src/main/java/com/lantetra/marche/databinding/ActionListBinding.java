/*
 * Abstract data-binding base for a layout holding a button, an image button, a recycler view and a
 * text view, plus four nullable variables (clickable, router, text, title) for a subclass to fill.
 * The view references are final and set once by the constructor, and each variable stays null
 * until assigned.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ActionListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    /**
     * Protected so subclasses can assign it; it starts null.
     */
    @Nullable
    protected Clickable clickable;
    @Nullable
    protected Router router;
    @Nullable
    protected Text text;
    @Nullable
    protected String title;

    protected ActionListBinding(@NonNull Object obj, @NonNull View view, int i2, @NonNull MaterialButton materialButton, @NonNull ImageButton imageButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        // obj, view and i2 pass to ViewDataBinding unchanged, with i2 serving as its local field
        // count.
        super(obj, view, i2);
        this.button = materialButton;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}

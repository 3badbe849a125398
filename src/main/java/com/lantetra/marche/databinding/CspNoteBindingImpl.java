/*
 * Binds a checkout-status Note onto a LinearLayout row with an icon and a title, and routes to the
 * icon's link when the icon is tapped. setNote marks bit 0x2, setRouter marks bit 0x1, and
 * invalidateAll sets bit 0x4. When 0x2 or 0x4 is set, executeBindings refreshes visibility,
 * background color, icon and title; it attaches the click listener only on 0x4. The listener is a
 * ClickCallbackListener created once in the constructor with this as handler, so taps come back
 * through onItemClicked, which reads the router and note current at tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.checkoutstatus.Note;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class CspNoteBindingImpl extends CspNoteBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    // listeners
    @Nullable
    private final View.OnClickListener iconClickListener;
    // Pending binding flags
    private long dirtyFlags = -1;

    public CspNoteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the icon and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setNote(@Nullable Note note) {
        this.mNote = note;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Raises property id 83 for the note; requestRebind schedules executeBindings.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so setting the router
            // schedules a pass that updates no view. The router only matters at tap time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // Routes to the icon's link when the icon is clicked
    @Override
    public final void onItemClicked(int position, View view) {
        // router
        Router router = this.mRouter;
        // note
        Note note = this.mNote;
        // note.icon
        Iconable noteIcon = null;
        // router != null && note != null
        boolean routerJavaLangObjectNullNoteJavaLangObjectNull = false;
        // note.icon != null
        boolean noteIconJavaLangObjectNull = false;
        // note.icon.link
        String noteIconLink = null;

        // Both must be set; a tap before setRouter and setNote have supplied values does nothing.
        routerJavaLangObjectNullNoteJavaLangObjectNull = ((router) != (null)) && ((note) != (null));
        if (routerJavaLangObjectNullNoteJavaLangObjectNull) {

            // read note.icon
            noteIcon = note.getIcon();

            noteIconJavaLangObjectNull = (noteIcon) != (null);
            // A note without an icon ignores the tap. When the icon exists, its link is passed to
            // route as read, even if it is null.
            if (noteIconJavaLangObjectNull) {

                // read note.icon.link
                noteIconLink = noteIcon.getLink();

                router.route(noteIconLink);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean noteJavaLangObjectNull = false;
        Background noteBackground = null;
        int noteBackgroundParseColor = 0;
        int noteTitleColorValue = 0;
        Note note = this.mNote;
        Iconable noteIcon = null;
        String noteTitleText = null;
        String noteIconIcon = null;
        int noteJavaLangObjectNullViewVISIBLEViewGONE = 0;
        Text noteTitle = null;

        // Runs on a note change or a full rebind. A null note leaves every local at null or 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (note != null) {
                    // read note.background
                    noteBackground = note.getBackground();
                    // read note.icon
                    noteIcon = note.getIcon();
                    // read note.title
                    noteTitle = note.getTitle();
                }

                // A null note hides the whole row: the visibility computed next becomes 8
                // (View.GONE) instead of 0 (View.VISIBLE).
                noteJavaLangObjectNull = (note) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(noteJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read note != null ? View.VISIBLE : View.GONE
                noteJavaLangObjectNullViewVISIBLEViewGONE = ((noteJavaLangObjectNull) ? (0) : (8));

                // Without a background the color stays 0, which convertColorToDrawable turns into
                // a fully transparent ColorDrawable.
                if (noteBackground != null) {
                    // read note.background.parseColor()
                    noteBackgroundParseColor = noteBackground.parseColor();
                }
                if (noteIcon != null) {
                    // read note.icon.icon
                    noteIconIcon = noteIcon.getIcon();
                }
                // Without a title, the text is null and the color is 0, so the title view is
                // cleared and its text color is transparent.
                if (noteTitle != null) {
                    // read note.title.colorValue
                    noteTitleColorValue = noteTitle.getColorValue();
                    // read note.title.text
                    noteTitleText = noteTitle.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility, background, icon and title are written together, so a note change always
            // replaces all four, including clearing them for a null note.
            this.root.setVisibility(noteJavaLangObjectNullViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(noteBackgroundParseColor));
            ViewBindings.loadImage(this.iconView, noteIconIcon, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, noteTitleText);
            this.titleView.setTextColor(noteTitleColorValue);
        }
        // The listener never changes after construction, so it is attached only on a full rebind,
        // that is, at construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(iconClickListener);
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
        synchronized(this) {
                // Overwrites pending bits with 0x4. Since 0x4 falls in both masks, every view and
                // the listener are refreshed.
                dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    private CspNoteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first binding pass
        // has a listener to attach to the icon.
        iconClickListener = new ClickCallbackListener(this, 1);

        invalidateAll();
    }

}

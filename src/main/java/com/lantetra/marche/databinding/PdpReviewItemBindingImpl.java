/*
 * Binds a review header card: three buttons, a rating bar, a value text, a title and a subtitle
 * come from a ReviewHeader, a secondary value text comes from a separate Text, and button taps go
 * through a Router. Each setter stores its model, sets one dirty bit (1 router, 2 header, 4 text)
 * and requests a rebind. executeBindings later copies and clears the bits and refreshes only the
 * views whose inputs changed; bit 8 means a full rebind. The Router is read only at tap time in
 * onItemClicked, so changing it repaints nothing.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ReviewHeader;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.card.MaterialCardView;

public class PdpReviewItemBindingImpl extends PdpReviewItemBinding implements ClickCallbackListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 9 to 11 of the 12-slot
     * bindings array; slots 0 to 8 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_header, 9);
        sViewsWithIds.put(R.id.v_space, 10);
        sViewsWithIds.put(R.id.rv_rating_item, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before the
     * constructor returns; it is read and written only under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * One listener per button, each carrying the index that onItemClicked switches on; they are
     * built once and attached only on a full rebind.
     */
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;

    public PdpReviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PdpReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the order in which mapBindings filled the array, or each
        // field would receive the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[8], (Button) bindings[6], (ConstraintLayout) bindings[0], (MaterialCardView) bindings[9], (RatingBar) bindings[4], (RecyclerView) bindings[11], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[10]);
        // Clears the tags that mapBindings used to locate each bound view.
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        cardview.setTag(null);
        this.ratingBar.setTag(null);
        this.valueText.setTag(null);
        this.subtitleView.setTag(null);
        this.valueTextSecondary.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Index 2 ends up on firstButton, 3 on secondButton and 1 on thirdButton, as wired in
        // executeBindings.
        this.clickListener2 = new ClickCallbackListener(this, 2);
        this.clickListener3 = new ClickCallbackListener(this, 3);
        this.clickListener1 = new ClickCallbackListener(this,  1);
        // Marks everything dirty so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void setHeader(ReviewHeader header) {
        this.mHeader = header;

        synchronized(this) {
            // Bit 2 selects the header block (mask 10) on the next pass; the Text-driven secondary
            // view and the listeners are left alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);

        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;

        synchronized(this) {
            // Bit 1 is not in any mask that executeBindings tests, so this only schedules a pass;
            // the new router takes effect on the next tap.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);

        super.requestRebind();
    }

    @Override
    public void setText(Text text) {
        this.mText = text;

        synchronized(this) {
            // Bit 4 only meets mask 12, which refreshes valueTextSecondary alone.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(116);

        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // Each case reads router and header at tap time and does nothing when either is null or
        // the chosen button is missing; index 1 uses the header's main button, 2 the left one and
        // 3 the right one.
        switch(index) {
            case 1: {
                Router viewRouter = this.mRouter;
                ReviewHeader viewHeader = this.mHeader;
                if (viewRouter != null && viewHeader != null) {
                    Clickable button = viewHeader.getButton();
                    if (button != null) {
                        viewRouter.route(button.getAction());
                    }
                }
                break;
            }
            case 2: {
                Router viewRouter = this.mRouter;
                ReviewHeader viewHeader = this.mHeader;
                if (viewRouter != null && viewHeader != null) {
                    Clickable button = viewHeader.getLeftButton();
                    if (button != null) {
                        viewRouter.route(button.getAction());
                    }
                }
                break;
            }
            case 3: {
                Router viewRouter = this.mRouter;
                ReviewHeader viewHeader = this.mHeader;
                if (viewRouter != null && viewHeader != null) {
                    Clickable button = viewHeader.getRightButton();
                    if (button != null) {
                        viewRouter.route(button.getAction());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears under the lock, so a setter that runs during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewHeader header = this.mHeader;
        Text text = this.mText;
        int buttonVisibility = 0;
        String text3 = null;
        String leftButtonText = null;
        String buttonText = null;
        float rating = 0.0f;
        String valueString = null;
        int valueVisibility = 0;
        int textColor3 = 0;
        String string1 = null;
        String string = null;
        String textString = null;
        Text subtitle = null;
        int textColor = 0;
        int textColor2 = 0;
        // Mask 10 is header (2) or full rebind (8). With a null header every local keeps its
        // default (text null, color 0, visibility 0 which is View.VISIBLE, rating 0), so the views
        // are blanked but stay shown.
        if ((dirtyFlags & 10) != 0L) {
            if (header != null) {
                subtitle = header.getSubtitle();
                Clickable rightButton = header.getRightButton();
                valueString = header.getValueText();
                buttonVisibility = header.getButtonVisibility();
                Clickable leftButton = header.getLeftButton();
                Text title = header.getTitle();
                Float ratingValue = header.getRating();
                Clickable button = header.getButton();
                valueVisibility = header.getValueVisibility();
                if (subtitle != null) {
                    string1 = subtitle.getText();
                    textColor2 = subtitle.getTextColor();
                }
                if (rightButton != null) {
                    text3 = rightButton.getTitle();
                }
                if (leftButton != null) {
                    leftButtonText = leftButton.getTitle();
                }
                if (title != null) {
                    textColor3 = title.getTextColor();
                    string = title.getText();
                }
                // safeUnbox turns a null rating into 0f.
                rating = ViewDataBinding.safeUnbox(ratingValue);
                if (button != null) {
                    buttonText = button.getTitle();
                }
            }
        }
        // Mask 12 is text (4) or full rebind (8); after only setText the flags are 4, so 4 & 10 is
        // 0 and 4 & 12 is 4, and only this block and its apply step run.
        if ((dirtyFlags & 12) != 0L) {
            if (text != null) {
                textColor = text.getTextColor();
                textString = text.getText();
            }
        }

        // The listeners depend on no model, so they are attached only on a full rebind.
        if ((dirtyFlags & 8) != 0L) {
            this.firstButton.setOnClickListener(this.clickListener2);
            this.secondButton.setOnClickListener(this.clickListener3);
            this.thirdButton.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 10) != 0L) {
            TextViewBindingAdapter.setText(this.firstButton, leftButtonText);
            TextViewBindingAdapter.setText(this.secondButton, text3);
            TextViewBindingAdapter.setText(this.thirdButton, buttonText);
            this.thirdButton.setVisibility(buttonVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.valueText, valueString);
            this.valueText.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, string1);
            this.subtitleView.setTextColor(textColor2);
            TextViewBindingAdapter.setText(this.titleView, string);
            this.titleView.setTextColor(textColor3);
        }
        if ((dirtyFlags & 12) != 0L) {
            TextViewBindingAdapter.setText(this.valueTextSecondary, textString);
            this.valueTextSecondary.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters write under.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 8 alone selects every block in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}

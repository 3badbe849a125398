/*
 * Binds a category tab section: a banner image, a primary button and a subtitle, with two lists
 * and a fading edge found only by id. Three variables feed it, each with its own dirty bit: router
 * 0x1, item 0x2 and title 0x4, plus 0x8 for a full rebind. executeBindings walks item, category
 * tab, button and banner, putting in null, false or 0 wherever a link in that chain is missing,
 * and writes the button, banner and subtitle state. Clicks on the banner or the button come back
 * through onItemClicked, which reads the current item and router and routes to the matching link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.Category;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CategoryTabSectionBindingImpl extends CategoryTabSectionBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are looked up by their ids at the slots given, which match the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tabs, 4);
        sViewsWithIds.put(R.id.v_fading_edge, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }

    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener bannerClickListener;

    public CategoryTabSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: four tagged views at 0 to 3 and the three id-mapped views at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryTabSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onItemClicked switches on. Both listeners
        // must exist before invalidateAll(), because the 0x8 pass attaches them.
        bannerClickListener = new ClickCallbackListener(this, 1);
        buttonClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }
    /**
     * Starts with every bit set, but invalidateAll() in the constructor narrows it to 0x8, which is covered by
     * every mask tested in executeBindings().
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
            // Replaces the flags with the full-rebind bit, which sets off the item pass (0xa), the
            // listener pass (0x8) and the title pass (0xc) together.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setItem(LayoutContentItem Item) {
        // Each setter stores the value before marking its bit, so the pass it requests sees the
        // new value.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized (this) {
            // Bit 0x1 is in none of the masks executeBindings tests, so a new router updates no
            // view; the router is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setTitle(Text Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Both fields are read at click time rather than captured at bind time, so the latest item
        // and router are used.
        LayoutContentItem item = this.item;
        Router router = this.router;
        // A click is dropped when either field is null or when the category tab, banner or button
        // it needs is missing, and any source id other than 1 or 2 is ignored.
        if (item != null && router != null) {
            switch (sourceId) {
                case 1: {
                    Category itemCategoryTab = item.getCategoryTab();
                    if (itemCategoryTab != null) {
                        Banner categoryTabBanner = itemCategoryTab.getBanner();
                        if (categoryTabBanner != null) {
                            router.route(categoryTabBanner.getLink());
                        }
                    }
                    break;
                }
                case 2: {
                    Category itemCategoryTab = item.getCategoryTab();
                    if (itemCategoryTab != null) {
                        PrimaryButton categoryTabButton = itemCategoryTab.getButton();
                        if (categoryTabButton != null) {
                            router.route(categoryTabButton.getLink());
                        }
                    }
                    break;
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LayoutContentItem item = this.item;
        Text title = this.title;
        String titleText = null;
        int titleColorValue = 0;
        // 0xa combines the item bit 0x2 with the full-rebind bit 0x8.
        long itemDirtyFlags = dirtyFlags & 0xaL;
        boolean categoryTabButtonHasLink;
        int categoryTabButtonBackgroundColor;
        int categoryTabButtonTitleColorValue;
        String categoryTabButtonTitleText;
        int categoryTabButtonVisibility;
        String categoryTabBannerImage;

        if (itemDirtyFlags != 0L) {
            Category itemCategoryTab;
            if (item != null) {
                itemCategoryTab = item.getCategoryTab();
            } else {
                itemCategoryTab = null;
            }
            PrimaryButton categoryTabButton;
            Banner categoryTabBanner;
            if (itemCategoryTab != null) {
                categoryTabButton = itemCategoryTab.getButton();
                categoryTabBanner = itemCategoryTab.getBanner();
            } else {
                categoryTabBanner = null;
                categoryTabButton = null;
            }
            Text categoryTabButtonTitle;
            if (categoryTabButton != null) {
                categoryTabButtonHasLink = categoryTabButton.hasLink();
                categoryTabButtonBackgroundColor = categoryTabButton.getBackgroundColor();
                categoryTabButtonTitle = categoryTabButton.getTitle();
            } else {
                categoryTabButtonTitle = null;
                categoryTabButtonHasLink = false;
                categoryTabButtonBackgroundColor = 0;
            }
            // True when the button exists.
            boolean categoryTabButtonJavaLangObjectNull = categoryTabButton != null;
            // Neither 0x10 nor 0x20 overlaps the 0xa, 0x8 or 0xc masks tested later, so the marker
            // does not change which views get updated.
            if (itemDirtyFlags != 0L) {
                // marks which branch of the button visibility was taken
                dirtyFlags |= categoryTabButtonJavaLangObjectNull ? 0x20L : 0x10L;
            }
            categoryTabBannerImage = categoryTabBanner != null ? categoryTabBanner.getImage() : null;
            if (categoryTabButtonTitle != null) {
                categoryTabButtonTitleColorValue = categoryTabButtonTitle.getColorValue();
                categoryTabButtonTitleText = categoryTabButtonTitle.getText();
            } else {
                categoryTabButtonTitleText = null;
                categoryTabButtonTitleColorValue = 0;
            }
            // Example: a category tab with a banner but no button gives GONE, enabled false, null
            // text and colour 0, while the banner image still loads.
            categoryTabButtonVisibility = categoryTabButtonJavaLangObjectNull ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because the 0xa block below is skipped
            // whenever this branch runs.
            categoryTabButtonTitleText = null;
            categoryTabBannerImage = null;
            categoryTabButtonVisibility = 0;
            categoryTabButtonHasLink = false;
            categoryTabButtonTitleColorValue = 0;
            categoryTabButtonBackgroundColor = 0;
        }
        // 0xc pairs the title bit 0x4 with the full-rebind bit, so a missing title writes null
        // text and colour 0 to the subtitle.
        long titleDirtyFlags = dirtyFlags & 0xcL;
        if (titleDirtyFlags != 0L && title != null) {
            titleText = title.getText();
            titleColorValue = title.getColorValue();
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // The button is enabled only when its data has a link, but it stays visible whenever
            // the button object exists, so a button without a link shows as disabled.
            this.button.setEnabled(categoryTabButtonHasLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, categoryTabButtonTitleText);
            this.button.setTextColor(categoryTabButtonTitleColorValue);
            this.button.setVisibility(categoryTabButtonVisibility);
            ViewBindings.loadImage(this.image, categoryTabBannerImage, null, 0.0f, false, true);
            // Background tint is the only button property skipped when getBuildSdkInt() is below 21; the
            // properties set above are still applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Converts the packed colour int into a single-colour ColorStateList for the tint.
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(categoryTabButtonBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Listeners are attached only when the full-rebind bit is set, as it is after
            // construction. Item, title or router changes leave them in place.
            this.button.setOnClickListener(buttonClickListener);
            this.image.setOnClickListener(bannerClickListener);
        }
        if (titleDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleText);
            this.subtitleView.setTextColor(titleColorValue);
        }
    }
}

/*
 * Binds a whole membership page from one MemberShipDataModel. It sets the header and banner
 * images, the perks, plans, footer, testimonials and FAQ titles, and the visibility of each
 * section group and feed list. setData stores the model, sets bit 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under lock and walks the
 * model's nested objects with a null check at each step. It collects every value into locals, then
 * applies them all to the views in one block. setRouter only stores the router, and no binding
 * here reads it.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.membership.Faqs;
import com.lantetra.marche.core.network.models.membership.MemberFooter;
import com.lantetra.marche.core.network.models.membership.MemberPlans;
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel;
import com.lantetra.marche.core.network.models.membership.Perks;
import com.lantetra.marche.core.network.models.membership.Testimonials;
import com.lantetra.marche.core.router.Router;

public class MembershipPageItemBindingImpl extends MembershipPageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are placed by ID in slots 18 to 21. They go to the base class, but no
        // binding writes to them.
        sViewsWithIds.put(R.id.rv_testemonials_feed, 18);
        sViewsWithIds.put(R.id.ib_previous, 19);
        sViewsWithIds.put(R.id.ib_next, 20);
        sViewsWithIds.put(R.id.rv_faq, 21);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MembershipPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots, indexed 0 to 21; the private constructor casts each one to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setData(MemberShipDataModel Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // No dirty bit is set and no rebind is requested, so a new router alone does not schedule
        // a binding pass.
        this.router = router;
    }

    // execute the bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberShipDataModel data = this.data;
        int faqsVisibility = 0;
        String perksTitle = null;
        // 0x6 matches setData (0x2) or a full invalidate (0x4). Every view write below depends on
        // this one value, so a change anywhere in the model rewrites the whole page.
        long dataDirty = dirtyFlags & 0x6L;
        int plansVisibility;
        int extraFeedVisibility;
        int bannerVisibility;
        int testimonialsVisibility;
        int perksVisibility;
        int perksTitleVisibility;
        String testimonialsTitle;
        int planTitleColor;
        String planTitle;
        String footerSubtitle;
        String planDescription;
        int plansFeedVisibility;
        int planTitleVisibility;
        String footerTitle;
        String bannerImage;
        String faqsTitle;
        int headerVisibility;
        int planDescriptionVisibility;
        String testimonialsImage;
        String headerImage;
        int perksFeedVisibility;
        int footerVisibility;
        if (dataDirty != 0) {
            BannerWithTitle banner;
            BannerWithTitle header;
            Testimonials testimonials;
            Faqs faqs;
            Perks perks;
            MemberPlans plans;
            // With a null model, every child object is null and every visibility is 0. That is
            // View.VISIBLE, so all sections show with empty texts and no image URLs.
            if (data != null) {
                banner = data.getBanner();
                header = data.getHeader();
                testimonials = data.getTestimonials();
                faqs = data.getFaqs();
                perks = data.getPerks();
                faqsVisibility = data.getFaqsVisibility();
                plans = data.getPlans();
                plansVisibility = data.getPlansVisibility();
                extraFeedVisibility = data.getExtraFeedVisibility();
                bannerVisibility = data.getBannerVisibility();
                testimonialsVisibility = data.getTestimonialsVisibility();
                headerVisibility = data.getHeaderVisibility();
                perksVisibility = data.getPerksVisibility();
            } else {
                banner = null;
                header = null;
                testimonials = null;
                faqs = null;
                perks = null;
                plans = null;
                perksVisibility = 0;
                faqsVisibility = 0;
                plansVisibility = 0;
                extraFeedVisibility = 0;
                bannerVisibility = 0;
                testimonialsVisibility = 0;
                headerVisibility = 0;
            }
            // Each child read is guarded, so a missing banner or header passes a null image URL to
            // loadImage.
            bannerImage = banner != null ? banner.getImage() : null;
            headerImage = header != null ? header.getImage() : null;
            BannerWithTitle testimonialsBanner;
            if (testimonials != null) {
                testimonialsBanner = testimonials.getBanner();
                testimonialsTitle = testimonials.getTitle();
            } else {
                testimonialsTitle = null;
                testimonialsBanner = null;
            }
            faqsTitle = faqs != null ? faqs.getTitle() : null;
            // Perks supplies the title text and separate visibilities for its title and its feed
            // list.
            if (perks != null) {
                perksFeedVisibility = perks.getFeedVisibility();
                perksTitle = perks.getTitle();
                perksTitleVisibility = perks.getTitleVisibility();
            } else {
                perksTitle = null;
                perksTitleVisibility = 0;
                perksFeedVisibility = 0;
            }
            MemberFooter footer;
            Text planTitleText;
            // Plans carries its own title, description and footer, each with its own visibility.
            // footerVisibility is later applied to both footer text views.
            if (plans != null) {
                footer = plans.getFooter();
                planDescription = plans.getDescription();
                plansFeedVisibility = plans.getFeedVisibility();
                planTitleText = plans.getTitle();
                planDescriptionVisibility = plans.getDescriptionVisibility();
                planTitleVisibility = plans.getTitleVisibility();
                footerVisibility = plans.getFooterVisibility();
            } else {
                footer = null;
                planDescription = null;
                planTitleText = null;
                footerVisibility = 0;
                plansFeedVisibility = 0;
                planDescriptionVisibility = 0;
                planTitleVisibility = 0;
            }
            // testimonialsBanner is null when testimonials is null or when it has no banner; both
            // cases end in a null image.
            testimonialsImage = testimonialsBanner != null ? testimonialsBanner.getImage() : null;
            if (footer != null) {
                footerTitle = footer.getTitle();
                footerSubtitle = footer.getSubtitle();
            } else {
                footerSubtitle = null;
                footerTitle = null;
            }
            // A missing plan title gives color 0, and setTextColor(0) draws the text fully
            // transparent.
            if (planTitleText != null) {
                planTitle = planTitleText.getText();
                planTitleColor = planTitleText.getColorValue();
            } else {
                planTitle = null;
                planTitleColor = 0;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule. The apply block below
            // runs under the same dataDirty test, so they never reach a view.
            faqsTitle = null;
            planDescription = null;
            headerImage = null;
            bannerImage = null;
            testimonialsImage = null;
            footerTitle = null;
            footerSubtitle = null;
            planTitle = null;
            testimonialsTitle = null;
            perksVisibility = 0;
            headerVisibility = 0;
            perksFeedVisibility = 0;
            plansFeedVisibility = 0;
            planDescriptionVisibility = 0;
            perksTitleVisibility = 0;
            plansVisibility = 0;
            extraFeedVisibility = 0;
            bannerVisibility = 0;
            testimonialsVisibility = 0;
            planTitleColor = 0;
            planTitleVisibility = 0;
            footerVisibility = 0;
        }
        // batch finished
        if (dataDirty != 0) {
            // Visibility values go straight to setVisibility, so the model must supply
            // View.VISIBLE, INVISIBLE or GONE. The four groups follow the FAQ, perks, plans and
            // testimonials visibilities.
            this.group4.setVisibility(faqsVisibility);
            this.group2.setVisibility(perksVisibility);
            this.group3.setVisibility(plansVisibility);
            this.group1.setVisibility(testimonialsVisibility);
            this.imageView.setVisibility(headerVisibility);
            // Visibility is set before the load, and loadImage is still called when the header is
            // hidden.
            ViewBindings.loadImage(this.imageView, headerImage, null, 0.0F, false, false);
            this.imageView3.setVisibility(bannerVisibility);
            ViewBindings.loadImage(this.imageView3, bannerImage, null, 0.0F, false, false);
            // The testimonials banner image goes into button1, and the testimonials title goes
            // into textView10 further down.
            ViewBindings.loadImage(this.button1, testimonialsImage, null, 0.0F, false, false);
            // list4 follows the model's extra-feed visibility, which is separate from the perks
            // and plans feed visibilities.
            this.list2.setVisibility(perksFeedVisibility);
            this.list3.setVisibility(plansFeedVisibility);
            this.list4.setVisibility(extraFeedVisibility);
            TextViewBindingAdapter.setText(this.textView8, faqsTitle);
            TextViewBindingAdapter.setText(this.textView7, perksTitle);
            this.textView7.setVisibility(perksTitleVisibility);
            this.textView11.setVisibility(planDescriptionVisibility);
            TextViewBindingAdapter.setText(this.textView11, planDescription);
            TextViewBindingAdapter.setText(this.textView13, footerTitle);
            // The footer title and subtitle share one visibility, so they show or hide together.
            this.textView13.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.textView12, footerSubtitle);
            this.textView12.setVisibility(footerVisibility);
            this.textView9.setVisibility(planTitleVisibility);
            TextViewBindingAdapter.setText(this.textView9, planTitle);
            this.textView9.setTextColor(planTitleColor);
            TextViewBindingAdapter.setText(this.textView10, testimonialsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x4, which on its own satisfies the 0x6 mask, so
            // the next pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll trigger a
        // rebind; field changes never do.
        switch (localFieldId) {
        }
        return false;
    }

    private MembershipPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.ImageButton) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
        );
        // Eighteen of the 22 mapped views have their tags cleared before the first pass.
        this.rootView.setTag(null);
        this.group4.setTag(null);
        this.group2.setTag(null);
        this.group3.setTag(null);
        this.group1.setTag(null);
        this.imageView.setTag(null);
        this.imageView3.setTag(null);
        this.button1.setTag(null);
        this.list2.setTag(null);
        this.list4.setTag(null);
        this.list3.setTag(null);
        this.textView8.setTag(null);
        this.textView7.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView12.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4. The first pass then applies the whole
        // model, or its null defaults if setData has not been called.
        invalidateAll();
    }
}

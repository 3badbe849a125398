/*
 * Shows a HomePageItem's layout content in a video item row: button text, colors and enabled
 * state, title text and visibility, the banner image, scrim overlay color and visibility, and a
 * horizontal bias for two child views. Setters store a variable, OR in its dirty bit and request a
 * rebind; executeBindings takes and clears the flags under the lock and applies only the groups
 * whose bits are set. Clicks on the banner image and the button go to onItemClicked, which reads
 * mRouter and mHomePageItem at click time and routes the matching link. The video view is looked
 * up by id, but no value is bound to it here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class VideoItemBindingImpl extends VideoItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // vv_sb_content has no binding expression, so it is found by id and placed in slot 5; the
    // other five views are found by their binding tags in slots 0 to 4.
    sViewsWithIds.put(R.id.vv_sb_content, 5);
  }
  // callback 2: action button, callback 1: banner image
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means router changed, 0x2 item changed and 0x4 full rebind. Mask 0x6 drives the field
   * updates, while 0x4 alone also attaches the click listeners. The all-ones start value is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public VideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the bindings array size, covering slots 0 to 5 that the private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[2]
        , (CustomVideoView) bindings[5]
        );
    // Clearing the tags drops the binding tag strings that mapBindings used to find these views,
    // so the view tags are free afterwards.
    this.button.setTag(null);
    this.container.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    this.overlay.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the values onItemClicked switches on, so they must stay in step with its
    // case labels.
    this.mCallback1 = new ClickCallbackListener(this, 1);
    this.mCallback2 = new ClickCallbackListener(this, 2);
    // Runs after both callbacks are created, because the 0x4 pass in executeBindings attaches them
    // to the views.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 instead of OR-ing it drops 0x1 and 0x2, which loses nothing because 0x4
      // alone drives both the field updates and the listener setup.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setHomePageItem(@Nullable HomePageItem homePageItem) {
    this.mHomePageItem = homePageItem;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0x6, so the next executeBindings recomputes every item-driven
      // view property but does not reattach the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setRouter(@Nullable Router router) {
    this.mRouter = router;
    synchronized(this) {
      // Bit 0x1 is outside both masks that executeBindings tests (0x6 and 0x4), so a router change
      // updates no view; later clicks simply read the new mRouter.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public final void onItemClicked(int id, View root) {
      // Id 1 is the banner image and id 2 is the action button; any other id is ignored.
      switch(id) {
        case 1: {
          Router router = VideoItemBindingImpl.this.mRouter;
          HomePageItem homePageItem = VideoItemBindingImpl.this.mHomePageItem;
          // If the router, the item, its layout content or the banner is null, the click does
          // nothing.
          if (router != null && homePageItem != null) {
            // read homePageItem.layoutContent
            LayoutContent homePageItemLayoutContent = homePageItem.getLayoutContent();
            if (homePageItemLayoutContent != null) {
              // read homePageItem.layoutContent.banner
              BannerWithTitle homePageItemLayoutContentBanner = homePageItemLayoutContent.getBanner();
              if (homePageItemLayoutContentBanner != null) {
                router.route(homePageItemLayoutContentBanner.getLink());
              }
            }
          }
          break;
        }
        case 2: {
          Router router = VideoItemBindingImpl.this.mRouter;
          HomePageItem homePageItem = VideoItemBindingImpl.this.mHomePageItem;
          // As with the banner, any null link in the chain from router to button turns the click
          // into a no-op.
          if (router != null && homePageItem != null) {
            // read homePageItem.layoutContent
            LayoutContent homePageItemLayoutContent = homePageItem.getLayoutContent();
            if (homePageItemLayoutContent != null) {
              // read homePageItem.layoutContent.button
              PrimaryButton homePageItemLayoutContentButton = homePageItemLayoutContent.getButton();
              if (homePageItemLayoutContentButton != null) {
                router.route(homePageItemLayoutContentButton.getLink());
              }
            }
          }
          break;
        }
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means a setter called while the views are
      // being updated sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomePageItem homePageItem = this.mHomePageItem;
    // These defaults apply when the item or any object between it and a value is null: visibility
    // 0 (View.VISIBLE), null text, color 0 and a disabled button.
    int homePageItemLayoutContentButtonVisibility = 0;
    java.lang.String homePageItemLayoutContentButtonTitleText = null;
    int homePageItemLayoutContentButtonTitleColorValue = 0;
    int homePageItemLayoutContentButtonBackgroundColor = 0;
    boolean homePageItemLayoutContentButtonHasLink = false;
    kotlin.Pair<Float, Float> homePageItemLayoutContentAlignmentBias = null;
    java.lang.String homePageItemLayoutContentBannerImage = null;
    java.lang.String homePageItemLayoutContentTitleText = null;
    int homePageItemLayoutContentTitleVisibility = 0;
    int homePageItemLayoutContentTitleColorValue = 0;
    int homePageItemLayoutContentBannerScrimColor = 0;
    int homePageItemLayoutContentBannerScrimVisibility = 0;

    // Example: flags 0x5 (router changed plus full rebind) give 0x5 & 0x6 = 0x4, which is nonzero,
    // so the block runs; flags of just 0x1 give 0 and skip it.
    if ((dirtyFlags & 0x6L) != 0) {
      LayoutContent homePageItemLayoutContent = null;
      Text homePageItemLayoutContentTitle = null;
      BannerWithTitle homePageItemLayoutContentBanner = null;
      PrimaryButton homePageItemLayoutContentButton = null;
      Scrim homePageItemLayoutContentBannerScrim = null;
      Text homePageItemLayoutContentButtonTitle = null;

      // Each step reads the next object only when the one before it is non-null, so a missing link
      // leaves every value below it at its default.
      if (homePageItem != null) {
        // read homePageItem.layoutContent
        homePageItemLayoutContent = homePageItem.getLayoutContent();
      }

      if (homePageItemLayoutContent != null) {
        // read homePageItem.layoutContent.title
        homePageItemLayoutContentTitle = homePageItemLayoutContent.getTitle();
        // read homePageItem.layoutContent.alignmentBias
        homePageItemLayoutContentAlignmentBias = homePageItemLayoutContent.getAlignmentBias();
        // read homePageItem.layoutContent.banner
        homePageItemLayoutContentBanner = homePageItemLayoutContent.getBanner();
        // read homePageItem.layoutContent.title.visibility
        homePageItemLayoutContentTitleVisibility = homePageItemLayoutContent.getTitleVisibility();
        // read homePageItem.layoutContent.button
        homePageItemLayoutContentButton = homePageItemLayoutContent.getButton();
        // read homePageItem.layoutContent.button.visibility
        homePageItemLayoutContentButtonVisibility = homePageItemLayoutContent.getButtonVisibility();
      }

      if (homePageItemLayoutContentTitle != null) {
        // read homePageItem.layoutContent.title.colorValue
        homePageItemLayoutContentTitleColorValue = homePageItemLayoutContentTitle.getColorValue();
        // read homePageItem.layoutContent.title.text
        homePageItemLayoutContentTitleText = homePageItemLayoutContentTitle.getText();
      }

      if (homePageItemLayoutContentBanner != null) {
        // read homePageItem.layoutContent.banner.image
        homePageItemLayoutContentBannerImage = homePageItemLayoutContentBanner.getImage();
        // read homePageItem.layoutContent.banner.scrimVisibility
        homePageItemLayoutContentBannerScrimVisibility = homePageItemLayoutContentBanner.getScrimVisibility();
        // read homePageItem.layoutContent.banner.scrim
        homePageItemLayoutContentBannerScrim = homePageItemLayoutContentBanner.getScrim();
      }

      if (homePageItemLayoutContentButton != null) {
        // read homePageItem.layoutContent.button.title
        homePageItemLayoutContentButtonTitle = homePageItemLayoutContentButton.getTitle();
        // read homePageItem.layoutContent.button.hasLink
        homePageItemLayoutContentButtonHasLink = homePageItemLayoutContentButton.hasLink();
        // read homePageItem.layoutContent.button.backgroundColor
        homePageItemLayoutContentButtonBackgroundColor = homePageItemLayoutContentButton.getBackgroundColor();
      }

      if (homePageItemLayoutContentBannerScrim != null) {
        // read homePageItem.layoutContent.banner.scrim.color
        homePageItemLayoutContentBannerScrimColor = homePageItemLayoutContentBannerScrim.getColor();
      }

      if (homePageItemLayoutContentButtonTitle != null) {
        // read homePageItem.layoutContent.button.title.text
        homePageItemLayoutContentButtonTitleText = homePageItemLayoutContentButtonTitle.getText();
        // read homePageItem.layoutContent.button.title.colorValue
        homePageItemLayoutContentButtonTitleColorValue = homePageItemLayoutContentButtonTitle.getColorValue();
      }
    }
    // Uses the same mask as the block above, so the values applied here are always the ones just
    // computed in this pass.
    if ((dirtyFlags & 0x6L) != 0) {
      this.button.setVisibility(homePageItemLayoutContentButtonVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, homePageItemLayoutContentButtonTitleText);
      this.button.setTextColor(homePageItemLayoutContentButtonTitleColorValue);
      ViewBindings.setBackgroundTint(this.button, homePageItemLayoutContentButtonBackgroundColor);
      // The button is enabled only when its model has a link, which is the same link a click on it
      // would route.
      this.button.setEnabled(homePageItemLayoutContentButtonHasLink);
      // Passes the layout content's alignment bias along with the ids of the action button and the
      // title, so ViewBindings can apply it to those two children of the container.
      ViewBindings.applyHorizontalBias(this.container, homePageItemLayoutContentAlignmentBias, R.id.b_action, R.id.tv_title);
      ViewBindings.loadImage(this.image, homePageItemLayoutContentBannerImage, null, 0.0f, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, homePageItemLayoutContentTitleText);
      this.title.setVisibility(homePageItemLayoutContentTitleVisibility);
      this.title.setTextColor(homePageItemLayoutContentTitleColorValue);
      // When there is no scrim, the color stays 0, and convertColorToDrawable turns that into a
      // transparent ColorDrawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlay,
          androidx.databinding.adapters.Converters.convertColorToDrawable(homePageItemLayoutContentBannerScrimColor));
      this.overlay.setVisibility(homePageItemLayoutContentBannerScrimVisibility);
    }
    // Listeners are attached only on a full rebind; because the callback objects are final, later
    // item rebinds have no need to reattach them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(mCallback2);
      this.image.setOnClickListener(mCallback1);
    }
  }
}

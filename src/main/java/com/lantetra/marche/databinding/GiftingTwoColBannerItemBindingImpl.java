/*
 * Binds a HomePageItem's layout content (title, subtitle, button and banner) to a row with two
 * text views, a button, an image, a video view and a tappable column, and routes taps through a
 * Router. setHomePageItem and setRouter store their value, set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits, walks from homePageItem through layoutContent to
 * each part with a null check at every level, and writes text, colors, visibilities, background
 * and image. Click listeners are attached only when a full invalidation is pending. onItemClicked
 * reads the router and item at tap time.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class GiftingTwoColBannerItemBindingImpl extends GiftingTwoColBannerItemBinding implements ClickCallbackListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // v_visible, v_divider and rv_icons have ids but no binding expressions. They take slots 7,
      // 8 and 9 after the tagged views in slots 0 to 6, matching the size 10 given to mapBindings.
      sViewsWithIds.put(R.id.v_visible, 7);
      sViewsWithIds.put(R.id.v_divider, 8);
      sViewsWithIds.put(R.id.rv_icons, 9);
  }

  /**
   * This listener is created with id 1 and attached to leftColumn, so tapping the column routes
   * the banner's link.
   */
  @Nullable
  private final View.OnClickListener leftColumnClickListener;
  /**
   * This listener is created with id 2 and attached to the button, so tapping it routes the
   * button's link.
   */
  @Nullable
  private final View.OnClickListener buttonClickListener;

  public GiftingTwoColBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public void setHomePageItem(@Nullable HomePageItem homePageItem) {
    this.homePageItem = homePageItem;
    synchronized(this) {
        // Bit 0x2 means the content changed, and the next pass refreshes every view.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setRouter(@Nullable Router router) {
    this.router = router;
    synchronized(this) {
        // Bit 0x1 alone changes no view, since 0x1 & 0x6 == 0. The new router is used on the next
        // tap.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public final void onItemClicked(int idx, View view2) {
      switch(idx){
          // The tap is skipped when the router, the item, its layout content or the banner is
          // null.
          case 1:
              Router router = this.router;
              HomePageItem homePageItem = this.homePageItem;

              if(router!=null && homePageItem!=null){
                  LayoutContent layoutContent = homePageItem.getLayoutContent();
                  if(layoutContent!=null) {
                      BannerWithTitle btn = layoutContent.getBanner();
                      if(btn!=null){
                          router.route(btn.getLink());
                      }
                  }
              }
              break;
          case 2:
              // Case 2 reuses the variables declared in case 1, because both cases share one
              // switch scope, so it reassigns them before use.
              router = this.router;
              homePageItem = this.homePageItem;

              if(router!=null && homePageItem!=null){
                  LayoutContent layoutContent = homePageItem.getLayoutContent();
                  if(layoutContent!=null) {
                      // The button's link is routed here, not the banner's, and nothing happens
                      // without a button.
                      PrimaryButton btn = layoutContent.getButton();
                      if(btn!=null){
                          router.route(btn.getLink());
                      }
                  }
              }
              break;
          default:
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Clearing under the lock means a setter called during the pass sets its bit again and
        // triggers another pass.
        this.dirtyFlags = 0;
    }
    HomePageItem homePageItem = this.homePageItem;
    int layoutContentTitleColorValue = 0;
    Text textTitle = null;
    LayoutContent layoutContent = null;
    Text textSubtitle = null;
    Text buttonTitle = null;
    String stringTitleText = null;
    int layoutContentButtonVisibility = 0;
    String buttonTitleText = null;
    int layoutContentSubtitleVisibility = 0;
    int layoutContentTitleVisibility = 0;
    String stringSubtitleText = null;
    PrimaryButton button = null;
    BannerWithTitle title = null;
    String bannerBackground = null;
    int buttonTitleColorValue = 0;
    boolean buttonHasLink = false;
    int bannerVideoVisibility = 0;
    int stringSubtitleColorValue = 0;
    String bannerImage = null;

    // invalidateAll leaves 0x4, and 0x4 & 0x6 != 0, so the content is read even before any item is
    // set. In that case every value keeps its default.
    if ((dirtyFlags & 0x6L) != 0) {
        if(homePageItem != null) {
            // read homePageItem.layoutContent
            layoutContent = homePageItem.getLayoutContent();
        }

        // The locals button and bannerImage share names with views, so the writes below use this.
        // to reach the views.
        if (layoutContent != null) {
            // read homePageItem.layoutContent.subtitle
            textSubtitle = layoutContent.getSubtitle();
            // read homePageItem.layoutContent.button
            button = layoutContent.getButton();
            // read homePageItem.layoutContent.buttonVisibility
            layoutContentButtonVisibility = layoutContent.getButtonVisibility();
            // read homePageItem.layoutContent.subtitleVisibility
            layoutContentSubtitleVisibility = layoutContent.getSubtitleVisibility();
            // read homePageItem.layoutContent.title
            textTitle = layoutContent.getTitle();
            // read homePageItem.layoutContent.banner
            title = layoutContent.getBanner();
            // read homePageItem.layoutContent.titleVisibility
            layoutContentTitleVisibility = layoutContent.getTitleVisibility();
        }

        if (textSubtitle != null) {
            // read homePageItem.layoutContent.subtitle.text
            stringSubtitleText = textSubtitle.getText();
            // read homePageItem.layoutContent.subtitle.colorValue
            stringSubtitleColorValue = textSubtitle.getColorValue();
        }
        // buttonHasLink starts false, so a missing button leaves the button disabled.
        if (button != null) {
            // read homePageItem.layoutContent.button.hasLink()
            buttonHasLink = button.hasLink();
            // read homePageItem.layoutContent.button.title
            buttonTitle = button.getTitle();
        }
        if (textTitle != null) {
            // read homePageItem.layoutContent.title.text
            stringTitleText = textTitle.getText();
            // read homePageItem.layoutContent.title.colorValue
            layoutContentTitleColorValue = textTitle.getColorValue();
        }
        if (title != null) {
            // read homePageItem.layoutContent.banner.background
            bannerBackground = title.getBackground();
            // read homePageItem.layoutContent.banner.image
            bannerImage = title.getImage();
            // read homePageItem.layoutContent.banner.videoVisibility
            bannerVideoVisibility = title.getVideoVisibility();
        }

        if (buttonTitle != null) {
            // read homePageItem.layoutContent.button.title.text
            buttonTitleText = buttonTitle.getText();
            // read homePageItem.layoutContent.button.title.colorValue
            buttonTitleColorValue = buttonTitle.getColorValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The button is enabled only when it has a link. Its icon tint follows the title color, so
        // text and icon both get color 0 (transparent) when the title is missing.
        this.button.setEnabled(buttonHasLink);
        TextViewBindingAdapter.setText(this.button, buttonTitleText);
        this.button.setTextColor(buttonTitleColorValue);
        this.button.setVisibility(layoutContentButtonVisibility);
        this.button.setIconTint(Converters.convertColorToColorStateList(buttonTitleColorValue));
        // The background comes from the banner's background string and the image from its image
        // URL; both are null when the banner is missing.
        ViewBindings.setBackgroundColorHex(this.container, bannerBackground);
        ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0f, false, false);
        TextViewBindingAdapter.setText(this.subtitleView, stringSubtitleText);
        this.subtitleView.setTextColor(stringSubtitleColorValue);
        this.subtitleView.setVisibility(layoutContentSubtitleVisibility);
        TextViewBindingAdapter.setText(this.titleView, stringTitleText);
        this.titleView.setTextColor(layoutContentTitleColorValue);
        this.titleView.setVisibility(layoutContentTitleVisibility);
        // The video view's visibility comes from the banner and is set independently of the image.
        this.vvSbContent.setVisibility(bannerVideoVisibility);
    }
    // The listeners use no model data, so they are set only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        this.button.setOnClickListener(buttonClickListener);
        this.leftColumn.setOnClickListener(leftColumnClickListener);
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
      return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces pending bits with 0x4, which falls inside both masks in
            // executeBindings, so one pass redoes every view and listener.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    private GiftingTwoColBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no observable local fields. Slots 0 to 6 are the tagged views and slots 7 to
        // 9 the id-only views from sViewsWithIds.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6], (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2], (RecyclerView) bindings[9]
            , (TextView) bindings[5], (TextView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[8]
            , (View) bindings[7]
            , (CustomVideoView) bindings[1]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.bannerImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.leftColumn.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so they exist when the requested pass
        // attaches them.
        leftColumnClickListener = new ClickCallbackListener(this, 1);
        buttonClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }
}

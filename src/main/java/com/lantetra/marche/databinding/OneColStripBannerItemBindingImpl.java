/*
 * Binds a HomePageItem's layout content onto a strip banner with an image, a scrim view, a title,
 * a subtitle and a MaterialButton, and routes taps through a Router. Setters record the model and
 * a dirty bit, then request a rebind. executeBindings drains the bits and, when the item or a full
 * invalidation is pending, rebuilds every view value from item.getLayoutContent(). Taps on the
 * container and on the button call onItemClicked, which reads the current router and item at that
 * moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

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
import com.google.android.material.button.MaterialButton;

public class OneColStripBannerItemBindingImpl
  extends OneColStripBannerItemBinding
  implements ClickCallbackListener.ClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The three guidelines carry no bound values, so they are located by resource id into slots 6 to
   * 8 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Bit 1: router, bit 2: item, bit 4: invalidate all
  private long mDirtyFlags = -1L;
  private final View.OnClickListener bannerClickListener;
  private final View.OnClickListener buttonClickListener;
  
  static
  {
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.guideline_right, 7);
    sViewsWithIds.put(R.id.guideline_bottom, 8);
  }
  
  public OneColStripBannerItemBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    // mapBindings fills 9 slots: 0 to 5 are tagged views and 6 to 8 are the guidelines registered
    // above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setItem(HomePageItem item)
  {
    this.item = item;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(68);
    // A router change sets bit 1, which no mask in executeBindings tests, so only the next tap
    // sees the new router.
    super.requestRebind();
  }
  
  @Override
  public void setRouter(Router router)
  {
    this.router = router;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClicked(int sourceId, View view)
  {
    if (sourceId != 1)
    {
      if (sourceId == 2)
      {
        Router router = this.router;
        HomePageItem item = this.item;
        if (router != null && item != null)
        {
          LayoutContent content = item.getLayoutContent();
          if (content != null)
          {
            PrimaryButton button = content.getButton();
            if (button != null)
            {
              router.route(button.getLink());
            }
          }
        }
      }
    }
    else
    {
      Router router = this.router;
      HomePageItem item = this.item;
      if (router != null && item != null)
      {
        LayoutContent content = item.getLayoutContent();
        if (content != null)
        {
          BannerWithTitle banner = content.getBanner();
          if (banner != null)
          {
            router.route(banner.getLink());
          }
        }
      }
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Copying and zeroing the flags in one locked step lets a setter that runs during this pass
      // queue another rebind rather than lose its change.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    HomePageItem item = this.item;
    boolean buttonEnabled = false;
    // The mask 6 selects an item change (2) or a full invalidation (4). After the constructor the
    // flags are 4, so 4 & 6 = 4 and the content is bound.
    long itemChanged = 6L & dirtyFlags;
    int subtitleVisibility = 0;
    int titleVisibility = 0;
    int titleColor = 0;
    int buttonBackgroundColor = 0;
    int scrimColor = 0;
    String titleText = null;
    String subtitleText = null;
    String buttonText = null;
    int subtitleColor = 0;
    String image = null;
    int scrimVisibility = 0;
    int buttonVisibility = 0;
    int buttonTextColor = 0;
    if (itemChanged != 0L)
    {
      // A null item or null content leaves every value at its default: visibility 0
      // (View.VISIBLE), color 0 (transparent) and null text and image.
      LayoutContent content = null;
      if (item != null)
      {
        content = item.getLayoutContent();
      }
      Text titleModel = null;
      Text subtitleModel = null;
      BannerWithTitle banner = null;
      PrimaryButton button = null;
      if (content != null)
      {
        titleModel = content.getTitle();
        subtitleModel = content.getSubtitle();
        subtitleVisibility = content.getSubtitleVisibility();
        banner = content.getBanner();
        titleVisibility = content.getTitleVisibility();
        button = content.getButton();
        buttonVisibility = content.getButtonVisibility();
      }
      if (titleModel != null)
      {
        titleColor = titleModel.getColorValue();
        titleText = titleModel.getText();
      }
      if (subtitleModel != null)
      {
        subtitleColor = subtitleModel.getColorValue();
        subtitleText = subtitleModel.getText();
      }
      Scrim scrim = null;
      if (banner != null)
      {
        image = banner.getImage();
        scrimVisibility = banner.getScrimVisibility();
        scrim = banner.getScrim();
      }
      Text buttonModel = null;
      if (button != null)
      {
        buttonModel = button.getTitle();
        // The button is enabled only when its model reports a link, so a button without a link
        // shows but cannot be clicked.
        buttonEnabled = button.hasLink();
        buttonBackgroundColor = button.getBackgroundColor();
      }
      // A banner without a scrim gives color 0, so the scrim view draws a transparent background
      // while still following the banner's scrim visibility.
      scrimColor = scrim != null ? scrim.getColor() : 0;
      if (buttonModel != null)
      {
        buttonText = buttonModel.getText();
        buttonTextColor = buttonModel.getColorValue();
      }
    }
    if (itemChanged != 0L)
    {
      // The view named subtitle is the MaterialButton and shows the button's text, color and icon
      // tint. tvTitle takes the title model and tvSubtitle takes the subtitle model.
      this.button.setEnabled(buttonEnabled);
      TextViewBindingAdapter.setText(this.button, buttonText);
      this.button.setTextColor(buttonTextColor);
      this.button.setVisibility(buttonVisibility);
      ViewBindings.setBackgroundTint(this.button, buttonBackgroundColor);
      // The icon tint reuses the button's text color, so the icon and the label always match.
      this.button.setIconTint(Converters.convertColorToColorStateList(buttonTextColor));
      ViewBindings.loadImage(this.image, image, null, 0.0F, false, false);
      TextViewBindingAdapter.setText(this.title, titleText);
      this.title.setTextColor(titleColor);
      this.title.setVisibility(titleVisibility);
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      this.subtitle.setTextColor(subtitleColor);
      this.subtitle.setVisibility(subtitleVisibility);
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(scrimColor));
      this.divider.setVisibility(scrimVisibility);
    }
    // Listeners are attached once, on full invalidation; later item changes keep them because they
    // read fields at tap time.
    if ((dirtyFlags & 4L) != 0L)
    {
      this.button.setOnClickListener(this.buttonClickListener);
      this.container.setOnClickListener(this.bannerClickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, whether router, item or full invalidation, counts as pending.
      if (this.mDirtyFlags == 0L)
      {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  private OneColStripBannerItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Slots are passed in the parent constructor's order, not index order. For example, slot 5 is
    // the MaterialButton and slots 6, 8 and 7 are the guidelines in that sequence.
    super(bindingComponent, view, 0, (MaterialButton)bindings[5], (ConstraintLayout)bindings[0], (Guideline)bindings[6], (Guideline)bindings[8], (Guideline)bindings[7], (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (View)bindings[2]);
    this.button.setTag(null);
    this.container.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.divider.setTag(null);
    setRootTag(view);
    // The listeners are built before invalidateAll, so the first pass, which attaches them on bit
    // 4, finds both final fields already set.
    this.bannerClickListener = new ClickCallbackListener(this, 1);
    this.buttonClickListener = new ClickCallbackListener(this, 2);
    invalidateAll();
  }
}

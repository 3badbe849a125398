/*
 * Holds a single-column stripe banner's container, four guidelines, an image and a
 * CustomVideoView, with bindable banner, title and router values. This class offers no getters and
 * no static bind methods, so values go in only through its three abstract setters, which a
 * subclass implements.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.BannerWithLayout;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class OneColMediumStripeBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final Guideline guidelineEnd;

  public final Guideline guidelineBottom;

  public final ImageView thumbnail;

  public final CustomVideoView vvSbContent;

  @Bindable
  protected BannerWithLayout banner;

  /**
   * No setter carries this field's name; setAspectRatio is the setter whose parameter is named
   * title.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Router router;

  /**
   * The parameter names differ from the field names: rootLayout is stored as container,
   * bannerImage as thumbnail and bannerVideo as vvSbContent. A caller matching fields to layout
   * views must use this mapping.
   */
  protected OneColMediumStripeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineEnd, Guideline guidelineBottom, ImageView bannerImage,
      CustomVideoView bannerVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = rootLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.thumbnail = bannerImage;
    this.vvSbContent = bannerVideo;
  }

  public abstract void setBanner(@Nullable BannerWithLayout banner);

  /**
   * Its parameter is named title, which matches the bindable title field rather than the method
   * name.
   */
  public abstract void setAspectRatio(@Nullable String title);

  public abstract void setRouter(@Nullable Router router);
}

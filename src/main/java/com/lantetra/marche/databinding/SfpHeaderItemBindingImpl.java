/*
 * Binds a support page's header: text, color and visibility values from a SupportPageDataModel go
 * to three text views, and its linked subscript becomes link text that uses the router. Setters
 * set bits 4 and 2 and request a rebind. executeBindings() recomputes the plain text only for
 * page-data or full rebinds, but rebuilds the link text on router changes too. An included app_bar
 * binding sits at the root and is run, checked and invalidated along with this one.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.helpcenter.TextWithHyperLink;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.support.model.SupportPageDataModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class SfpHeaderItemBindingImpl
  extends SfpHeaderItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds;
  // Bit 2: router, bit 4: page data, bit 8: invalidate all
  private long mDirtyFlags = -1L;
  
  static
  {
    // The app_bar layout is included in the root view (slot 0) and its binding fills slot 4; the
    // text views in slots 1 to 3 come from binding tags.
    sIncludes.setIncludes(0, new String[] { "app_bar" }, new int[] { 4 }, new int[] { R.layout.app_bar });
    sViewsWithIds = null;
  }
  
  public SfpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setSupportItem(SupportPageDataModel pageData)
  {
    this.supportItem = pageData;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  
  @Override
  public void setRouter(Router router)
  {
    this.router = router;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Router router = this.router;
    SupportPageDataModel pageData = this.supportItem;
    int subscriptVisibility = 0;
    int textColor = 0;
    int textVisibility = 0;
    String text = null;
    String subtitle = null;
    String subscriptText = null;
    List hyperlinks = null;
    // Mask 0xe is router, page data or full rebind, the changes that affect the link text.
    long linksChanged = 0xeL & dirtyFlags;
    if (linksChanged != 0L)
    {
      // Mask 0xc skips the plain fields on a router-only change: flags 0x2 give 0x2 & 0xc = 0, yet
      // the subscript and its hyperlinks below are still read from the page data.
      if ((dirtyFlags & 0xcL) != 0L)
      {
        Text textModel = null;
        if (pageData != null)
        {
          subscriptVisibility = pageData.getSubscriptV2Visibility();
          textVisibility = pageData.getSubtitleVisibility();
          subtitle = pageData.getText();
          textModel = pageData.getSubtitle();
        }
        // The subtitle model's text and color feed titleText, while pageData.getText() feeds
        // subtitleText; a missing model leaves null text and color 0.
        if (textModel != null)
        {
          text = textModel.getText();
          textColor = textModel.getColorValue();
        }
      }
      TextWithHyperLink link = null;
      if (pageData != null)
      {
        link = pageData.getSubscriptV2();
      }
      if (link != null)
      {
        subscriptText = link.getText();
        hyperlinks = link.getHyperlinks();
      }
    }
    if ((dirtyFlags & 0xcL) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, text);
      this.titleText.setTextColor(textColor);
      this.titleText.setVisibility(textVisibility);
      TextViewBindingAdapter.setText(this.actionText, subscriptText);
      this.actionText.setVisibility(subscriptVisibility);
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if (linksChanged != 0L)
    {
      // Runs after the plain setText() above, so on a page-data pass actionText gets both calls in
      // that order.
      ViewBindings.setTextWithLinks(this.actionText, subscriptText, hyperlinks, router);
    }
    // The included app bar is brought up to date on every pass.
    ViewDataBinding.executeBindingsOn(this.headerContainer);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
      {
        return true;
      }
    }
    if (this.headerContainer.hasPendingBindings())
    {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
    }
    this.headerContainer.invalidateAll();
    requestRebind();
  }
  
  private SfpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 1, (AppBarBinding)bindings[4], (ConstraintLayout)bindings[0], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (TextView)bindings[1]);
    // Registering the app bar as a contained binding sends its rebind requests through this
    // binding.
    setContainedBinding(this.headerContainer);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.actionText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}

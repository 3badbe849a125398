/*
 * Binds a coupon content item to a block with a title and a list, where the title text and its
 * color come from the coupon's header. setCoupon sets bit 0x2 and invalidateAll sets 0x4.
 * executeBindings clears the bits under a lock and updates the title when either bit is set. A
 * router can be set but is only stored, without a rebind. The list has no binding expression and
 * is only located by id.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.CouponContentItem;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader;
import com.lantetra.marche.core.router.Router;

public class OfferContentItemBindingImpl
  extends OfferContentItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Bit 2: coupon, bit 4: invalidate all
  private long mDirtyFlags = -1L;
  
  static
  {
    // Puts the list at slot 2 of the three-slot array, found by id because nothing is bound to it.
    sViewsWithIds.put(R.id.rv_offer_content, 2);
  }
  
  public OfferContentItemBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setCoupon(CouponContentItem coupon)
  {
    this.couponContent = coupon;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  
  @Override
  public void setRouter(Router router)
  {
    // Sets no dirty bit and requests no rebind, so setting only the router never refreshes the
    // title.
    this.router = router;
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
    CouponContentItem coupon = this.couponContent;
    String title = null;
    long couponChanged = dirtyFlags & 6L;
    int titleColor = 0;
    // Walks from the coupon to its header and then to the title, stopping at the first null. For
    // example, a coupon with no header gives a null title and color 0, which is a fully
    // transparent ARGB value.
    if (couponChanged != 0L)
    {
      CouponsHeader header = null;
      if (coupon != null)
      {
        header = coupon.getHeader();
      }
      Text titleText = null;
      if (header != null)
      {
        titleText = header.getTitle();
      }
      if (titleText != null)
      {
        titleColor = titleText.getColorValue();
        title = titleText.getText();
      }
    }
    if (couponChanged != 0L)
    {
      TextViewBindingAdapter.setText(this.title, title);
      this.title.setTextColor(titleColor);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
  
  private OfferContentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (ConstraintLayout)bindings[0], (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.container.setTag(null);
    this.title.setTag(null);
    setRootTag(view);
    // Sets 0x4, so the first executeBindings writes the title even before any coupon is given.
    invalidateAll();
  }
}

/*
 * Binds the manage-address page: a RecyclerView found by id, and an add button whose label comes
 * from a Clickable and whose tap routes to that Clickable's link through a Router. Setters mark
 * bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the
 * lock, attaches the click listener only on a full rebind, and sets the label when the clickable
 * changed or a full rebind is pending.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class ManageAddressPageBindingImpl
  extends ManageAddressPageBinding
  implements ClickCallbackListener.ClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Bit 1: router, bit 2: clickable, bit 4: invalidate all
  private long mDirtyFlags = -1L;
  /**
   * The root layout is held here rather than in the base class, and it is used only to clear its
   * tag.
   */
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener clickListener;
  
  static
  {
    // The list goes to slot 2. The button (slot 1) and the root (slot 0) are found through binding
    // tags, which makes 3 slots in all.
    sViewsWithIds.put(R.id.rv_map_addresses, 2);
  }
  
  public ManageAddressPageBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setClickable(Clickable clickable)
  {
    this.clickable = clickable;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  @Override
  public void setRouter(Router router)
  {
    this.router = router;
    synchronized (this)
    {
      // Bit 1 is outside both masks 4 and 6, so a new router is picked up only by onItemClicked.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClicked(int sourceId, View view)
  {
    Router router = this.router;
    Clickable clickable = this.clickable;
    if (router != null && clickable != null)
    {
      router.route(clickable.getLink());
    }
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
    Clickable clickable = this.clickable;
    long clickableChanged = 6L & dirtyFlags;
    // For example, setClickable(null) leaves dirtyFlags at 2, so clickableChanged is 2, text is
    // null and the button label is cleared.
    String text = clickableChanged != 0L && clickable != null ? clickable.getText() : null;
    if ((dirtyFlags & 4L) != 0L)
    {
      this.addButton.setOnClickListener(this.clickListener);
    }
    if (clickableChanged != 0L)
    {
      TextViewBindingAdapter.setText(this.addButton, text);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // This is the inverted form of the other bindings' check and gives the same answer: any set
      // bit means work is pending.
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
  
  private ManageAddressPageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (MaterialButton)bindings[1], (RecyclerView)bindings[2]);
    this.addButton.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Created before invalidateAll, so the listener is non-null when the full rebind attaches it.
    this.clickListener = new ClickCallbackListener(this, 1);
    invalidateAll();
  }
}

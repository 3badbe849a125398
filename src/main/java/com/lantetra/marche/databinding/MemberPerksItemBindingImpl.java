/*
 * Fills a member-perk row from a MemberPerksFeed: avatar image, background color, two texts and a
 * text color. A tap on the row is sent to the Router with the feed's link. Each setter stores its
 * variable, sets its dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the object lock and writes only what those bits cover. The router is read only in
 * onItemClicked, when the row is tapped.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.membership.MemberPerksFeed;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberPerksItemBindingImpl extends MemberPerksItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // listeners
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bits: 0x1 router, 0x2 feed, 0x4 full invalidate. The value starts at -1, all bits set, until
   * the constructor's invalidateAll replaces it with 0x4.
   */
  private long dirtyFlags = -1;
  public MemberPerksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MemberPerksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.avatarView.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    // Source id 1 comes back as sourceId in onItemClicked. The listener is attached to the root
    // during a pass where bit 0x4 is set.
    this.clickListener = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 69 and 108 are the ids the setters pass to notifyPropertyChanged. Any other id returns
    // false, telling the caller this layout has no such variable.
    if (69 == variableId) {
      setMemberPerksFeed((MemberPerksFeed) variable);
    } else if (108 == variableId) {
      setRouter((Router) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setMemberPerksFeed(@Nullable MemberPerksFeed MemberPerksFeed) {
    this.mMemberPerksFeed = MemberPerksFeed;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setRouter(@Nullable Router router) {
    this.mRouter = router;
    synchronized(this) {
      // A router change touches no view, so bit 0x1 is outside both masks in executeBindings; the
      // new router is only seen on the next tap.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs while views are being written
      // sets fresh bits and causes another pass, and its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MemberPerksFeed memberPerksFeed = this.mMemberPerksFeed;
    java.lang.String memberPerksFeedDescription = null;
    java.lang.String memberPerksFeedImage = null;
    Text memberPerksFeedTitle = null;
    java.lang.String descriptionText = null;
    int descriptionColorValue = 0;
    int memberPerksFeedBackgroundColor = 0;
    // 0x6 matches a feed change (0x2) or a full invalidate (0x4). A router-only change, 0x1, skips
    // every view write.
    if ((dirtyFlags & 0x6L) != 0) {



      if (memberPerksFeed != null) {
        // read memberPerksFeed.description
        memberPerksFeedDescription = memberPerksFeed.getDescription();
        // read memberPerksFeed.image
        memberPerksFeedImage = memberPerksFeed.getImage();
        // read memberPerksFeed.title
        memberPerksFeedTitle = memberPerksFeed.getTitle();
        // read memberPerksFeed.backgroundColor
        memberPerksFeedBackgroundColor = memberPerksFeed.getBackgroundColor();
      }


      // With a null feed or a null title, the defaults stay: null text and color 0, which
      // setTextColor draws fully transparent.
      if (memberPerksFeedTitle != null) {
        // read memberPerksFeed.title.text
        descriptionText = memberPerksFeedTitle.getText();
        // read memberPerksFeed.title.colorValue
        descriptionColorValue = memberPerksFeedTitle.getColorValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindings.loadImage(this.avatarView, memberPerksFeedImage, null, 0.0f, false, false);
      // A missing feed gives color 0, which becomes a transparent ColorDrawable background.
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(memberPerksFeedBackgroundColor));
      TextViewBindingAdapter.setText(this.titleView, memberPerksFeedDescription);
      TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
      this.descriptionView.setTextColor(descriptionColorValue);
    }
    // Only invalidateAll sets 0x4, so the click listener is attached on the first pass after
    // construction and after each later full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, android.view.View view) {
    // localize variables for thread safety
    Router router = this.mRouter;
    MemberPerksFeed memberPerksFeed = this.mMemberPerksFeed;

    // A tap before both the router and the feed are set does nothing.
    if (router != null && memberPerksFeed != null) {
      router.route(memberPerksFeed.getLink());
    }
  }
}

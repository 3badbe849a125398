/*
 * Binds a CancellationStatusResponse onto a status header with an icon and three text views,
 * alongside an included app bar binding. setCancellationStatus stores the response, sets a dirty
 * bit and requests a rebind, and executeBindings drains the bits and writes the icon, texts,
 * colors and subtitle visibility. The included app bar is tied into this binding's lifecycle: it
 * is invalidated with this one, it counts toward pending work, and its own bindings run at the end
 * of every pass here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse;
import com.lantetra.marche.core.network.models.cancellation.ContentData;
import com.lantetra.marche.core.network.models.common.Text;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OospContentItemBindingImpl extends OospContentItemBinding {
  /**
   * The included layout registry has 9 slots, and the app_bar layout is mounted inside the root
   * (slot 0) at slot 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[] {"app_bar"}, new int[] {5}, new int[] {R.layout.app_bar});
    sViewsWithIds = new SparseIntArray();
    // The card, the recycler list and the divider are found by resource id into slots 6 to 8 and
    // carry no bound values.
    sViewsWithIds.put(R.id.cv_order_detail, 6);
    sViewsWithIds.put(R.id.rv_csp_order, 7);
    sViewsWithIds.put(R.id.v_divider_order, 8);
  }

  private long dirtyFlags = -1;
  public OospContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings inflates nothing new; it walks the existing root view and fills the 9-slot array
    // that the private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OospContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarBinding) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (MaterialCardView) bindings[6]
        , (CircleImageView) bindings[2]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[8]
        );
    // Registering the included binding as contained lets it follow this binding's lifecycle.
    setContainedBinding(this.includedLayout);
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 4 marks a full invalidation and bit 2 marks a status change; both fall under the 0x6
        // mask in executeBindings.
        dirtyFlags = 0x4L;
    }
    // The included app bar is invalidated too, so a full refresh here also redraws it.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included app bar counts as pending for this binding, even when its own
    // flags are zero.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setCancellationStatus(@Nullable CancellationStatusResponse CancellationStatusResponse) {
    this.mCancellationStatus = CancellationStatusResponse;
    synchronized(this) {
      // Starting from zero flags, this gives 2, and 2 & 0x6 is nonzero, so the next pass rewrites
      // all bound views.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means that a status set during this pass marks the
      // flags again and gets a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CancellationStatusResponse cancellationStatus = this.mCancellationStatus;
    ContentData contentData = null;
    int cancellationStatusSubtitleVisibility = 0;
    Text titleText = null;
    Text subtitleText = null;
    Text contentDataDescription = null;
    java.lang.String cancellationStatusIcon = null;
    java.lang.String contentDataDescriptionText = null;
    java.lang.String titleTextText = null;
    java.lang.String subtitleTextText = null;
    int contentDataDescriptionColorValue = 0;
    int subtitleTextColorValue = 0;
    int titleTextColorValue = 0;
    // With no status, or no content inside it, the values stay null, color 0 (transparent) and
    // visibility 0 (View.VISIBLE).
    if ((dirtyFlags & 0x6L) != 0) {



      if (cancellationStatus != null) {
        // read cancellationStatus.content
        contentData = cancellationStatus.getContent();
        // read cancellationStatus.subtitleVisibility
        cancellationStatusSubtitleVisibility = cancellationStatus.getSubtitleVisibility();
        // read cancellationStatus.title
        titleText = cancellationStatus.getTitle();
        // read cancellationStatus.subtitle
        subtitleText = cancellationStatus.getSubtitle();
        // read cancellationStatus.icon
        cancellationStatusIcon = cancellationStatus.getIcon();
      }


      if (contentData != null) {
        // read cancellationStatus.content.description
        contentDataDescription = contentData.getDescription();
      }
      if (titleText != null) {
        // read cancellationStatus.title.text
        titleTextText = titleText.getText();
        // read cancellationStatus.title.colorValue
        titleTextColorValue = titleText.getColorValue();
      }
      if (subtitleText != null) {
        // read cancellationStatus.subtitle.text
        subtitleTextText = subtitleText.getText();
        // read cancellationStatus.subtitle.colorValue
        subtitleTextColorValue = subtitleText.getColorValue();
      }


      if (contentDataDescription != null) {
        // read cancellationStatus.content.description.text
        contentDataDescriptionText = contentDataDescription.getText();
        // read cancellationStatus.content.description.colorValue
        contentDataDescriptionColorValue = contentDataDescription.getColorValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindings.loadImage(this.imageView, cancellationStatusIcon, null, 0.0f, false, false);
      // The content description goes to titleView, the subtitle to subtitleView with its
      // visibility, and the response title to priceView.
      TextViewBindingAdapter.setText(this.titleView, contentDataDescriptionText);
      this.titleView.setTextColor(contentDataDescriptionColorValue);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleTextText);
      this.subtitleView.setTextColor(subtitleTextColorValue);
      this.subtitleView.setVisibility(cancellationStatusSubtitleVisibility);
      TextViewBindingAdapter.setText(this.priceView, titleTextText);
      this.priceView.setTextColor(titleTextColorValue);
    }
    // The included app bar runs its pending bindings on every pass, whether or not this binding's
    // flags matched.
    executeBindingsOn(this.includedLayout);
  }
}

/*
 * Binds a LayoutContent to a layout with two text views. Each of the content's title and subtitle
 * is a Text carrying a string and a color, and the content also supplies a visibility for each;
 * all of these are written onto the two views. Setting the content sets bit 0x2 in dirtyFlags and
 * requests a rebind, and invalidateAll sets bit 0x4. executeBindings later takes and clears the
 * flags under the lock, and writes to the views only when one of those bits is set. The subtitle's
 * text, color and visibility go to descriptionView, and the title's go to subtitleView.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class TitleDescriptionV3BindingImpl extends TitleDescriptionV3Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the view with id tv_description to slot 3 of the four-slot array that mapBindings fills,
   * so the constructor can take it from bindings[3].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_description, 3);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces this with 0x4, so the
   * first pass is a full rebind.
   */
  private long dirtyFlags = -1;
  public TitleDescriptionV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TitleDescriptionV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so a pending 0x2 is absorbed. 0x4 alone falls inside the 0x6
        // mask that executeBindings tests, so the next pass rewrites every view.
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
  public void setLayoutContent(@Nullable LayoutContent layoutContent) {
    this.mLayoutContent = layoutContent;
    synchronized(this) {
      // The flag is set inside the same monitor that executeBindings uses to read and clear
      // dirtyFlags, so the bit cannot be lost between that read and the clear.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step. A setter that runs during the bind sets
      // its bit again, and that change is picked up by the following pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LayoutContent layoutContent = this.mLayoutContent;
    int layoutContentSubtitleVisibility = 0;
    int layoutContentTitleVisibility = 0;
    Text titleText = null;
    Text subtitleText = null;
    java.lang.String titleTextText = null;
    java.lang.String subtitleTextText = null;
    int titleTextColorValue = 0;
    int subtitleTextColorValue = 0;
    // 0x6 covers both the content bit 0x2 and the full-rebind bit 0x4. A null layoutContent, or a
    // null title or subtitle, leaves the defaults: null text, color 0 and visibility 0
    // (View.VISIBLE). A cleared content therefore blanks the texts but keeps both views shown.
    if ((dirtyFlags & 0x6L) != 0) {



      if (layoutContent != null) {
        // read layoutContent.subtitleVisibility
        layoutContentSubtitleVisibility = layoutContent.getSubtitleVisibility();
        // read layoutContent.title
        titleText = layoutContent.getTitle();
        // read layoutContent.titleVisibility
        layoutContentTitleVisibility = layoutContent.getTitleVisibility();
        // read layoutContent.subtitle
        subtitleText = layoutContent.getSubtitle();
      }
      if (titleText != null) {
        // read layoutContent.title.text
        titleTextText = titleText.getText();
        // read layoutContent.title.colorValue
        titleTextColorValue = titleText.getColorValue();
      }
      if (subtitleText != null) {
        // read layoutContent.subtitle.text
        subtitleTextText = subtitleText.getText();
        // read layoutContent.subtitle.colorValue
        subtitleTextColorValue = subtitleText.getColorValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Both views are rewritten together on every pass that reaches here, even when only one
      // source value has changed.
      TextViewBindingAdapter.setText(this.descriptionView, subtitleTextText);
      this.descriptionView.setTextColor(subtitleTextColorValue);
      this.descriptionView.setVisibility(layoutContentSubtitleVisibility);
      TextViewBindingAdapter.setText(this.subtitleView, titleTextText);
      this.subtitleView.setTextColor(titleTextColorValue);
      this.subtitleView.setVisibility(layoutContentTitleVisibility);
    }
  }
}

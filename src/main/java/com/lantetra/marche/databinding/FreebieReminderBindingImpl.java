/*
 * Binds a FreebieReminder to an image and a title whose text comes with a hyperText list.
 * setFreebieReminder sets bit 0x1 and invalidateAll sets bit 0x2, each under the lock before
 * requesting a rebind. executeBindings clears the flags and rewrites both views when either bit is
 * present.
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

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.bag.FreebieReminder;

import java.util.List;

public class FreebieReminderBindingImpl extends FreebieReminderBinding {
  /**
   * There are no includes or id lookups; mapBindings resolves all three views from the layout
   * alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final TextView title;

  /**
   * Bit 0x1 marks a new reminder and 0x2 a full refresh. The initial -1 is replaced by 0x2 in the
   * constructor's invalidateAll.
   */
  private long dirtyFlags = -1;
  public FreebieReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FreebieReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageView.setTag(null);
    // container and title are held here because the base constructor receives only the image view.
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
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
  public void setFreebieReminder(@Nullable FreebieReminder FreebieReminder) {
    this.mFreebieReminder = FreebieReminder;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FreebieReminder FreebieReminder = this.mFreebieReminder;
    List hyperText = null;
    java.lang.String textText = null;
    java.lang.String iconIcon = null;
    // Mask 0x3 covers both bits. A null reminder leaves the icon, text and hyperText null, and
    // those nulls are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {



      if (FreebieReminder != null) {
        // read freebieReminder.hyperText
        hyperText = FreebieReminder.getHyperText();
        // read freebieReminder.text
        textText = FreebieReminder.getText();
        // read freebieReminder.icon
        iconIcon = FreebieReminder.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindings.loadImage(this.imageView, iconIcon, null, 0.0f, false, false);
      // The text and hyperText come from the same reminder read, so they are always handed to
      // ViewBindings together.
      ViewBindings.setTextWithLinks(this.title, textText, hyperText, null);
    }
  }
}

/*
 * Binds a banner model to a title, a description, an image and a button, and routes a tap on the
 * button through the router. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings then takes and clears all bits under the lock, reads the banner's nested
 * fields with null checks and writes them to the views. The router is read only when the button is
 * tapped, so changing it alone redraws nothing. Construction ends with invalidateAll so the first
 * pass fills every view and attaches the click listener.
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

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class CgpListingBannerWithContentItemBindingImpl extends CgpListingBannerWithContentItemBinding implements ClickCallbackListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final MaterialButton button;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Maps the five bound views of the inflated layout into an array indexed by binding position and
   * hands it to the private constructor.
   */
  public CgpListingBannerWithContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setBannerWithTitle(@Nullable BannerWithTitle bannerWithTitle) {
    // Bit 0x2 marks the banner as changed. It falls inside the 0x6 mask, so the next pass rewrites
    // every view, but it does not reattach the click listener.
    this.bannerWithTitle = bannerWithTitle;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setRouter(@Nullable Router router) {
    // Bit 0x1 lies outside both masks in executeBindings, so a router change alone leaves the
    // views untouched; the new router is picked up on the next tap.
    this.router = router;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  /**
   * Only one listener, created with id 1, calls in here, so idx is not checked. Nothing happens if
   * the router, the banner or its button is null at tap time.
   */
  @Override
  public final void onItemClicked(int idx, View view1) {
      Router router = this.router;
      BannerWithTitle bannerWithTitle = this.bannerWithTitle;

      if(router!=null && bannerWithTitle!=null){
          PrimaryButton btn = bannerWithTitle.getButton();
          if(btn!=null){
              router.route(btn.getLink());
          }
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BannerWithTitle bannerWithTitle = this.bannerWithTitle;
    PrimaryButton primaryButton = null;
    int stringTitleColorValue = 0;
    Text buttonTitle = null;
    String imageLink = null;
    String stringSubtitleText = null;
    int stringSubtitleColorValue = 0;
    String stringButtonTitleText = null;
    int stringButtonTitleColorValue = 0;
    boolean booleanButtonHasLink = false;
    Text textSubtitle = null;
    String stringTitleText = null;
    Text title = null;

    // Taken when the banner changed (0x2) or everything was invalidated (0x4). With a null banner
    // every text stays null, every color stays 0 (fully transparent) and the button stays
    // disabled.
    if ((dirtyFlags & 0x6L) != 0) {
        if(bannerWithTitle != null) {
            // read bannerWithTitle.image
            imageLink = bannerWithTitle.getImage();
            // read bannerWithTitle.subtitle
            textSubtitle = bannerWithTitle.getSubtitle();
            // read bannerWithTitle.title
            title = bannerWithTitle.getTitle();
            // read bannerWithTitle.button
            primaryButton = bannerWithTitle.getButton();
        }

        if (textSubtitle != null) {
            // read bannerWithTitle.subtitle.text
            stringSubtitleText = textSubtitle.getText();
            // read bannerWithTitle.subtitle.colorValue
            stringSubtitleColorValue = textSubtitle.getColorValue();
        }
        if (title != null) {
            // read bannerWithTitle.title.colorValue
            stringTitleColorValue = title.getColorValue();
            // read bannerWithTitle.title.text
            stringTitleText = title.getText();
        }
        if (primaryButton != null) {
            // read bannerWithTitle.button.hasLink()
            booleanButtonHasLink = primaryButton.hasLink();
            // read bannerWithTitle.button.title
            buttonTitle = primaryButton.getTitle();
        }

        if (buttonTitle != null) {
            // read bannerWithTitle.button.title.colorValue
            stringButtonTitleColorValue = buttonTitle.getColorValue();
            // read bannerWithTitle.button.title.text
            stringButtonTitleText = buttonTitle.getText();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, stringTitleText);
        this.titleView.setTextColor(stringTitleColorValue);
        ViewBindings.loadImage(this.bannerImage, imageLink, null, 0f, false, false);
        // The button is enabled only when its model reports a link, and its icon tint follows its
        // text color.
        this.button.setEnabled(booleanButtonHasLink);
        TextViewBindingAdapter.setText(this.button, stringButtonTitleText);
        this.button.setTextColor(stringButtonTitleColorValue);
        this.button.setIconTint(Converters.convertColorToColorStateList(stringButtonTitleColorValue));
        TextViewBindingAdapter.setText(this.descriptionView, stringSubtitleText);
        this.descriptionView.setTextColor(stringSubtitleColorValue);
    }
    // Only a full invalidation (0x4) attaches the listener; the listener object never changes, so
    // later banner updates need not touch it.
    if ((dirtyFlags & 0x4L) != 0) {
        this.button.setOnClickListener(clickListener);
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * True whenever any bit is set, including a router-only change that will redraw nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
      return false;
    }

    /**
     * Replaces rather than ORs the bits: 0x4 alone is enough because both blocks of
     * executeBindings test for it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Runs after mapBindings; the superclass takes the root layout and three views by array index,
     * while the button at index 4 is kept as this class's own field.
     */
    private CgpListingBannerWithContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (TextView) bindings[3]
            , (ImageView) bindings[1], (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings relied on, now that each view is held in a
        // field.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.bannerImage.setTag(null);
        this.button = (MaterialButton) bindings[4];
        this.button.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Id 1 is the idx that onItemClicked receives; the listener is created once and reused.
        clickListener = new ClickCallbackListener(this, 1);
        // Called last, after the listener exists, so the first pass both fills the views and
        // attaches it.
        invalidateAll();
    }

}

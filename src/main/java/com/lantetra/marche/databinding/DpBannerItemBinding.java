/*
 * Binding holder for dp_banner_item that gives direct access to a container, an image, a
 * RecyclerView, title and subtitle text views and a WebView, plus one bound Banner variable. The
 * Banner is set through an abstract setter that a concrete subclass implements and is read back
 * through getBanner. The static bind methods attach the holder to a root already inflated from
 * that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.Banner;

public abstract class DpBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final TextView subtitle;

  public final WebView ytView;

  protected Banner banner;

  protected DpBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, RecyclerView recyclerView, TextView title,
      TextView subtitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
    // The WebView parameter named webView is kept in the field ytView, so code that reaches the
    // web view must use that field name.
    this.ytView = webView;
  }

  public abstract void setBanner(@Nullable Banner banner);

  public Banner getBanner() {
      return banner;
  }

  @NonNull
  public static DpBannerItemBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static DpBannerItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (DpBannerItemBinding) ViewDataBinding.bind(component, root, R.layout.dp_banner_item);
  }
}

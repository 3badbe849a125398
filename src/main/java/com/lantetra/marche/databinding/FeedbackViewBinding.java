/*
 * Abstract data-binding holder that keeps final references to a button, a RecyclerView and a
 * TextView from its layout, plus two binding variables: an image-data model and a router.
 * Subclasses implement the setters, and the getters return the protected fields directly.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.support.model.FeedBackImageDataModel;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView textView22;

  protected FeedBackImageDataModel mModel;

  protected Router mRouter;

  protected FeedbackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, RecyclerView recyclerView, TextView textView22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    // The RecyclerView parameter is stored under the field name imageList.
    this.imageList = recyclerView;
    this.textView22 = textView22;
  }

  /**
   * Abstract, so storing the model in mModel is left to the concrete subclass; the getter returns
   * whatever mModel holds, which is null until it is set.
   */
  public abstract void setFeedBackImageModel(@Nullable FeedBackImageDataModel model);

  public FeedBackImageDataModel getFeedBackImageModel() {
    return mModel;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
    return mRouter;
  }
}

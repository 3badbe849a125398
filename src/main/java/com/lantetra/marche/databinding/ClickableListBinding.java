/*
 * Abstract binding base that holds final references to a material button, an image button, a list
 * and a text view. It also keeps four protected variables for a clickable, a router, a text and a
 * title.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ClickableListBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final ImageButton imageButton;

  public final RecyclerView recyclerView;

  public final TextView textView;

  /**
   * This class has no getters or setters for these variables, so only subclasses and code in the
   * same package can read or write them.
   */
  protected Clickable clickable;

  protected Router router;

  protected Text text;

  protected String title;

  protected ClickableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageButton imageButton, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageButton = imageButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}

/*
 * Abstract data binding for the csp_note layout. It exposes the root LinearLayout and two bindable
 * variables, a Note and a Router. Each variable has an abstract setter and a getter that reads the
 * field. The bind overloads follow the same pattern as the circular item binding.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.checkoutstatus.Note;
import com.lantetra.marche.core.router.Router;

public abstract class CspNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  protected Note mNote;

  @Bindable
  protected Router mRouter;

  protected CspNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Abstract, so storing the note and refreshing views is left to the implementing subclass.
   */
  public abstract void setNote(@Nullable Note note);

  public Note getNote() {
      return mNote;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  public static CspNoteBinding bind(@NonNull View view) {
    // the default component is looked up, but the view is bound without one
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CspNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast relies on ViewDataBinding building the binding registered for R.layout.csp_note.
    return (CspNoteBinding)bind(component, view, R.layout.csp_note);
  }
}

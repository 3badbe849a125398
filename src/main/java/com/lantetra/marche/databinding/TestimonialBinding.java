/*
 * Binds the membership_testemonials_item layout's author and testimonial text views to a
 * MemberTestimonial. Callers obtain it with bind and pass data through setTestimonial. The
 * concrete setTestimonial stores the value that getTestimonial reads back, which is null before
 * that call.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.membership.MemberTestimonial;

public abstract class TestimonialBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView author;

  public final TextView testimonialText;

  protected MemberTestimonial mTestimonial;

  protected TestimonialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView author, TextView testimonialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.author = author;
    this.testimonialText = testimonialText;
  }

  public abstract void setTestimonial(MemberTestimonial testimonial);

  public MemberTestimonial getTestimonial() {
      return mTestimonial;
  }

  /**
   * Passes on the library's default component, unlike sibling bindings whose one-argument bind
   * passes null.
   */
  public static TestimonialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the generated binding for this layout id extending TestimonialBinding.
   */
  public static TestimonialBinding bind(View view, Object component) {
    return (TestimonialBinding)ViewDataBinding.bind(component, view, R.layout.membership_testemonials_item);
  }
}

/*
 * Gives access to an FAQ row's root, expand icon, question and answer texts, and divider, with two
 * bindable strings. The question string is set through setData and read through getData, and the
 * answer through setAnswer and getAnswer. A subclass implements both setters. Static bind methods
 * attach an instance using the membership_faqs_item layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class MembershipFaqsItemBinding extends ViewDataBinding {
  public final ConstraintLayout faqRoot;

  public final ImageView expandIcon;

  public final TextView questionText;

  public final TextView answerText;

  public final View divider;

  /**
   * Backs the getData accessor, so look for setData rather than a question-named setter.
   */
  @Bindable
  protected String question;

  @Bindable
  protected String answer;

  protected MembershipFaqsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout faqRoot, ImageView expandIcon, TextView questionText, TextView answerText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqRoot = faqRoot;
    this.expandIcon = expandIcon;
    this.questionText = questionText;
    this.answerText = answerText;
    this.divider = divider;
  }

  public abstract void setData(@Nullable String question);

  /**
   * Returns the question field as is; it is null until assigned.
   */
  public String getData() {
      return question;
  }

  public abstract void setAnswer(@Nullable String answer);

  public String getAnswer() {
      return answer;
  }

  @NonNull
  public static MembershipFaqsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static MembershipFaqsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for membership_faqs_item is not this type.
    return (MembershipFaqsItemBinding)bind(component, view, R.layout.membership_faqs_item);
  }
}

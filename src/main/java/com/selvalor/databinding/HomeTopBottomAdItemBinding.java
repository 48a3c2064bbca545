/*
 * Declares the data-binding holder for home_top_bottom_ad_item. It has the same shape as the top
 * ad item binding: an image, a root LinearLayout, title and subtitle text views, and a bindable
 * Area bean. A concrete subclass supplies setBean. The factory methods either pass a component
 * explicitly through the deprecated overloads or take DataBindingUtil's default component.
 * Inflation goes through ViewDataBinding.inflateInternal, and binding an existing view goes
 * through the base bind with this layout's id.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.data.Area;

public abstract class HomeTopBottomAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the bean last given to setBean, or null before any call.
   */
  @Bindable
  protected Area mBean;

  /**
   * Receives views that are already resolved; _localFieldCount is the number of observable fields
   * the base class watches.
   */
  protected HomeTopBottomAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout parentView, TextView subTitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentView = parentView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  /**
   * Subclasses must store the bean, or may also push it to the views.
   */
  public abstract void setBean(@Nullable Area Bean);

  @Nullable
  public Area getBean() {
    return mBean;
  }

  @NonNull
  public static HomeTopBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_top_bottom_ad_item and returns the binding tied to its root. If attachToRoot
    // is true, root must be a real parent.
    return ViewDataBinding.<HomeTopBottomAdItemBinding>inflateInternal(inflater, R.layout.home_top_bottom_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopBottomAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: no parent and no attach.
    return ViewDataBinding.<HomeTopBottomAdItemBinding>inflateInternal(inflater, R.layout.home_top_bottom_ad_item, null, false, component);
  }

  @NonNull
  public static HomeTopBottomAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopBottomAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id.
    return (HomeTopBottomAdItemBinding)bind(component, view, R.layout.home_top_bottom_ad_item);
  }
}

/*
 * Declares the data-binding holder for the order_detail_activity_item layout, with final fields
 * for an ImageView and a TextView and a bindable OrderActivityItem bean. setBean is left to a
 * subclass, and getBean returns whatever that subclass stored. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id and every bind overload in
 * ViewDataBinding.bind; the forms without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated variants that take it as Object.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.order.data.OrderActivityItem;

public abstract class OrderDetailActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final TextView activityNameTv;

  /**
   * Null until setBean runs; OrderDetailActivityItemBindingImpl assigns it directly and does not
   * push it to the views.
   */
  @Bindable
  protected OrderActivityItem mBean;

  /**
   * The subclass passes the views from its mapped bindings array, ImageView then TextView, and 0
   * for _localFieldCount.
   */
  protected OrderDetailActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityIv, TextView activityNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIv = activityIv;
    this.activityNameTv = activityNameTv;
  }

  public abstract void setBean(@Nullable OrderActivityItem bean);

  @Nullable
  public OrderActivityItem getBean() {
    return mBean;
  }

  @NonNull
  public static OrderDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailActivityItemBinding>inflateInternal(inflater, R.layout.order_detail_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the item is returned detached and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<OrderDetailActivityItemBinding>inflateInternal(inflater, R.layout.order_detail_activity_item, null, false, component);
  }

  public static OrderDetailActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderDetailActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderDetailActivityItemBinding)bind(component, view, R.layout.order_detail_activity_item);
  }
}

/*
 * Declares the data-binding holder for the order_dash_item layout: final references to an
 * ImageView and a TextView, plus an OrderDishItem bean readable through getBean. A concrete
 * subclass supplies the constructor arguments and setBean. The static inflate and bind overloads
 * delegate to ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id; those
 * without a component argument first fetch DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated Object-typed variants.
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
import com.selvalor.order.data.OrderDishItem;

public abstract class OrderDashItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final TextView goodNameTv;

  @Bindable
  protected OrderDishItem mBean;

  /**
   * _localFieldCount is how many observable fields the base class tracks; OrderDashItemBindingImpl
   * passes 0.
   */
  protected OrderDashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodIv, TextView goodNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodIv = goodIv;
    this.goodNameTv = goodNameTv;
  }

  /**
   * In OrderDashItemBindingImpl this only stores the bean, so changing it does not update goodIv
   * or goodNameTv.
   */
  public abstract void setBean(@Nullable OrderDishItem bean);

  @Nullable
  public OrderDishItem getBean() {
    return mBean;
  }

  @NonNull
  public static OrderDashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDashItemBinding>inflateInternal(inflater, R.layout.order_dash_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the item view comes back unattached.
    return ViewDataBinding.<OrderDashItemBinding>inflateInternal(inflater, R.layout.order_dash_item, null, false, component);
  }

  public static OrderDashItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderDashItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDashItemBinding)bind(component, view, R.layout.order_dash_item);
  }
}

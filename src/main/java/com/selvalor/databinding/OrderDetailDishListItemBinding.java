/*
 * Declares the data-binding holder for the order_detail_dish_list_item layout: final references to
 * eleven views, among them two RecyclerViews and a LinearLayout, plus an OrderDishItem bean behind
 * getBean. A subclass provides the constructor values and setBean. The static inflate overloads
 * build the view through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an existing view through ViewDataBinding.bind; the overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvalor.R;
import com.selvalor.order.data.OrderDishItem;

public abstract class OrderDetailDishListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView couponIv;

  /**
   * Only the view is referenced; nothing in this class sets an adapter or layout manager on it or
   * on tagRecyclerView.
   */
  @NonNull
  public final RecyclerView dishCondimentRecyclerView;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView dishNameTv;

  @NonNull
  public final LinearLayout normalPriceView;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView realPriceTv;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tuDescTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Stays null until a subclass's setBean stores a value; getBean returns it as is.
   */
  @Bindable
  protected OrderDishItem mBean;

  /**
   * View parameters follow the alphabetical order of the fields. Six of them are TextViews and two
   * are ImageViews, so passing two of the same type in the wrong order still compiles and silently
   * swaps the fields.
   */
  protected OrderDetailDishListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTv, ImageView couponIv,
      RecyclerView dishCondimentRecyclerView, ImageView dishImage, TextView dishNameTv,
      LinearLayout normalPriceView, TextView originPriceTv, TextView realPriceTv,
      RecyclerView tagRecyclerView, TextView tuDescTv, TextView yuanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.couponIv = couponIv;
    this.dishCondimentRecyclerView = dishCondimentRecyclerView;
    this.dishImage = dishImage;
    this.dishNameTv = dishNameTv;
    this.normalPriceView = normalPriceView;
    this.originPriceTv = originPriceTv;
    this.realPriceTv = realPriceTv;
    this.tagRecyclerView = tagRecyclerView;
    this.tuDescTv = tuDescTv;
    this.yuanTv = yuanTv;
  }

  /**
   * Abstract here; what assigning the bean does to the eleven views depends entirely on the
   * subclass.
   */
  public abstract void setBean(@Nullable OrderDishItem bean);

  @Nullable
  public OrderDishItem getBean() {
    return mBean;
  }

  @NonNull
  public static OrderDetailDishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDetailDishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailDishListItemBinding>inflateInternal(inflater, R.layout.order_detail_dish_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailDishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned item view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderDetailDishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDetailDishListItemBinding>inflateInternal(inflater, R.layout.order_detail_dish_list_item, null, false, component);
  }

  public static OrderDetailDishListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderDetailDishListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderDetailDishListItemBinding)bind(component, view, R.layout.order_detail_dish_list_item);
  }
}

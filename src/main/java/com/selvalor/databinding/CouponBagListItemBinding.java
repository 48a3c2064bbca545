/*
 * Declares the data-binding holder for coupon_bag_list_item: fourteen child views, including a
 * RecyclerView for tags and a DashView divider, plus a CouponItem variable. All static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that fixed
 * layout id. They use DataBindingUtil's default component when none is passed, and cast the result
 * to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvalor.R;
import com.selvalor.coupon.data.CouponItem;
import com.selvalor.view.DashView;

public abstract class CouponBagListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView bottomRightTv;

  @NonNull
  public final TextView countTipsTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView infoTv;

  /**
   * Held as a plain View, as is rightDoitView, so only View methods are available on these two
   * without a cast.
   */
  @NonNull
  public final View leftDoitView;

  @NonNull
  public final DashView lineView;

  @NonNull
  public final View rightDoitView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tagTv;

  /**
   * The bound item, shared with the subclass. getBean returns it, and the abstract setBean is the
   * only writer declared here.
   */
  @Bindable
  protected CouponItem mBean;

  /**
   * Receives fourteen views already resolved, in the same order as the fields, and stores each one
   * unchanged. _localFieldCount is passed on to ViewDataBinding.
   */
  protected CouponBagListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtn, TextView bottomRightTv, TextView countTipsTv, TextView countTv,
      ImageView couponIv, TextView couponNameTv, TextView couponTimeTv, ImageView infoIv,
      TextView infoTv, View leftDoitView, DashView lineView, View rightDoitView,
      RecyclerView tagRecyclerView, TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.bottomRightTv = bottomRightTv;
    this.countTipsTv = countTipsTv;
    this.countTv = countTv;
    this.couponIv = couponIv;
    this.couponNameTv = couponNameTv;
    this.couponTimeTv = couponTimeTv;
    this.infoIv = infoIv;
    this.infoTv = infoTv;
    this.leftDoitView = leftDoitView;
    this.lineView = lineView;
    this.rightDoitView = rightDoitView;
    this.tagRecyclerView = tagRecyclerView;
    this.tagTv = tagTv;
  }

  public abstract void setBean(@Nullable CouponItem Bean);

  @Nullable
  public CouponItem getBean() {
    return mBean;
  }

  /**
   * Inflates without a parent and without attaching, delegating to the component overload with the
   * default component.
   */
  @NonNull
  public static CouponBagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponBagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponBagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponBagListItemBinding>inflateInternal(inflater, R.layout.coupon_bag_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponBagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both component overloads pass coupon_bag_list_item. This shorter one fixes root to null and
    // attachToRoot to false.
    return ViewDataBinding.<CouponBagListItemBinding>inflateInternal(inflater, R.layout.coupon_bag_list_item, null, false, component);
  }

  public static CouponBagListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout to CouponBagListItemBinding.
   */
  @Deprecated
  public static CouponBagListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponBagListItemBinding)bind(component, view, R.layout.coupon_bag_list_item);
  }
}

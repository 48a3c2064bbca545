/*
 * Declares the data-binding holder for comment_success_coupon_list_item, exposing five child views
 * and a CommentSuccessCouponItem variable. Every static inflate or bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. They fill in
 * DataBindingUtil's default component when the caller gives none, and cast the result back to this
 * type.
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
import com.selvalor.data.CommentSuccessCouponItem;
import com.selvalor.view.DashView;

public abstract class CommentSuccessCouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponGetTv;

  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final ImageView gotTipsIv;

  /**
   * The item shown by this row. getBean reads it, and only the subclass's setBean writes it.
   */
  @Bindable
  protected CommentSuccessCouponItem mBean;

  /**
   * The views are resolved before this constructor runs and are stored as final fields;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected CommentSuccessCouponListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView couponGetTv, ImageView couponIv, TextView couponTv,
      DashView dashView, ImageView gotTipsIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponGetTv = couponGetTv;
    this.couponIv = couponIv;
    this.couponTv = couponTv;
    this.dashView = dashView;
    this.gotTipsIv = gotTipsIv;
  }

  public abstract void setBean(@Nullable CommentSuccessCouponItem Bean);

  @Nullable
  public CommentSuccessCouponItem getBean() {
    return mBean;
  }

  @NonNull
  public static CommentSuccessCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, adding only the default component.
   */
  @NonNull
  public static CommentSuccessCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentSuccessCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentSuccessCouponListItemBinding>inflateInternal(inflater, R.layout.comment_success_coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentSuccessCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentSuccessCouponListItemBinding>inflateInternal(inflater, R.layout.comment_success_coupon_list_item, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere. The layout id sent to ViewDataBinding.bind is fixed
   * to comment_success_coupon_list_item.
   */
  public static CommentSuccessCouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentSuccessCouponListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentSuccessCouponListItemBinding)bind(component, view, R.layout.comment_success_coupon_list_item);
  }
}

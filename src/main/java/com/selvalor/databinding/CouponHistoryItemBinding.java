package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

/**
 * Binding for R.layout.coupon_history_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class CouponHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final ImageView tagIv;

  protected CouponHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponIv,
      TextView couponNameTv,
      TextView couponTimeTv,
      ImageView tagIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponIv = couponIv;
    this.couponNameTv = couponNameTv;
    this.couponTimeTv = couponTimeTv;
    this.tagIv = tagIv;
  }

  @NonNull
  public static CouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CouponHistoryItemBinding>inflateInternal(inflater, R.layout.coupon_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponHistoryItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.coupon_history_item.
    return (CouponHistoryItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coupon_history_item);
  }
}

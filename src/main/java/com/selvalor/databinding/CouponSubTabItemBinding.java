package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

/**
 * Binding for R.layout.coupon_sub_tab_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class CouponSubTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTv;

  protected CouponSubTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTv = tabTv;
  }

  @NonNull
  public static CouponSubTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CouponSubTabItemBinding>inflateInternal(inflater, R.layout.coupon_sub_tab_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponSubTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponSubTabItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.coupon_sub_tab_item.
    return (CouponSubTabItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coupon_sub_tab_item);
  }
}

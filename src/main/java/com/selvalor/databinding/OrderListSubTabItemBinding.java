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
 * Binding for R.layout.order_list_sub_tab_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class OrderListSubTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTv;

  protected OrderListSubTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTv = tabTv;
  }

  @NonNull
  public static OrderListSubTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OrderListSubTabItemBinding>inflateInternal(inflater, R.layout.order_list_sub_tab_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListSubTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderListSubTabItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.order_list_sub_tab_item.
    return (OrderListSubTabItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_list_sub_tab_item);
  }
}

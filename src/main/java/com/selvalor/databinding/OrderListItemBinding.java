package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvalor.R;

/**
 * Binding for R.layout.order_list_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class OrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final RecyclerView goodListRecyclerView;

  @NonNull
  public final LinearLayout multiGoodView;

  @NonNull
  public final TextView orderActiveBtn;

  @NonNull
  public final TextView orderDefaultBtn;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView pickCodeTv;

  @NonNull
  public final LinearLayout pickCodeView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView singleGoodIv;

  @NonNull
  public final TextView singleGoodNameTv;

  @NonNull
  public final TextView singleGoodSubTv;

  @NonNull
  public final LinearLayout singleGoodView;

  @NonNull
  public final TextView storeNameTv;

  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv,
      RecyclerView goodListRecyclerView,
      LinearLayout multiGoodView,
      TextView orderActiveBtn,
      TextView orderDefaultBtn,
      TextView orderStatusTv,
      TextView orderTimeTv,
      TextView pickCodeTv,
      LinearLayout pickCodeView,
      TextView priceTv,
      ImageView singleGoodIv,
      TextView singleGoodNameTv,
      TextView singleGoodSubTv,
      LinearLayout singleGoodView,
      TextView storeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.goodListRecyclerView = goodListRecyclerView;
    this.multiGoodView = multiGoodView;
    this.orderActiveBtn = orderActiveBtn;
    this.orderDefaultBtn = orderDefaultBtn;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeTv = orderTimeTv;
    this.pickCodeTv = pickCodeTv;
    this.pickCodeView = pickCodeView;
    this.priceTv = priceTv;
    this.singleGoodIv = singleGoodIv;
    this.singleGoodNameTv = singleGoodNameTv;
    this.singleGoodSubTv = singleGoodSubTv;
    this.singleGoodView = singleGoodView;
    this.storeNameTv = storeNameTv;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderListItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.order_list_item.
    return (OrderListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_list_item);
  }
}

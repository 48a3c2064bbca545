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
 * Binding for R.layout.welfare_task_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class WelfareTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  protected WelfareTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTv,
      ImageView icon,
      TextView subTitleTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTv = actionTv;
    this.icon = icon;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static WelfareTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WelfareTaskItemBinding>inflateInternal(inflater, R.layout.welfare_task_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelfareTaskItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.welfare_task_item.
    return (WelfareTaskItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.welfare_task_item);
  }
}

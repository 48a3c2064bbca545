package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

/**
 * Binding for R.layout.select_card_item, an item layout bound through BRVAH's BaseDataBindingHolder.
 */
public abstract class SelectCardItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkRb;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView titleTv;

  protected SelectCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkRb,
      TextView codeTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkRb = checkRb;
    this.codeTv = codeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static SelectCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SelectCardItemBinding>inflateInternal(inflater, R.layout.select_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectCardItemBinding bind(@NonNull View view) {
    // view must be a root inflated from R.layout.select_card_item.
    return (SelectCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_card_item);
  }
}

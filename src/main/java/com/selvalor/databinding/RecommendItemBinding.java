/*
 * Declares the data-binding holder for the recommend_item layout: an ImageView, a TextView and one
 * bindable RecommendItem variable. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil's default one. setBean is abstract and is implemented by
 * RecommendItemBindingImpl.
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
import com.selvalor.data.RecommendItem;

public abstract class RecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tx;

  /**
   * Protected for the implementation's setBean; getBean returns the last stored value, or null
   * before any call.
   */
  @Bindable
  protected RecommendItem mBean;

  /**
   * Receives the two views already cast from the subclass's mapped array, along with the number of
   * observable fields to track.
   */
  protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView tx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.tx = tx;
  }

  /**
   * RecommendItemBindingImpl implements this by storing the value in mBean.
   */
  public abstract void setBean(@Nullable RecommendItem Bean);

  @Nullable
  public RecommendItem getBean() {
    return mBean;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recommend_item and creates its binding; root receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<RecommendItemBinding>inflateInternal(inflater, R.layout.recommend_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<RecommendItemBinding>inflateInternal(inflater, R.layout.recommend_item, null, false, component);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component before binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view; the result is narrowed to this type.
    return (RecommendItemBinding)bind(component, view, R.layout.recommend_item);
  }
}

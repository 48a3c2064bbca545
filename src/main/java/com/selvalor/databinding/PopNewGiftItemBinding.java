/*
 * Declares the data-binding holder for the pop_new_gift_item layout: seven views (text fields, an
 * image and a price LinearLayout) plus one bindable HomeNewGiftRespItem variable. Inflate
 * overloads go through ViewDataBinding.inflateInternal with this layout id, and bind overloads go
 * through ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's
 * default component. setBean is abstract and is supplied by PopNewGiftItemBindingImpl, which
 * receives the views already resolved.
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

import com.selvalor.R;
import com.selvalor.data.HomeNewGiftRespItem;

public abstract class PopNewGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView prePriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Written by the implementation's setBean; getBean reads it back and returns null until a bean
   * is set.
   */
  @Bindable
  protected HomeNewGiftRespItem mBean;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * arrive already cast by the subclass.
   */
  protected PopNewGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv, ImageView image, TextView prePriceTv, TextView priceTv,
      LinearLayout priceView, TextView tagTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.image = image;
    this.prePriceTv = prePriceTv;
    this.priceTv = priceTv;
    this.priceView = priceView;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  /**
   * PopNewGiftItemBindingImpl implements this by storing the argument in mBean.
   */
  public abstract void setBean(@Nullable HomeNewGiftRespItem Bean);

  @Nullable
  public HomeNewGiftRespItem getBean() {
    return mBean;
  }

  @NonNull
  public static PopNewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PopNewGiftItemBinding>inflateInternal(inflater, R.layout.pop_new_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopNewGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<PopNewGiftItemBinding>inflateInternal(inflater, R.layout.pop_new_gift_item, null, false, component);
  }

  @NonNull
  public static PopNewGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopNewGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for view; the result is then
    // narrowed to this type.
    return (PopNewGiftItemBinding)bind(component, view, R.layout.pop_new_gift_item);
  }
}

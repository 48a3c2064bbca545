/*
 * Declares the data-binding view holder for home_top_ad_item, exposing its image, root
 * LinearLayout and two text views plus a bindable Area bean. The class is abstract: a concrete
 * subclass implements setBean, and the static factories return that subclass through
 * ViewDataBinding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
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
import com.selvalor.data.Area;

public abstract class HomeTopAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the bean last passed to setBean; it is null until a value is set.
   */
  @Bindable
  protected Area mBean;

  /**
   * The views are handed in already resolved, and _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected HomeTopAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout parentView, TextView subTitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentView = parentView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations decide how the new bean reaches the views; this declaration only fixes the
   * nullable Area parameter.
   */
  public abstract void setBean(@Nullable Area Bean);

  @Nullable
  public Area getBean() {
    return mBean;
  }

  @NonNull
  public static HomeTopAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_top_ad_item and returns the binding attached to its root.
    // attachToRoot is forwarded unchanged, so a null root must come with false.
    return ViewDataBinding.<HomeTopAdItemBinding>inflateInternal(inflater, R.layout.home_top_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with no parent and left detached.
    return ViewDataBinding.<HomeTopAdItemBinding>inflateInternal(inflater, R.layout.home_top_ad_item, null, false, component);
  }

  @NonNull
  public static HomeTopAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (HomeTopAdItemBinding)bind(component, view, R.layout.home_top_ad_item);
  }
}

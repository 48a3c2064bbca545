/*
 * Declares the data-binding holder for the pay_way_select_item layout, exposing its radio button,
 * icon and name label plus one bindable OrderSupportPayTypeV1 variable. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind with the same id. The two-argument and one-argument entry points fill in
 * DataBindingUtil's default component. setBean is abstract and is implemented by
 * PayWaySelectItemBindingImpl.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.order.data.OrderSupportPayTypeV1;

public abstract class PayWaySelectItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkRb;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payNameTv;

  /**
   * Protected so the implementation's setBean can write it directly; getBean returns whatever was
   * last stored, which is null before any call.
   */
  @Bindable
  protected OrderSupportPayTypeV1 mBean;

  protected PayWaySelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkRb, ImageView payIcon, TextView payNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkRb = checkRb;
    this.payIcon = payIcon;
    this.payNameTv = payNameTv;
  }

  /**
   * PayWaySelectItemBindingImpl implements this by storing the value in mBean and nothing else.
   */
  public abstract void setBean(@Nullable OrderSupportPayTypeV1 Bean);

  @Nullable
  public OrderSupportPayTypeV1 getBean() {
    return mBean;
  }

  @NonNull
  public static PayWaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayWaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and creates the binding for it; the inflated
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<PayWaySelectItemBinding>inflateInternal(inflater, R.layout.pay_way_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static PayWaySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayWaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the view comes back
    // detached.
    return ViewDataBinding.<PayWaySelectItemBinding>inflateInternal(inflater, R.layout.pay_way_select_item, null, false, component);
  }

  @NonNull
  public static PayWaySelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayWaySelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding created for view matches pay_way_select_item, then
    // narrows the result to this type.
    return (PayWaySelectItemBinding)bind(component, view, R.layout.pay_way_select_item);
  }
}

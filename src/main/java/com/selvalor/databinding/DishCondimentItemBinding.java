/*
 * Declares the data-bound item view for a Condiment: two child view references plus a bindable
 * bean, while a subclass supplies setBean and the binding work. Every static factory goes through
 * the ViewDataBinding helpers with the dish_condiment_item layout. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated forms, so those
 * deprecated forms do the actual inflating and binding.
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
import com.selvalor.order.data.Condiment;

public abstract class DishCondimentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the Condiment last given to setBean; getBean reads it back, and nothing in this class
   * writes it.
   */
  @Bindable
  protected Condiment mBean;

  /**
   * The concrete subclass passes in the views it resolved; the local field count goes to the base
   * class, which uses it to track observable fields.
   */
  protected DishCondimentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nameTv = nameTv;
  }

  public abstract void setBean(@Nullable Condiment bean);

  @Nullable
  public Condiment getBean() {
    return mBean;
  }

  @NonNull
  public static DishCondimentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up whatever component DataBindingUtil currently holds as default, then follows the
    // same path as the explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DishCondimentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; root and attachToRoot are handed on unchanged, so
    // LayoutInflater's usual meaning of them applies.
    return ViewDataBinding.<DishCondimentItemBinding>inflateInternal(inflater, R.layout.dish_condiment_item, root, attachToRoot, component);
  }

  @NonNull
  public static DishCondimentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DishCondimentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, the same case the one-argument inflate reaches.
    return ViewDataBinding.<DishCondimentItemBinding>inflateInternal(inflater, R.layout.dish_condiment_item, null, false, component);
  }

  @NonNull
  public static DishCondimentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DishCondimentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout id to ViewDataBinding's static bind so it produces the matching binding,
    // then narrows the result to this type.
    return (DishCondimentItemBinding)bind(component, view, R.layout.dish_condiment_item);
  }
}

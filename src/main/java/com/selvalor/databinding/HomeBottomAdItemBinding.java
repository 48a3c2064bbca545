/*
 * Declares the data-binding base type for home_bottom_ad_item. It holds the RoundImageView child
 * and the bound AdItemData, while the concrete subclass supplies setBean and the binding logic.
 * Every static inflate and bind overload routes through ViewDataBinding, which picks the concrete
 * class from the layout id. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.data.AdItemData;
import com.selvalor.view.RoundImageView;

public abstract class HomeBottomAdItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @Bindable
  protected AdItemData mBean;

  protected HomeBottomAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBean(@Nullable AdItemData bean);

  @Nullable
  public AdItemData getBean() {
    return mBean;
  }

  @NonNull
  public static HomeBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // so the type argument has to match the class mapped to home_bottom_ad_item.
    return ViewDataBinding.<HomeBottomAdItemBinding>inflateInternal(inflater, R.layout.home_bottom_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomAdItemBinding>inflateInternal(inflater, R.layout.home_bottom_ad_item, null, false, component);
  }

  @NonNull
  public static HomeBottomAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind for this layout id; the cast relies on that id
    // mapping to a subclass of this type.
    return (HomeBottomAdItemBinding)bind(component, view, R.layout.home_bottom_ad_item);
  }
}

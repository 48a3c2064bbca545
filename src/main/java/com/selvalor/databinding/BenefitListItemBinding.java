/*
 * Declares the data-binding view holder for the benefit_list_item layout: nine child views exposed
 * as final fields, plus a CouponItem variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the benefit_list_item layout id.
 * They fill in DataBindingUtil's default component when the caller gives none, and cast the result
 * back to this type.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.coupon.data.CouponItem;
import com.selvalor.view.RoundImageView;

public abstract class BenefitListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView benefitBtnTv;

  @NonNull
  public final LinearLayout benefitBtnView;

  @NonNull
  public final ImageView benefitTypeIv;

  @NonNull
  public final TextView countIv;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout useCardView;

  /**
   * The current item. getBean reads it, and only a subclass's setBean writes it, since setBean is
   * abstract here.
   */
  @Bindable
  protected CouponItem mBean;

  /**
   * The views arrive already resolved and are stored unchanged; _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected BenefitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefitBtnTv, LinearLayout benefitBtnView, ImageView benefitTypeIv,
      TextView countIv, RoundImageView image, TextView nameTv, ImageView rightArrowIv,
      TextView timeTv, RelativeLayout useCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitBtnTv = benefitBtnTv;
    this.benefitBtnView = benefitBtnView;
    this.benefitTypeIv = benefitTypeIv;
    this.countIv = countIv;
    this.image = image;
    this.nameTv = nameTv;
    this.rightArrowIv = rightArrowIv;
    this.timeTv = timeTv;
    this.useCardView = useCardView;
  }

  public abstract void setBean(@Nullable CouponItem Bean);

  @Nullable
  public CouponItem getBean() {
    return mBean;
  }

  /**
   * This form inflates without a parent and never attaches. Each overload without a component
   * argument supplies DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BenefitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BenefitListItemBinding>inflateInternal(inflater, R.layout.benefit_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BenefitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BenefitListItemBinding>inflateInternal(inflater, R.layout.benefit_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The layout id passed along is fixed to
   * benefit_list_item, so the view is treated as that layout.
   */
  public static BenefitListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BenefitListItemBinding)bind(component, view, R.layout.benefit_list_item);
  }
}

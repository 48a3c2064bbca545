/*
 * Binds the activity_card_coupon_list layout to public final fields. Its RelativeLayout root holds
 * several recycler lists, a refresh layout, an empty-state block, a history block and two included
 * sub-layouts. Both inflate overloads end in bind, which looks up fourteen children by id in a
 * fixed order, wraps the couponTab and toolBar includes in their own bindings, and builds the
 * object only after every lookup succeeds. The instance keeps nothing but these references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ActivityCardCouponListBinding 券包列表
 */
public final class ActivityCardCouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes this same object as main, so rootView
   * and main always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView benefitListRecyclerView;

  @NonNull
  public final RecyclerView couponListRecyclerView;

  @NonNull
  public final SmartRefreshLayout couponSmartRefreshLayout;

  /**
   * Holds the binding built from the included couponTab view rather than the view itself, so
   * callers go through that binding to reach what the include contains.
   */
  @NonNull
  public final CardCouponListTabBinding couponTab;

  @NonNull
  public final TextView emptyActionTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTipsTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView subTabRecyclerView;

  @NonNull
  public final TextView tabBarRightBtn;

  @NonNull
  public final ToolbarViewBinding toolBar;

  @NonNull
  public final RelativeLayout toolBarView;

  private ActivityCardCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView benefitListRecyclerView,
      @NonNull RecyclerView couponListRecyclerView,
      @NonNull SmartRefreshLayout couponSmartRefreshLayout,
      @NonNull CardCouponListTabBinding couponTab, @NonNull TextView emptyActionTv,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTipsTv, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout historyView, @NonNull RelativeLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView subTabRecyclerView,
      @NonNull TextView tabBarRightBtn, @NonNull ToolbarViewBinding toolBar,
      @NonNull RelativeLayout toolBarView) {
    this.rootView = rootView;
    this.benefitListRecyclerView = benefitListRecyclerView;
    this.couponListRecyclerView = couponListRecyclerView;
    this.couponSmartRefreshLayout = couponSmartRefreshLayout;
    this.couponTab = couponTab;
    this.emptyActionTv = emptyActionTv;
    this.emptyIv = emptyIv;
    this.emptyTipsTv = emptyTipsTv;
    this.emptyView = emptyView;
    this.historyView = historyView;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.subTabRecyclerView = subTabRecyclerView;
    this.tabBarRightBtn = tabBarRightBtn;
    this.toolBar = toolBar;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so parent only
    // shapes the layout params. When attachToParent is true the view is added explicitly, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCouponListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so leaving the labelled block reports
    // exactly the view that came back null. Checks run top to bottom and stop at the first
    // absence: with benefitListRecyclerView found and couponListRecyclerView missing, the
    // exception names couponListRecyclerView and no later view is looked up.
    int id;
    missingId: {
      id = R.id.benefitListRecyclerView;
      RecyclerView benefitListRecyclerView = rootView.findViewById(R.id.benefitListRecyclerView);
      if (benefitListRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponListRecyclerView;
      RecyclerView couponListRecyclerView = rootView.findViewById(R.id.couponListRecyclerView);
      if (couponListRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponSmartRefreshLayout;
      SmartRefreshLayout couponSmartRefreshLayout = rootView.findViewById(R.id.couponSmartRefreshLayout);
      if (couponSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.couponTab;
      View couponTab = rootView.findViewById(R.id.couponTab);
      if (couponTab == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so any exception it raises
      // propagates from here before emptyActionTv and the later views are checked.
      CardCouponListTabBinding binding_couponTab = CardCouponListTabBinding.bind(couponTab);

      id = R.id.emptyActionTv;
      TextView emptyActionTv = rootView.findViewById(R.id.emptyActionTv);
      if (emptyActionTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = rootView.findViewById(R.id.emptyIv);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyTipsTv;
      TextView emptyTipsTv = rootView.findViewById(R.id.emptyTipsTv);
      if (emptyTipsTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.historyView;
      LinearLayout historyView = rootView.findViewById(R.id.historyView);
      if (historyView == null) {
        break missingId;
      }

      // main is just the root cast to RelativeLayout, so it needs no lookup and leaves id
      // untouched; a root of any other type fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.subTabRecyclerView;
      RecyclerView subTabRecyclerView = rootView.findViewById(R.id.subTabRecyclerView);
      if (subTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabBarRightBtn;
      TextView tabBarRightBtn = rootView.findViewById(R.id.tabBarRightBtn);
      if (tabBarRightBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolBar = ToolbarViewBinding.bind(toolBar);

      id = R.id.toolBarView;
      RelativeLayout toolBarView = rootView.findViewById(R.id.toolBarView);
      if (toolBarView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as
      // three RecyclerViews and three TextViews, so a swap would still compile and silently bind
      // the wrong view to a field.
      return new ActivityCardCouponListBinding((RelativeLayout) rootView, benefitListRecyclerView,
          couponListRecyclerView, couponSmartRefreshLayout, binding_couponTab, emptyActionTv,
          emptyIv, emptyTipsTv, emptyView, historyView, main, nestedScrollView, subTabRecyclerView,
          tabBarRightBtn, binding_toolBar, toolBarView);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message; it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_coupon_history layout to public final fields: a LinearLayout root with a
 * recycler list, a refresh layout, a NestedScrollView, an empty-state container, a tips text and
 * two included sub-layouts. Either inflate overload produces the view tree and passes it to bind.
 * bind resolves seven children by id in a fixed order, turns the subTab and toolBar includes into
 * their own bindings, and constructs the object only when all are present.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ActivityCouponHistoryBinding 历史记录
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponListRecyclerView;

  @NonNull
  public final SmartRefreshLayout couponSmartRefreshLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the CouponHistoryListTabBinding made from the included subTab view, not the view itself.
   */
  @NonNull
  public final CouponHistoryListTabBinding subTab;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ToolbarViewBinding toolBar;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponListRecyclerView,
      @NonNull SmartRefreshLayout couponSmartRefreshLayout, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull CouponHistoryListTabBinding subTab, @NonNull TextView tipsTv,
      @NonNull ToolbarViewBinding toolBar) {
    this.rootView = rootView;
    this.couponListRecyclerView = couponListRecyclerView;
    this.couponSmartRefreshLayout = couponSmartRefreshLayout;
    this.emptyView = emptyView;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.subTab = subTab;
    this.tipsTv = tipsTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand afterwards,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    // On any null lookup the code breaks out of this block with id still set to that lookup's id.
    // For example, if emptyView is missing, couponListRecyclerView and couponSmartRefreshLayout
    // were already found and the message ends with emptyView's resource name.
    int id;
    missingId: {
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

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      // main is the root view cast, found without a lookup and with id unchanged.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.subTab;
      View subTab = rootView.findViewById(R.id.subTab);
      if (subTab == null) {
        break missingId;
      }
      // Built before tipsTv is checked, so an exception from this nested bind surfaces ahead of
      // any later missing view.
      CouponHistoryListTabBinding binding_subTab = CouponHistoryListTabBinding.bind(subTab);

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(R.id.tipsTv);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolBar = ToolbarViewBinding.bind(toolBar);

      // Argument order must match the constructor; the three LinearLayout arguments, root,
      // emptyView and main, share a type, so swapping them would compile unnoticed.
      return new ActivityCouponHistoryBinding((LinearLayout) rootView, couponListRecyclerView,
          couponSmartRefreshLayout, emptyView, main, nestedScrollView, binding_subTab, tipsTv,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

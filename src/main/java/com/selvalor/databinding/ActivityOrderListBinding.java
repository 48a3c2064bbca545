/*
 * Binds the activity_order_list layout to public final fields. Its LinearLayout root contains a
 * recycler list with its refresh layout, a sub-tab list, empty and no-more containers, several
 * TextViews, a WebView and two included sub-layouts. Both inflate overloads lead to bind, which
 * checks twelve children by id in a fixed order, binds the orderTab and toolBar includes through
 * their own binding classes and returns only a fully populated instance. The root also appears as
 * parentView.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * ActivityOrderListBinding 订单列表
 */
public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noMoreView;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final SmartRefreshLayout orderSmartRefreshLayout;

  @NonNull
  public final OrderListTabBinding orderTab;

  /**
   * parentView is the root itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView subTabRecyclerView;

  @NonNull
  public final ToolbarViewBinding toolBar;

  @NonNull
  public final TextView tsTv;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView wmTv;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noMoreView, @NonNull RecyclerView orderListRecyclerView,
      @NonNull SmartRefreshLayout orderSmartRefreshLayout, @NonNull OrderListTabBinding orderTab,
      @NonNull LinearLayout parentView, @NonNull RecyclerView subTabRecyclerView,
      @NonNull ToolbarViewBinding toolBar, @NonNull TextView tsTv, @NonNull WebView webView,
      @NonNull TextView wmTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.nestedScrollView = nestedScrollView;
    this.noMoreView = noMoreView;
    this.orderListRecyclerView = orderListRecyclerView;
    this.orderSmartRefreshLayout = orderSmartRefreshLayout;
    this.orderTab = orderTab;
    this.parentView = parentView;
    this.subTabRecyclerView = subTabRecyclerView;
    this.toolBar = toolBar;
    this.tsTv = tsTv;
    this.webView = webView;
    this.wmTv = wmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only; the explicit
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break out of the labelled block carries the id of the
    // view that was null. Only the first missing view in this order is reported, for example
    // orderTab if it and webView are both absent.
    int id;
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = rootView.findViewById(R.id.emptyTv);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noMoreView;
      LinearLayout noMoreView = rootView.findViewById(R.id.noMoreView);
      if (noMoreView == null) {
        break missingId;
      }

      id = R.id.orderListRecyclerView;
      RecyclerView orderListRecyclerView = rootView.findViewById(R.id.orderListRecyclerView);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderSmartRefreshLayout;
      SmartRefreshLayout orderSmartRefreshLayout = rootView.findViewById(R.id.orderSmartRefreshLayout);
      if (orderSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.orderTab;
      View orderTab = rootView.findViewById(R.id.orderTab);
      if (orderTab == null) {
        break missingId;
      }
      // The orderTab include is bound immediately after it is found; any exception from that
      // nested bind propagates before subTabRecyclerView and the rest are checked.
      OrderListTabBinding binding_orderTab = OrderListTabBinding.bind(orderTab);

      // The root is cast to LinearLayout without a lookup and without touching id; another root
      // type throws ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.subTabRecyclerView;
      RecyclerView subTabRecyclerView = rootView.findViewById(R.id.subTabRecyclerView);
      if (subTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolBar = ToolbarViewBinding.bind(toolBar);

      id = R.id.tsTv;
      TextView tsTv = rootView.findViewById(R.id.tsTv);
      if (tsTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wmTv;
      TextView wmTv = rootView.findViewById(R.id.wmTv);
      if (wmTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three TextViews and two RecyclerViews
      // sit among them, so swapping same-typed ones would still compile and attach views to the
      // wrong fields.
      return new ActivityOrderListBinding((LinearLayout) rootView, emptyTv, emptyView,
          nestedScrollView, noMoreView, orderListRecyclerView, orderSmartRefreshLayout,
          binding_orderTab, parentView, subTabRecyclerView, binding_toolBar, tsTv, webView, wmTv);
    }
    // getResourceName converts the id to its package:type/entry name for the NullPointerException
    // message, and itself throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

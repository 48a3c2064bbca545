package com.selvalor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvalor.databinding.*;

/**
 * The app's layout-to-binding mapping, as the data-binding compiler would generate it: which
 * data-binding layout (root tag "layout/<name>_0") is bound by which …BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (layoutId) {
      case R.layout.benefit_list_item:
        if ("layout/benefit_list_item_0".equals(tag)) {
          return new BenefitListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_list_item is invalid. Received: " + tag);
      case R.layout.comment_success_coupon_list_item:
        if ("layout/comment_success_coupon_list_item_0".equals(tag)) {
          return new CommentSuccessCouponListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_success_coupon_list_item is invalid. Received: " + tag);
      case R.layout.coupon_bag_list_item:
        if ("layout/coupon_bag_list_item_0".equals(tag)) {
          return new CouponBagListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_bag_list_item is invalid. Received: " + tag);
      case R.layout.coupon_history_item:
        if ("layout/coupon_history_item_0".equals(tag)) {
          return new CouponHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_history_item is invalid. Received: " + tag);
      case R.layout.coupon_sub_tab_item:
        if ("layout/coupon_sub_tab_item_0".equals(tag)) {
          return new CouponSubTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_sub_tab_item is invalid. Received: " + tag);
      case R.layout.dish_condiment_item:
        if ("layout/dish_condiment_item_0".equals(tag)) {
          return new DishCondimentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dish_condiment_item is invalid. Received: " + tag);
      case R.layout.home_bottom_ad_item:
        if ("layout/home_bottom_ad_item_0".equals(tag)) {
          return new HomeBottomAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_bottom_ad_item is invalid. Received: " + tag);
      case R.layout.home_top_ad_item:
        if ("layout/home_top_ad_item_0".equals(tag)) {
          return new HomeTopAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_ad_item is invalid. Received: " + tag);
      case R.layout.home_top_bottom_ad_item:
        if ("layout/home_top_bottom_ad_item_0".equals(tag)) {
          return new HomeTopBottomAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_bottom_ad_item is invalid. Received: " + tag);
      case R.layout.order_dash_item:
        if ("layout/order_dash_item_0".equals(tag)) {
          return new OrderDashItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_dash_item is invalid. Received: " + tag);
      case R.layout.order_detail_activity_item:
        if ("layout/order_detail_activity_item_0".equals(tag)) {
          return new OrderDetailActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_activity_item is invalid. Received: " + tag);
      case R.layout.order_detail_dish_list_item:
        if ("layout/order_detail_dish_list_item_0".equals(tag)) {
          return new OrderDetailDishListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_dish_list_item is invalid. Received: " + tag);
      case R.layout.order_list_item:
        if ("layout/order_list_item_0".equals(tag)) {
          return new OrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
      case R.layout.order_list_sub_tab_item:
        if ("layout/order_list_sub_tab_item_0".equals(tag)) {
          return new OrderListSubTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_sub_tab_item is invalid. Received: " + tag);
      case R.layout.pay_way_select_item:
        if ("layout/pay_way_select_item_0".equals(tag)) {
          return new PayWaySelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_way_select_item is invalid. Received: " + tag);
      case R.layout.pop_new_gift_item:
        if ("layout/pop_new_gift_item_0".equals(tag)) {
          return new PopNewGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_new_gift_item is invalid. Received: " + tag);
      case R.layout.recommend_item:
        if ("layout/recommend_item_0".equals(tag)) {
          return new RecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_item is invalid. Received: " + tag);
      case R.layout.select_card_item:
        if ("layout/select_card_item_0".equals(tag)) {
          return new SelectCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_card_item is invalid. Received: " + tag);
      case R.layout.welfare_task_item:
        if ("layout/welfare_task_item_0".equals(tag)) {
          return new WelfareTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welfare_task_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag) {
      case "layout/benefit_list_item_0": return R.layout.benefit_list_item;
      case "layout/comment_success_coupon_list_item_0": return R.layout.comment_success_coupon_list_item;
      case "layout/coupon_bag_list_item_0": return R.layout.coupon_bag_list_item;
      case "layout/coupon_history_item_0": return R.layout.coupon_history_item;
      case "layout/coupon_sub_tab_item_0": return R.layout.coupon_sub_tab_item;
      case "layout/dish_condiment_item_0": return R.layout.dish_condiment_item;
      case "layout/home_bottom_ad_item_0": return R.layout.home_bottom_ad_item;
      case "layout/home_top_ad_item_0": return R.layout.home_top_ad_item;
      case "layout/home_top_bottom_ad_item_0": return R.layout.home_top_bottom_ad_item;
      case "layout/order_dash_item_0": return R.layout.order_dash_item;
      case "layout/order_detail_activity_item_0": return R.layout.order_detail_activity_item;
      case "layout/order_detail_dish_list_item_0": return R.layout.order_detail_dish_list_item;
      case "layout/order_list_item_0": return R.layout.order_list_item;
      case "layout/order_list_sub_tab_item_0": return R.layout.order_list_sub_tab_item;
      case "layout/pay_way_select_item_0": return R.layout.pay_way_select_item;
      case "layout/pop_new_gift_item_0": return R.layout.pop_new_gift_item;
      case "layout/recommend_item_0": return R.layout.recommend_item;
      case "layout/select_card_item_0": return R.layout.select_card_item;
      case "layout/welfare_task_item_0": return R.layout.welfare_task_item;
    }
    return 0;
  }
}

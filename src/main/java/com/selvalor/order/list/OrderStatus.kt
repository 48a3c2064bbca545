/*
 * Maps a numeric order status and delivery status pair, plus optional params, to a display record
 * holding a title, icon, description and button names. All records are shared singletons in this
 * object. getOrderStatusInfo tests its conditions from top to bottom. Most matches return a fixed
 * record. The canceled, completed and rider-delivering branches first rewrite desc, btnGroup or
 * title on their shared record, so anyone holding that record sees the latest call's values. Pairs
 * that match no branch return null.
 */
package com.selvalor.order.list

import com.selvalor.R
import com.selvalor.order.data.OrderStatusInfo

/**
 * Title: OrderStatus
 * <p>
 * Description:  订单状态
 * </p>
 */
object OrderStatus {

  /**
   * 订单状态
   */
  const val ORDER_UNABLE_TO_PAID = 0
  const val ORDER_TO_BE_PAID = 10
  const val ORDER_CANCELING = 20
  /**
   * These three values are compared only against params["cancelReason"] in the canceled branch,
   * never against orderStatus.
   */
  const val ORDER_USER_CANCEL = 1
  const val ORDER_OVERTIME_CANCEL = 2
  const val ORDER_SYSTEM_CANCEL = 3
  const val ORDER_CANCELED = 40
  const val ORDER_PAY_SUCCESS = 50
  const val ORDER_REFUNDING = 70
  const val ORDER_REFUND = 90
  //配送状态
  const val DELIVERY_INACTIVATED = 0
  /**
   * DELIVERY_INACTIVATED (0) is the delivery status paired with the to-be-paid, canceling and
   * canceled order states.
   */
  const val DELIVERY_RESERVED = 10
  const val DELIVERY_RESERVE_FAIL = 5
  const val DELIVERY_STORE_RECEIVED = 20
  const val DELIVERY_RECEIVE_FAIL = 30
  const val DELIVERY_RIDER_RECEIVE_ORDER = 40
  const val DELIVERY_RIDER_RECEIVE_ORDER_FAILED = 50
  const val DELIVERY_RIDER_RECEIVED_ORDER = 60
  const val DELIVERY_RIDER_RECEIVED_DISH = 100
  const val DELIVERY_RIDER_DELIVERING = 110
  const val DELIVERY_RIDER_DELIVERY_ODD = 120
  const val DELIVERY_CANCEL_SUCCESS = 130
  const val DELIVERY_CANCEL_FAIL = 140
  const val DELIVERY_COMPLETE = 200
  //配送方式
  const val DELIVERY_TYPE_STORE = 1  //商家配送
  const val DELIVERY_TYPE_THIRD = 3  //第三方配送
  //商城渠道
  const val MALL_ORDER_GOODS = 5
  //渠道类型
  const val CHANNEL_TYPE_DINING = 10
  const val CHANNEL_TYPE_TAKE = 11
  //渠道类型（储值卡）
  const val CHANNEL_TYPE_GENERAL_PAYMENT_CARD = 41  //普通储值卡
  const val CHANNEL_TYPE_FREIGHT_PAYMENT_CARD = 42  //运费卡
  const val CHANNEL_TYPE_ZX_PAYMENT_CARD = 43       //跃享卡
  //用餐方式
  const val ORDER_EAT_TYPE_DELIVERY = "wm"
  const val ORDER_EAT_TYPE_DINE = "ts"
  //卡类型
  const val CATEGORY_VARIETY = 1   //品类卡
  const val CATEGORY_JX_CARD = 2   //季享卡
  const val CATEGORY_ZX_CARD = 3   //跃享卡
  const val CATEGORY_PAYMENT_CARD = 4   //充值卡
  //订单完成描述
  const val CATEGORY_JX_CARD_DESC = "订单已完成，期待您下次光临～"
  const val CATEGORY_ZX_CARD_DESC = "订单已完成，恭喜您成为尊享会员～"
  const val CATEGORY_ORDER_WM_DESC = "订单已完成，期待您下次光临～"
  const val CATEGORY_ORDER_TS_DESC = "产品制作中，请留意柜台叫号，凭码取餐～"
  const val CATEGORY_ORDER_DEFAULT_DESC = "您的订单已支付完成～"
  const val CATEGORY_ORDER_STORE_WM_DESC = "订单已完成，期待您下次光临～"

  val TO_BE_PAID = "TO_BE_PAID"
  /**
   * This is the only record built with buttons ("cancel" and "pay"), and nothing here rewrites it.
   */
  val TO_BE_PAID_INFO = OrderStatusInfo(
      TO_BE_PAID, "", R.drawable.order_icon_status_1,
      "若超时未支付，订单将自动取消",
      arrayListOf("cancel", "pay")
  )

  val CANCELING = "CANCELING"
  val CANCELING_INFO = OrderStatusInfo(
      CANCELING, "取消中", R.drawable.order_icon_status_2,
      "正在处理中，请您耐心等待～", arrayListOf()
  )

  val CANCELED = "CANCELED"
  val CANCELED_INFO = OrderStatusInfo(CANCELED, "已取消", R.drawable.order_icon_status_2, "", arrayListOf())

  val RESERVE_FAILED = "RESERVE_FAILED"
  val RESERVE_FAILED_INFO = OrderStatusInfo(
      RESERVE_FAILED, "预约失败", R.drawable.order_icon_status_3,
      "抱歉，您的订单预约失败，请联系客服退款", arrayListOf()
  )

  val RESERVED = "RESERVED"
  val RESERVED_INFO = OrderStatusInfo(RESERVED, "支付成功", R.drawable.order_icon_status_2, "订单已支付", arrayListOf())

  val RECEIVED = "RECEIVED"
  val RECEIVED_INFO = OrderStatusInfo(RECEIVED, "已接单，配餐中", R.drawable.order_icon_status_2, "餐厅正在配餐中～", arrayListOf())

  val WAITING_FOR_MEAL = "WAITING_FOR_MEAL"
  val WAITING_FOR_MEAL_INFO = OrderStatusInfo(WAITING_FOR_MEAL, "待骑手取餐", R.drawable.order_icon_status_2,
      "骑手正在紧急赶往商家", arrayListOf())

  val COMPLETED = "COMPLETED"
  val COMPLETED_INFO = OrderStatusInfo(
      COMPLETED, "已完成", R.drawable.order_icon_status_2,
      "您的订单已支付完成～", arrayListOf()
  )

  val REFUNDING = "REFUNDING"
  val REFUNDING_INFO = OrderStatusInfo(
      REFUNDING, "退款中", R.drawable.order_icon_status_2,
      "您的退款申请正在处理中，请耐心等待", arrayListOf()
  )

  val REFUND = "REFUND"
  val REFUND_INFO = OrderStatusInfo(
      REFUND, "已退款", R.drawable.order_icon_status_2,
      "您的订单已完成退款～", arrayListOf()
  )

  val RIDER_DELIVERING = "RIDER_DELIVERING"
  /**
   * Swapped in as RIDER_DELIVERING_INFO's title when the delivery is by the store.
   */
  val RIDER_DELIVERING_STORE_TITLE = "商家配送中"
  val RIDER_DELIVERING_INFO = OrderStatusInfo(
      RIDER_DELIVERING, "骑手配送中", R.drawable.order_icon_status_2,
      "餐品正在配送中，请您耐心等待～", arrayListOf()
  )

  val RIDER_DELIVERY_ODD = "RIDER_DELIVERY_ODD"
  val RIDER_DELIVERY_ODD_INFO = OrderStatusInfo(
      RIDER_DELIVERY_ODD, "配送异常", R.drawable.order_icon_status_2,
      "您的订单因骑手等原因发生异常，\n请联系门店处理", arrayListOf()
  )


  /**
   *  组装订单显示信息
   */
  fun getOrderStatusInfo(
      orderStatus: Int?,
      deliveryStatus: Int?,
      params: Map<String, Any?>? = null
  ): OrderStatusInfo? {
    // Falls back to -1000 when params is null or lacks the key. That value matches no card or mall
    // constant, so it takes each else path. The type is Any, and when matches by equals, so a Long
    // or String holding the same number does not match the Int constants.
    val orderType = params?.get("orderType") ?: -1000
    // The first matching branch wins. A null orderStatus matches nothing and yields null.
    return when {
      orderStatus == ORDER_TO_BE_PAID && deliveryStatus == DELIVERY_INACTIVATED -> TO_BE_PAID_INFO

      orderStatus == ORDER_CANCELING && deliveryStatus == DELIVERY_INACTIVATED -> CANCELING_INFO

      orderStatus == ORDER_CANCELED && deliveryStatus == DELIVERY_INACTIVATED -> {
        /**
         * 以下为自定义取消原因
         */
        // CANCELED_INFO is one shared object: its desc is reset first, so a missing cancelReason,
        // or a value other than 1, 2 or 3, shows no desc whatever an earlier call left.
        CANCELED_INFO.desc = ""
        if( params?.containsKey("cancelReason") == true && (params?.get("cancelReason") == ORDER_USER_CANCEL)) {
          CANCELED_INFO.desc = "您已取消付款，欢迎下次再来哦～"
        } else if(params?.containsKey("cancelReason") == true && (params?.get("cancelReason") == ORDER_OVERTIME_CANCEL || params?.get("cancelReason") == ORDER_SYSTEM_CANCEL)) {
          CANCELED_INFO.desc = "您未及时付款，订单已自动取消。\n欢迎下次再来哦～"
        }
        /**组装 CANCELED 状态*/
        when (orderType) {
          CATEGORY_PAYMENT_CARD -> {
            CANCELED_INFO.btnGroup = arrayListOf()
          }
          MALL_ORDER_GOODS -> {
            CANCELED_INFO.btnGroup = arrayListOf()
          }
          else -> {
            CANCELED_INFO.btnGroup = arrayListOf()
          }
        }
        CANCELED_INFO
      }
      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_RESERVE_FAIL -> RESERVE_FAILED_INFO

      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_RESERVED -> RESERVED_INFO

      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_COMPLETE -> {
        /**组装 COMPLETED 状态*/
        val completedInfo = COMPLETED_INFO
        completedInfo.desc = CATEGORY_ORDER_DEFAULT_DESC
        completedInfo.btnGroup = arrayListOf()
        when (orderType) {
          // For example, orderType 1 with eatWay "ts" gives the pick-up-at-counter text. An eatWay
          // other than "wm" or "ts" keeps the default text.
          CATEGORY_VARIETY -> {
            if (params?.get("eatWay") == ORDER_EAT_TYPE_DELIVERY) {
              if (params?.get("deliveryWay") == DELIVERY_TYPE_STORE) {
                completedInfo.desc = CATEGORY_ORDER_STORE_WM_DESC
              } else {
                completedInfo.desc = CATEGORY_ORDER_WM_DESC
              }
            }
            if (params?.get("eatWay") == ORDER_EAT_TYPE_DINE) {
              completedInfo.desc = CATEGORY_ORDER_TS_DESC
            }
          }
          // This is the only completed case with a button.
          MALL_ORDER_GOODS -> {
            /**商城商品*/
            completedInfo.btnGroup = arrayListOf("coupon")
          }

          CATEGORY_PAYMENT_CARD -> {
            /**储值卡，充值支付*/
            completedInfo.btnGroup = arrayListOf()
            // Channel 43 also ends with an empty list, the same as other channels.
            if (params?.get("channel") == CHANNEL_TYPE_ZX_PAYMENT_CARD) {
              completedInfo.btnGroup = arrayListOf()
            }
          }
          else -> {
            /**跃享卡、季享卡*/
            completedInfo.btnGroup = arrayListOf()
            // This else also catches a missing orderType (-1000). Only dine-in orders of type 3 or
            // 2 change desc: for example, type 3 with "ts" gives the premium-member text, while
            // type 3 with "wm" keeps the default.
            if (params?.get("eatWay") == ORDER_EAT_TYPE_DINE) {
              if (orderType == CATEGORY_ZX_CARD) {
                completedInfo.desc = CATEGORY_ZX_CARD_DESC
              } else if (orderType == CATEGORY_JX_CARD) {
                completedInfo.desc = CATEGORY_JX_CARD_DESC
              }
            }
          }
        }
        completedInfo
      }

      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_RIDER_RECEIVED_ORDER -> WAITING_FOR_MEAL_INFO

      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_RIDER_DELIVERING -> {
        // This is a shared reference. Both branches assign title on every call, so a store title
        // from an earlier call never lingers.
        val deliveringInfo = RIDER_DELIVERING_INFO
        // The cast lets the key lookup run on a star-projected map. The null check comes first, so
        // a null params takes the else branch.
        if (params != null && (params as Map<*, *>)["deliveryWay"] == DELIVERY_TYPE_STORE) {
          deliveringInfo.title = RIDER_DELIVERING_STORE_TITLE
        } else {
          deliveringInfo.title = "骑手配送中"
        }
        deliveringInfo
      }
      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_STORE_RECEIVED -> RECEIVED_INFO

      // Refunding and refunded match any deliveryStatus, including null. They sit after the
      // ORDER_PAY_SUCCESS cases, but their status codes differ, so the order does not change the
      // result.
      orderStatus == ORDER_REFUNDING -> REFUNDING_INFO

      orderStatus == ORDER_REFUND -> REFUND_INFO

      // Reached only for status 50 with delivery 120. Every other pair falls through to null.
      orderStatus == ORDER_PAY_SUCCESS && deliveryStatus == DELIVERY_RIDER_DELIVERY_ODD -> RIDER_DELIVERY_ODD_INFO
      else -> null
    }
  }
}

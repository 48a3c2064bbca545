package com.selvalor.order.data

/**
 * Every property is nullable and has no default, so callers must null-check each one, and a direct
 * constructor call must pass all of them. Because the class is a data class of mutable vars,
 * including the lists, equals, hashCode and copy cover every field. Mutating an instance changes
 * its hash, and copy shares the same list objects. For delivery_real_amt, null and 0 mean
 * different things: 0 is free delivery, while null means there is no delivery price, so a null
 * check cannot stand in for a zero check. Amounts are Int fen. For example, 300 deduct points
 * count as 300 fen, or 3.00, inside discount_amt. status and status_v1 use unrelated code sets, so
 * a value from one cannot be read against the other. reward_total is a String, unlike the Int
 * point fields.
 */
data class OrderDetailResp(
        var order_sn: String?,
        /**邦约单号*/
        var rundian_order_sn: String?,
        /**固定传1 ，预留字段*/
        var category: Int?,
        /**外卖填写(delivery,takeout)，自取-外带(take,takeout)，堂食-内用(dine,dine_in),闪吃(flash,shanchi)*/
        var eat_style: String?,
        /**订单渠道：0网上订单1彩迹订单*/
        var channel: Int?,
        /**用餐方式 1 : 堂食,2 : 自取，4 - 外卖*/
        var dining_type: Int?,
        /**门店编码*/
        var store_code: String?,
        /**门店名称*/
        var store_name: String?,
        /**门店电话*/
        var store_phone: String?,
        /**门店详细地址*/
        var store_address: String?,
        /**门店经度*/
        var store_longitude: Double?,
        /**门店纬度*/
        var store_latitude: Double?,
        /**门店营业时间*/
        var store_receive_time: String?,
        /**实付款，单位 分*/
        var pay_amt: Int?,
        /**支付方式 WXPAY：微信，ALIPAY:支付宝,APPLEPAY：ApplePay*/
        var pay_type: String?,
        /**剩余支付时间（毫秒），status=10时存在，超时不在显示*/
        var surplus_pay_time: Long?,
        /**订单状态：5闪吃单支付 10待支付 20 待接单 30待制作(接单) 40商家配送 45自提（配送中）60已退款 70已退单 100已完成*/
        var status: Int?,
        /**订单状态V1 ：0未支付999待接单1004商家拒单1006用户主动退单1007商家取消1008超时未支付1009拒单退款1010商家取消1011用户申请退款成功1012超时退款1013售后受理成功（商家已退款）1016待出餐1017配送中1018已完成*/
        var status_v1: Int?,
        /**外卖状态：-1未分配，50待商家接单，60商家取消，70拒单，80待配送（待出餐），50约单，100新建，110分配骑手失败，120待取货，130配送中，140配送完成，150转交中，160转交失败，170转交完成，180运力取消，200取消说明，210异常*/
        var delivery_status: Int?,
        /**创建时间*/
        var create_time: String?,
        /**是否开发票，1是，0否*/
        var is_invoice: Int?,
        /**是否需要餐具，0：不需要，1：需要，默认1*/
        var is_tableware: Int?,
        /**订单备注*/
        var remark: String?,
        /**优惠券个数，满减返现拆到计算中*/
        var coupon_num: Int?,
        /**扣点*/
        var deduct_point: Int?,
        /**优惠总金额（分），包括扣点（1分钱=1点）,外卖：菜式满减+会员折扣+营销优惠券,自提：点餐抵扣的分数金额+营销优惠券*/
        var discount_amt: Int?,
        /**优惠折扣总金额(分)，外卖特有，包括菜式满减+会员折扣*/
        var discount_total_amt: Int?,
        /**菜品总金额，单位 分*/
        var dish_total_amt: Int?,
        /**配送费实付方式：1商家自配送，2用户支出，3商家支付，4平台支出*/
        var delivery_amt_type: Int?,
        /**配送费实付金额（分），0则表示免配送费，null，没有价格外卖时有值*/
        var delivery_real_amt: Int?,
        /**用户侧看到的配送费金额（分），外卖时有值*/
        var delivery_amt: Int?,
        /**餐盒费（分），外卖时有值*/
        var meal_box_amt: Int?,
        /**配送类型 0：同城即时 1：同城预约 2：到店自取*/
        var delivery_type: Int?,
        /**寄件人id，外卖时有值*/
        var consigner_id: Int?,
        /**收件人id，外卖时有值*/
        var receiver_id: Int?,
        /**收货地址，外卖时有值*/
        var receiver_address: String?,
        /**门牌号，外卖时有值*/
        var receiver_house_number: String?,
        /**收货人经度，外卖时有值*/
        var receiver_longitude: Double?,
        /**收货人纬度，外卖时有值*/
        var receiver_latitude: Double?,
        /**配送距离 （m），外卖时有值*/
        var receiver_distance: Int?,
        /**收货人电话，外卖时有值*/
        var receiver_mobile: String?,
        /**收货人名称，外卖时有值*/
        var receiver_name: String?,
        /**骑手手机号*/
        var rider_mobile: String?,
        /**骑手名字*/
        var rider_name: String?,
        /**实际完成时间，订单状态完成时才有值*/
        var finish_time: String?,
        /**本单获得积分*/
        var reward_point: Int?,
        /**邦约获得积分*/
        var reward_yd: Int?,
        /**菊订获得积分*/
        var reward_jd: Int?,
        /**合并邦约、菊订获得的积分*/
        var reward_total: String?,
        /**取餐号*/
        var pick_code: String?,
        /**取餐时间*/
        var pick_time: String?,
        /**取货提示*/
        var pick_prompt: String?,
        /**取货密码*/
        var pick_pwd: String?,
        /**取货二维码*/
        var pick_pwd_qrcode: String?,
        /**取消时间*/
        var cancel_time: String?,
        /**取消原因*/
        var cancel_reason: Int?,
        /**支付方式列表*/
        var support_pay_type: ArrayList<String>?,
        /**支付方式列表V1*/
        var support_pay_type_v1: ArrayList<OrderSupportPayTypeV1>?,
        /**菜品列表*/
        var dish_list: ArrayList<OrderDishItem>?,
        /**满减折扣明细*/
        var activity_list: ArrayList<OrderActivityItem>?,
        /**Fans群结构*/
        var store_fans_group: StoreFansGroup?,
        /**是否 可以申请退款 1是 0否*/
        var can_refund: Int?,
        /**订单弹窗*/
        var point_pop: Int?,
        /**查看是否在售后申请中*/
        var view_refund: Int?,
        /**是否过期*/
        var is_timeout: Int?,
        /**是否同单 true 是 false 否*/
        var same_order_flag: Boolean?,
        /** 优惠券id */
        var coupon_pkg_id: ArrayList<String>?,
        /** 优惠券渠道 */
        var coupon_channel: Int?,
        /** 标题信息 */
        var title: String?,
        /** 新型快餐订单号 */
        var pick_order_code: String?,
        /** 二维码 */
        var pick_code_img_url: String?
)

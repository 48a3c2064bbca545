/*
 * Describes one payment option; only pay_type_uuid is non-null, and the other two fields may be
 * null.
 */
package com.selvalor.order.data

data class OrderSupportPayTypeV1(var pay_type: String?, var pay_type_title: String?, var pay_type_uuid: String)

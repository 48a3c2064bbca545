package com.selvalor.order.detail

import com.selvalor.utils.toast

/**
 * Result of saving the fans-group QR code: a toast when saved, the permission hint when the
 * storage permission was refused.
 */
class SaveQrCodeCallback(private val activity: OrderDetailActivity) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        if (saved) {
            toast("保存成功")
        } else {
            activity.showPermissionAlertDialog()
        }
    }
}

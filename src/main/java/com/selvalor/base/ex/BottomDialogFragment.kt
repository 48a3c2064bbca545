/*
 * A dialog fragment base whose two protected helpers pass navigation requests to
 * MainApplication.customPackage.commonJsModule.callJumpPageRNMethod. Both first check
 * PrivacyUtils.getLookMode() and, while it is true, show the privacy dialog and send nothing.
 * Subclasses should therefore call them only while the fragment is attached.
 */
package com.selvalor.base.ex

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selvalor.MainApplication
import com.selvalor.utils.Logger
import com.selvalor.utils.PrivacyUtils
import com.selvalor.utils.showPrivacyDialog
import com.selvalor.utils.toJson

open class BottomDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every JS bridge call is skipped while PrivacyUtils.getLookMode() is true, and the privacy dialog
     * is shown instead. requireContext() throws if the fragment is not attached.
     */
    protected fun sendEvent(path: String, params: Map<String, Any>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(requireContext(), requireActivity())
            return
        }
        // The payload is one JSON object holding path and params. A null params becomes an empty
        // map, so the params key is always present: path "a" with null params gives
        // {"path":"a","params":{}} in shape.
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod(
                "JumpRNPagePath",
                mapOf(
                    "path" to path,
                    "params" to (params ?: mapOf<String, Any>())
                )
                    .toJson()
            )
        Logger.e("sendEvent", params?.toJson() ?: "")
    }

    protected fun sendCommonJumpMethod(params: Map<String, Any>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(requireContext(), requireActivity())
            return
        }
        // Unlike sendEvent, a null params is sent as an empty string rather than an empty JSON
        // object, and nothing is logged.
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("JumpRNCommonJumpMethod", params?.toJson() ?: "")
    }
}

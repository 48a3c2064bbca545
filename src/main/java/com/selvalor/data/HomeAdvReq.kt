/*
 * Request for home ads by a list of place ids and a store code; both default to null.
 */
package com.selvalor.data

import java.util.ArrayList

data class HomeAdvReq(
    var place_id: ArrayList<String>? = null,
    var store_code: String? = null
)

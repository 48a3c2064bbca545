/*
 * Collects gift results by logging each value as JSON through Logger.e and posting true to
 * homeGiftFlag.
 */
package com.selvalor.viewModel

import com.selvalor.utils.Logger
import com.selvalor.utils.toJson

import kotlinx.coroutines.flow.FlowCollector

class HomeGiftCollector<T : Any>(private val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Logger.e("home---ad---data", value.toJson())
        viewModel.homeGiftFlag.postValue(true)
    }
}

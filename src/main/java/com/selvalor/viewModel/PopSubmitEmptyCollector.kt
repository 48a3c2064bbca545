/*
 * A FlowCollector that ignores every emitted value, including null.
 */
package com.selvalor.viewModel

import kotlinx.coroutines.flow.FlowCollector

internal val popSubmitEmptyCollector: FlowCollector<Any?> = FlowCollector { }

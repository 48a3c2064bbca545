/*
 * Each call of this factory builds a new HomeRepository.
 */
package com.selvalor.viewModel

import com.selvalor.repository.HomeRepository

internal val homeRepositoryFactory: () -> HomeRepository = { HomeRepository() }

/*
 * Each call of this factory builds a new UserInfoRepository.
 */
package com.selvalor.viewModel

import com.selvalor.repository.UserInfoRepository

internal val userInfoRepositoryFactory: () -> UserInfoRepository = { UserInfoRepository() }

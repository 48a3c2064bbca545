/*
 * Rebuilds the located place from a city-code response. It keeps the caller's longitude and
 * latitude but takes city_code, city_name and is_gaode_code from the response, then passes it to
 * the location-change popup and its JSON to LocationUtils.setCurrentLocation.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeGetCityCodeResp
import com.selvalor.data.LocationInfoData
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.toJson

import kotlinx.coroutines.flow.FlowCollector

class HomeCityCodeCollector(
    private val viewModel: HomeViewModel,
    private val location: LocationInfoData,
) : FlowCollector<HomeGetCityCodeResp?> {

    override suspend fun emit(value: HomeGetCityCodeResp?) {
        value?.apply {
            LocationInfoData(
                location.longitude,
                location.latitude,
                city_code,
                city_name,
                is_gaode_code
            ).apply {
                // Compared with the city in use, then kept as the located city until the user accepts it.
                viewModel.showLocationChangePop(this)
                LocationUtils.setCurrentLocation(toJson())
            }
        }
        // This runs for a null response too, so the version-update popup check follows every
        // emission.
        viewModel.getVersionUpdatePop()
    }

}

/*
 * Holds two optional LocationInfoData values, both null unless set.
 */
package com.selvalor.data

data class LocationIgnoreLocationChange(var location1: LocationInfoData? = null, var location2: LocationInfoData? = null)

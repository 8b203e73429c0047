/*
 * Describes one nearby place: its name, distance, coordinates, and optional county and region.
 */
package com.torlavex.location.model

import androidx.annotation.Keep

@Keep
data class NearbyAddressModel(
    val name: String,
    val distance: Double,
    val county: String?,
    val region: String?,
    val latitude: Double,
    val longitude: Double
)

/*
 * Bundles integer speed, accuracy and altitude with double-precision latitude and longitude.
 */
package com.torlavex.location.model

import androidx.annotation.Keep

@Keep
data class MapFuncModel(
    val speed: Int,
    val accuracy: Int,
    val altitude: Int,
    val latitude: Double,
    val longitude: Double,
)

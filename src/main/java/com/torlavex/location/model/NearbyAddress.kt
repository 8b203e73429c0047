/*
 * Wraps a list of nearby address entries in one data field.
 */
package com.torlavex.location.model

import androidx.annotation.Keep

@Keep
data class NearbyAddress(
    val data: List<NearbyAddressModel>
)

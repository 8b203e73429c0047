/*
 * Pairs the Android Location that was looked up with the formatted addresses found for it.
 */
package com.torlavex.location.retrofit.model

import android.location.Location
import androidx.annotation.Keep
import com.torlavex.location.geocoding.FormattedAddress

@Keep
data class LocationFormattedAddress(
    val requestedLocation: Location,
    val formattedAddressList: List<FormattedAddress>
)

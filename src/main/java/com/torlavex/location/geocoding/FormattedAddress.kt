/*
 * Holds one address as a single display string, kept from shrinking.
 */
package com.torlavex.location.geocoding

import androidx.annotation.Keep

@Keep
data class FormattedAddress(val display: String)

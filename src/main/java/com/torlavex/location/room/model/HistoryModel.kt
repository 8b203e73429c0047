/*
 * Represents one location history entry as a mutable data class.
 */
package com.torlavex.location.room.model

import androidx.annotation.Keep

/**
 * Omitted fields default to null, id to zero, and currentTimeMilli to the time the instance is
 * built.
 */
@Keep
data class HistoryModel(
    var id: Long = 0L,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var fav: Boolean? = null,
    var shared: Int? = null,
    var node: String? = null,
    var notVisited: Boolean? = null,
    var manualAdded: Boolean? = null,
    var currentTimeMilli: Long = System.currentTimeMillis()
)

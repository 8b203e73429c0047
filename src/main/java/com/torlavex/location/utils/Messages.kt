/*
 * Lets any Context show a string to the user as a short-lived toast.
 */
package com.torlavex.location.utils

import android.content.Context
import android.widget.Toast

/** Shows a message as a short toast. */
fun Context.showMessage(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

// Stand-in for Anko's startActivity (Anko is served by no registry): starts T from this context.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Takes no extras, unlike Anko's vararg-pairs version.
 */
inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))

/*
 * Supplies inspector info for the pre-rotary-scroll modifier by passing null and the name
 * "onPreRotaryScrollEvent" to b.b.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.platform.InspectorInfo

internal val onPreRotaryScrollEventInspectorInfo: InspectorInfo.() -> Unit = {
  b.b(null, "onPreRotaryScrollEvent")
}

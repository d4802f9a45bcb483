/*
 * Builds the rotary-scroll modifier: a FocusAwareInputModifier published under
 * ModifierLocalRotaryScrollParent that hands each rotary event to the caller's callback, wrapped
 * with no inspector info.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.focus.FocusAwareEvent
import androidx.compose.ui.input.focus.FocusAwareInputModifier
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper

/**
 * Defaults to null, so a modifier with no rotary parent above it reads no parent.
 */
public val ModifierLocalRotaryScrollParent: ProvidableModifierLocal<FocusAwareInputModifier<RotaryScrollEvent>?> = modifierLocalOf { null }

@ExperimentalComposeUiApi
public fun onRotaryScrollEvent(
  onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
): Modifier = Modifier.inspectableWrapper(
  NoInspectorInfo,
  FocusAwareInputModifier(
    { e: FocusAwareEvent ->
      if (e !is RotaryScrollEvent) {
        // An event of any other type fails here and never reaches the callback.
        throw IllegalStateException(
            "FocusAwareEvent is dispatched to the wrong FocusAwareParent."
        )
      }
      // The callback's Boolean is returned as the handler's result.
      onRotaryScrollEvent(e)
    },
    ModifierLocalRotaryScrollParent
  )
)

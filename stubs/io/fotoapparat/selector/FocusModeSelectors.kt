// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.selector

import io.fotoapparat.parameter.FocusMode

typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?

fun fixed(): FocusModeSelector = { firstOrNull { it == FocusMode.Fixed } }

fun autoFocus(): FocusModeSelector = { firstOrNull { it == FocusMode.Auto } }

fun continuousFocusPicture(): FocusModeSelector = { firstOrNull { it == FocusMode.ContinuousFocusPicture } }

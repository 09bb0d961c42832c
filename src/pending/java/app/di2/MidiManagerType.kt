/*
 * Kodein TypeReference capturing the MidiManager type as a generic type token.
 */
package app.di2

import android.media.midi.MidiManager
import org.kodein.type.TypeReference

internal class MidiManagerType : TypeReference<MidiManager>()

package app.di2

import Aa.i_2
import android.content.Context
import android.media.midi.MidiManager

internal object MidiManagerProvider : (i_2) -> MidiManager {

    override fun invoke(scope: i_2): MidiManager {
        // A null from getSystemService fails the non-null cast and throws here.
        return (scope.context as Context).getSystemService(
            Context.MIDI_SERVICE
        ) as MidiManager

    }

}

package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import android.media.midi.MidiManager

internal object MidiManagerProvider : (NoArgBindingDI<Any>) -> MidiManager {

    override fun invoke(scope: NoArgBindingDI<Any>): MidiManager {
        // A null from getSystemService fails the non-null cast and throws here.
        return (scope.context as Context).getSystemService(
            Context.MIDI_SERVICE
        ) as MidiManager

    }

}

/*
 * Fieldless final class that EncoderRegistry maps to EmptyHolder3Encoder.
 */
package app.events.codec;

public final class EmptyHolder3 {

}

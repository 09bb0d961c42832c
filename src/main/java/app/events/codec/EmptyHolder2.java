/*
 * Fieldless final class that EncoderRegistry maps to EmptyHolder2Encoder.
 */
package app.events.codec;

public final class EmptyHolder2 {

}

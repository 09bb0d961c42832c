/*
 * Fieldless final class that EncoderRegistry maps to EmptyHolder4Encoder.
 */
package app.events.codec;

public final class EmptyHolder4 {

}

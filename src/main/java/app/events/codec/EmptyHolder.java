/*
 * Fieldless, methodless final class that EncoderRegistry pairs with EmptyHolderEncoder.
 */
package app.events.codec;

public final class EmptyHolder {
}

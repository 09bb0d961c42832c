/*
 * Stateless final class that overrides equals and hashCode and is registered with
 * IdentityHolderEncoder.
 */
package app.events.codec;

public final class IdentityHolder {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

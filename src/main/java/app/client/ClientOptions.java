/*
 * API options type; comparing or hashing an instance throws a NullPointerException.
 */
package app.client;

public final class ClientOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

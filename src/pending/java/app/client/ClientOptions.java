package app.client;

/**
 * This is the options type that ClientBuilder casts to.
 */
public final class ClientOptions implements f3.a_2.c_2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

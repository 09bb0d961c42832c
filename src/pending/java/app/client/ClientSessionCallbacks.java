/*
 * Client interface adding a callbacks setter and a connected notification.
 */
package app.client;

public interface ClientSessionCallbacks extends f3.a_2.e_2 {
    void setCallbacks(M3.f_2 callbacks);

    void onConnected();
}

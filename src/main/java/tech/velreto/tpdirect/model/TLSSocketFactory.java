/*
 * Declares an SSLSocketFactory subclass whose constructor and every overridden method consist of
 * throw null, which raises a NullPointerException, so constructing it always fails and none of its
 * socket or cipher suite methods returns a value.
 */
package tech.velreto.tpdirect.model;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory {
    public TLSSocketFactory() {
        throw null;
    }
    @Override
    public final String[] getDefaultCipherSuites() {
        throw null;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        throw null;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) {
        throw null;
    }

    @Override
    public final Socket createSocket(String host, int port) {
        throw null;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) {
        throw null;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
        throw null;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        throw null;
    }
}

/*
 * Stand-in for the app's back-end hosts (server.example, backend.example, api.service.example,
 * service.example, www.service.example, cloud-two.example, www.portal-one.example, api.map8.zone)
 * and the payment SDK's hosts, which can't be had here. One loopback server acts as the JVM's
 * HTTP and HTTPS proxy: it accepts CONNECT for any host, ends TLS with a certificate it makes for
 * that host (signed by its own CA), and answers every request itself through Backend. Nothing is
 * forwarded.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class BackendServer {
    /** JVM-wide marker (a system property) holding the port of the server already running. */
    private static final String RUNNING = "stub.server.running";
    private static final String STORE_PASSWORD = "changeit";
    private static final Date NOT_BEFORE = new Date(946684800000L); // 2000-01-01
    private static final Date NOT_AFTER = new Date(4102444800000L); // 2100-01-01
    private static BackendServer instance;

    private final int port;
    private ServerSocket listener;
    private KeyPair caKeys;
    private KeyPair hostKeys;
    private X509Certificate caCert;
    private final Map<String, SSLContext> hostContexts = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong(2);
    private Backend backend;

    private BackendServer(int port) {
        this.port = port;
    }

    /**
     * Starts the server once per JVM and points this JVM at it. A later call, also from another
     * class loader (as under Robolectric), returns a handle to the server already running.
     */
    public static BackendServer start() {
        synchronized (RUNNING.intern()) {
            if (instance != null) return instance;
            String running = System.getProperty(RUNNING);
            if (running != null) return instance = new BackendServer(Integer.parseInt(running));
            try {
                ServerSocket socket = new ServerSocket(Integer.getInteger("stub.server.port", 0), 50,
                        InetAddress.getLoopbackAddress());
                BackendServer server = new BackendServer(socket.getLocalPort());
                server.listen(socket);
                server.pointJvm();
                System.setProperty(RUNNING, String.valueOf(server.port));
                return instance = server;
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
    }

    public int port() {
        return port;
    }

    /** The last SMS code the server made for this phone number, or null. */
    public String smsCode(String phone) {
        return readCode("phone", phone);
    }

    /** The last e-mail code the server made for this address, or null. */
    public String emailCode(String email) {
        return readCode("email", email);
    }

    /** For tests: whether the certificate host serves the pin of this server's key (true) or a foreign pin. */
    public void serveOwnPin(boolean own) {
        try {
            URL url = new URL("http://127.0.0.1:" + port + "/_stub/pins?own=" + own);
            ((HttpURLConnection) url.openConnection(Proxy.NO_PROXY)).getResponseCode();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String readCode(String kind, String value) {
        try {
            URL url = new URL("http://127.0.0.1:" + port + "/_stub/codes?" + kind + "="
                    + URLEncoder.encode(value, "UTF-8"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            if (con.getResponseCode() != 200) return null;
            try (InputStream in = con.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void listen(ServerSocket socket) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        caKeys = generator.generateKeyPair();
        hostKeys = generator.generateKeyPair();
        X500Name caName = new X500Name("CN=Stub Backend CA");
        JcaX509v3CertificateBuilder ca = new JcaX509v3CertificateBuilder(caName, BigInteger.ONE,
                NOT_BEFORE, NOT_AFTER, caName, caKeys.getPublic());
        ca.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        caCert = sign(ca);
        backend = new Backend(pin(hostKeys.getPublic().getEncoded()));
        listener = socket;
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = listener.accept();
                    Thread worker = new Thread(() -> serve(client), "stub-server-conn");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-server");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Writes the CA to a trust store, points the proxy and trust-store properties at this server
     * and rebuilds the JVM's default SSLContext from them (the JDK builds it only once).
     */
    private void pointJvm() throws Exception {
        File store = File.createTempFile("stub-server-ca", ".p12");
        store.deleteOnExit();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stub-ca", caCert);
        try (OutputStream out = new FileOutputStream(store)) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private X509Certificate sign(JcaX509v3CertificateBuilder builder) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())));
    }

    /** A TLS context whose certificate names the host, made on first use. */
    private SSLContext contextFor(String host) throws Exception {
        SSLContext known = hostContexts.get(host);
        if (known != null) return known;
        JcaX509v3CertificateBuilder leaf = new JcaX509v3CertificateBuilder(new X500Name("CN=Stub Backend CA"),
                BigInteger.valueOf(serial.getAndIncrement()), NOT_BEFORE, NOT_AFTER,
                new X500Name("CN=" + host), hostKeys.getPublic());
        boolean ip = host.matches("[0-9.]+|.*:.*");
        leaf.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(ip ? GeneralName.iPAddress : GeneralName.dNSName, host)));
        leaf.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("host", hostKeys.getPrivate(), STORE_PASSWORD.toCharArray(),
                new Certificate[] {sign(leaf), caCert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        hostContexts.put(host, context);
        return context;
    }

    static String pin(byte[] publicKey) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(publicKey));
    }

    /** One connection: plain proxy or direct requests, or a CONNECT tunnel that turns into TLS. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                Map<String, String> headers = readHeaders(in);
                if (parts[0].equals("CONNECT")) {
                    String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket tls = (SSLSocket) contextFor(host).getSocketFactory().createSocket(s, host, s.getPort(), false);
                    tls.setUseClientMode(false);
                    tls.startHandshake();
                    in = new BufferedInputStream(tls.getInputStream());
                    out = tls.getOutputStream();
                    continue;
                }
                if (!answer(parts, headers, in, out)) return;
            }
        } catch (Exception e) {
            // the peer went away or spoke something else: drop the connection
        }
    }

    /** Reads the body, asks Backend (or the code hook) and writes the reply; false to close. */
    private boolean answer(String[] parts, Map<String, String> headers, InputStream in, OutputStream out)
            throws IOException {
        String target = parts[1];
        String host = headers.getOrDefault("host", "");
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            host = slash < 0 ? target.substring(target.indexOf("//") + 2) : target.substring(target.indexOf("//") + 2, slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        byte[] body = readBody(in, headers);
        int q = target.indexOf('?');
        Request request = new Request(parts[0], host.replaceFirst(":\\d+$", ""), q < 0 ? target : target.substring(0, q),
                parseQuery(q < 0 ? "" : target.substring(q + 1)), headers, body);
        Reply reply;
        if (request.path.equals("/_stub/codes")) {
            String code = backend.code(request.query.get("phone"), request.query.get("email"));
            reply = code == null ? new Reply(404, "text/plain", "no code") : new Reply(200, "text/plain", code);
        } else if (request.path.equals("/_stub/pins")) {
            backend.ownPin = !"false".equals(request.query.get("own"));
            reply = new Reply(200, "text/plain", "ok");
        } else {
            try {
                reply = backend.handle(request);
            } catch (RuntimeException e) {
                reply = Backend.error(500, "500", "Server error: " + e);
            }
        }
        byte[] bytes = reply.binary != null ? reply.binary : reply.body.getBytes(StandardCharsets.UTF_8);
        // Every status below 300 gets the reason phrase OK and every other status gets Error, so a
        // 404 goes out as "404 Error" and not as the standard "404 Not Found". Clients that read
        // only the numeric status see no difference.
        String head = "HTTP/1.1 " + reply.status + " " + (reply.status < 300 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + reply.type + (reply.binary != null ? "" : "; charset=utf-8") + "\r\nContent-Length: " + bytes.length + "\r\n"
                + reply.extraHeaders + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        // The body is written for every reply, HEAD requests included. A standard HTTP/1.1 server
        // sends headers only in answer to HEAD, and sends no content with 204 or 304.
        out.write(bytes);
        out.flush();
        // The connection stays open unless the request carries Connection: close, and this holds
        // for HTTP/1.0 requests too. A standard server closes an HTTP/1.0 connection unless the
        // client asked for keep-alive.
        return !"close".equalsIgnoreCase(headers.get("connection"));
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (name.isEmpty()) continue;
            map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readHeaders(in);
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    /** Starts the server on the port of -Dstub.server.port and prints how to point a JVM at it. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("stub back-end server on 127.0.0.1:" + server.port);
        System.out.println("point a JVM at it with: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.port
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port
                + " -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
        System.out.println("codes: http://127.0.0.1:" + server.port + "/_stub/codes?phone=... or ?email=...");
        Thread.currentThread().join();
    }

    /** One HTTP request as Backend sees it: host without port, path without query. */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers,
                byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final String body;
        String extraHeaders = "";
        byte[] binary;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}

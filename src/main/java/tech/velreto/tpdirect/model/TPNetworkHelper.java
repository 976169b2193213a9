/*
 * Checks an HTTPS connection against SHA-256 public key pins kept in shared preferences, and
 * builds a fixed device description object. verifyPinnedCertificates loads the pins, fetching and
 * storing them when absent, connects, gets the platform-validated chain from
 * getServerCertificateChain, hashes each certificate's public key and accepts when any pin
 * matches. It returns code 0 on success or the fetch status on a failed fetch, and throws
 * SSLException otherwise.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import app.util.StringFormatter;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.dto.TPDResultDto;

public class TPNetworkHelper {
    public static TPDResultDto verifyPinnedCertificates(Context context, HttpsURLConnection con) throws SSLException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        Set<String> pins = sharedPreferences.getStringSet("TPD_TAPPAY_CERTIFICATES", null);
        boolean hasCertificate = false;
        // Get TapPay certificates.
        if (pins == null) {
            // With no stored pins, a failed fetch returns its status and message directly; a
            // successful fetch is saved before use.
            GetTapPayCertificateTask.GetTapPayCertificateResult tpcResult = GetTapPayCertificateTask.fetchCertificate(context);
            if (tpcResult.status != 0) return new TPDResultDto(tpcResult.status, tpcResult.msg);
            sharedPreferences.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", tpcResult.certificates).apply();
            pins = tpcResult.certificates;
        }
        else {
            // Marks the pins as coming from storage, which is what allows the single refresh
            // below.
            hasCertificate=true;
        }

        StringBuilder certsLog = new StringBuilder();
        try {
            con.connect();
            // Collect the SHA-256 pins of the peer certificates' public keys.
            List<String> hostnameCertPins = new ArrayList<>();
            // digest() resets the MessageDigest, so each pass hashes one public key alone before
            // Base64 encoding without line breaks.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            List<X509Certificate> peerCertificates = getServerCertificateChain(con);
            for (Certificate peerCertificate : peerCertificates) {
                byte[] publicKey = peerCertificate.getPublicKey().getEncoded();
                messageDigest.update(publicKey, 0, publicKey.length);
                String pin = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
                certsLog.append("    ").append("sha256/").append(pin).append("\n");
                hostnameCertPins.add(pin);
            }
            Boolean checkResult = false;
            //Check pin with cache certificates
            for (String pin : pins) {
                if (hostnameCertPins.contains(pin)) {
                    checkResult = true;
                    break;
                }
            }
            //pass verify
            if (checkResult) return new TPDResultDto(0, "Success");

            //Refresh certificates and retry again.
            if (hasCertificate) {
                // When the pins were just fetched above, no refresh happens, and the second pass
                // compares the same set and fails again, ending in the pinning exception.
                GetTapPayCertificateTask.GetTapPayCertificateResult tpcResult = GetTapPayCertificateTask.fetchCertificate(context);
                if (tpcResult.status != 0) return new TPDResultDto(tpcResult.status, tpcResult.msg);
                sharedPreferences.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", tpcResult.certificates).apply();
                pins = tpcResult.certificates;
            }

            checkResult = false;
            //Check pin with new certificate
            for (String pin : pins) {
                if (hostnameCertPins.contains(pin)) {
                    checkResult = true;
                    break;
                }
            }
            //pass verify
            if (checkResult) return new TPDResultDto(0, "Success");
        } catch (Exception e) {
            e.printStackTrace();
            // Any error inside, such as an untrusted chain, is rethrown wrapped as SSLException.
            throw new SSLException(e);
        }

        // The message lists each peer pin as sha256/ followed by its Base64 text, one per line.
        throw new SSLPeerUnverifiedException(StringFormatter.concat("Certificate pinning failure\n" + "  Peer certificate chain:\n", certsLog.toString()));
    }

    /**
     * Returns the chain as validated for this host by the first X509TrustManager of the default
     * trust store, so an untrusted chain fails here before any pin is compared;
     * CertificateException is wrapped as SSLException.
     */
    public static List<X509Certificate> getServerCertificateChain(HttpsURLConnection con) throws KeyStoreException, NoSuchAlgorithmException, SSLException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
            .getDefaultAlgorithm());
        // A null KeyStore selects the system's default trust anchors.
        trustManagerFactory.init((KeyStore)null);
        X509TrustManager x509TrustManager = null;

        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        X509TrustManagerExtensions trustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        Certificate[] serverCertificates = con.getServerCertificates();
        X509Certificate[] x509Certificates = Arrays.copyOf(serverCertificates, serverCertificates.length
        , X509Certificate[].class);

        String hostname = con.getURL().getHost();
        try {
            return trustManagerExtensions.checkServerTrusted(x509Certificates, "RSA", hostname);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    /**
     * Builds a new object on each call with fixed devicetype and sdkversion values, the OS release
     * and model from Build, and geoloc always UNKNOWN.
     */
    public static JSONObject getDeviceInfo() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("devicetype", 2);
        result.put("sdkversion", 29L);
        result.put("osversion", "Android " + Build.VERSION.RELEASE);
        result.put("devicemodel", Build.MODEL);
        result.put("geoloc", "UNKNOWN");

        return result;
    }
}

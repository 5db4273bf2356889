// Stand-in for QQ's graph service (https://graph.qq.com), part of QQ sign-in: it answers /oauth2.0/me, which
// names the app (client_id), user (openid) and developer-wide user (unionid, with unionid=1) of an access token.
// A JDK HttpsServer on 127.0.0.1:443 with the self-signed graph.qq.com certificate of a PKCS12 keystore; the tests'
// hosts file points graph.qq.com here. Tokens are those the QQ SDK stand-in (com.tencent.tauth.Tencent) issues,
// "<appId>.<openId>.<nonce>"; the unionid is derived from the openid. Replies are JSONP, as QQ's.
package com.drasara.stub.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInQQGraph {

    /** Starts the graph service on 127.0.0.1:443 with the key and certificate of the keystore. */
    public static HttpsServer start(File keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/oauth2.0/me", ex -> {
            Map<String, String> q = new LinkedHashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
            // Any token of three dot-separated parts with a non-empty middle part is accepted.
            // QQ's service checks that it issued the token; this one only splits it.
            String[] token = q.getOrDefault("access_token", "").split("\\.");
            String body = token.length != 3 || token[1].isEmpty()
                    ? "{\"error\":100016,\"error_description\":\"access token check failed\"}"
                    : "{\"client_id\":\"" + token[0] + "\",\"openid\":\"" + token[1] + "\""
                    + ("1".equals(q.get("unionid")) ? ",\"unionid\":\"" + unionId(token[1]) + "\"" : "") + "}";
            byte[] out = ("callback( " + body + " );\n").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        https.start();
        return https;
    }

    /** The unionid of a QQ user: "UID_" and 28 hex digits of the SHA-256 of the openid. */
    public static String unionId(String openId) {
        try {
            StringBuilder s = new StringBuilder("UID_");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(openId.getBytes(StandardCharsets.UTF_8))) {
                if (s.length() < 32) s.append(String.format("%02X", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

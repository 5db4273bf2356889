// Stand-in for the app's backend server (the host behind Constants.SERVER_URL, e.g. http://127.0.0.1:18650/).
// A small working server on 127.0.0.1 built on the JDK's HttpServer: it answers every endpoint in
// Constants.UrlPost in memory (accounts, login keys, SMS/e-mail codes, binds, devices, firmware), keeps
// uploaded files in a folder, serves the H5 pages of Constants.UrlGet and a firmware zip it builds itself.
// Replies are exactly {"recode":N,"result":X}, which NetRequest/HttpClient/NetUpload slice after the
// first ':' at index >= 10.
package com.drasara.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile String firmwareVersion = "1.9.9";

    /** Firmware version reported by device/firmwareVersion (default "1.9.9"). */
    public static void setFirmwareVersion(String version) {
        firmwareVersion = version;
    }

    public static String getFirmwareVersion() {
        return firmwareVersion;
    }

    /** One multipart upload as it arrived: endpoint, account, text fields and the files kept on disk. */
    public static final class Upload {
        public final String endpoint;
        public final Long accountId;
        public final Map<String, String> fields;
        public final List<String> files;

        Upload(String endpoint, Long accountId, Map<String, String> fields, List<String> files) {
            this.endpoint = endpoint;
            this.accountId = accountId;
            this.fields = Collections.unmodifiableMap(fields);
            this.files = Collections.unmodifiableList(files);
        }

        @Override
        public String toString() {
            return endpoint + " account=" + accountId + " fields=" + fields + " files=" + files;
        }
    }

    /** A parsed request: path without leading '/', params (query, form or multipart text fields), file parts. */
    static final class Req {
        String method;
        String path;
        com.sun.net.httpserver.Headers headers;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>();   // {part name, file name}
        final List<byte[]> fileData = new ArrayList<>();

        String p(String name) {
            return params.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String key() {
            String k = header("key");
            return k != null && !k.isEmpty() ? k : p("key");
        }
    }

    /** recode plus result (a JsonElement, a String or null). */
    static final class Reply {
        final int recode;
        final Object result;

        Reply(int recode, Object result) {
            this.recode = recode;
            this.result = result;
        }

        String body() {
            String r = result == null ? "null"
                    : result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result.toString());
            return "{\"recode\":" + recode + ",\"result\":" + r + "}";
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final File uploadDir;
    private final String base;
    private final Accounts accounts = new Accounts(this);
    private final List<String> log = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private int fileSeq = 0;

    private StandInServer(int port, File uploadDir) throws IOException {
        this.uploadDir = uploadDir.getAbsoluteFile();
        this.uploadDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), keeping uploads under uploadDir. */
    public static StandInServer start(int port, File uploadDir) throws IOException {
        StandInServer s = new StandInServer(port, uploadDir);
        s.http.start();
        s.log("stand-in server on " + s.base + ", uploads in " + s.uploadDir);
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The last SMS or e-mail code issued for this phone number or e-mail address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return accounts.lastCode(phoneOrEmail);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized Accounts.Account accountByKey(String key) {
        return accounts.byKey(key);
    }

    /** Seeds a stored user; passWordMd5 is the md5 hex the app sends. Returns the new loginKey. */
    public synchronized String createAccount(String nickname, String phone, String email, String passWordMd5) {
        return accounts.create(nickname, phone, email, passWordMd5).loginKey;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18650;
        final StandInServer s = start(port, new File("target/stand-in-uploads"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    synchronized void log(String line) {
        String l = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line;
        log.add(l);
        System.out.println("[stand-in] " + l);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("h5/")) {
                String page = page(path.substring(3));
                send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
                        (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("firmware/ya50.zip")) {
                send(ex, 200, "application/zip", firmwareZip());
                return;
            }
            if (path.startsWith("files/")) {
                File f = new File(uploadDir, path.substring(6)).getCanonicalFile();
                boolean ok = f.getPath().startsWith(uploadDir.getCanonicalPath() + File.separator) && f.isFile();
                send(ex, ok ? 200 : 404, "application/octet-stream", ok ? Files.readAllBytes(f.toPath()) : new byte[0]);
                return;
            }
            Req r = parse(ex, path);
            Reply reply;
            synchronized (this) {
                reply = dispatch(r);
                log(r.method + " /" + path + " " + r.params + (r.fileNames.isEmpty() ? "" : " files=" + names(r))
                        + " -> " + (reply == null ? "404" : reply.recode));
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", ascii(reply.body()).getBytes(StandardCharsets.US_ASCII));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Escapes non-ASCII as \\uXXXX (only found inside JSON strings), since HttpClient/NetUpload read bytes as chars. */
    private static String ascii(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c < 0x80) b.append(c);
            else b.append(String.format("\\u%04x", (int) c));
        }
        return b.toString();
    }

    private static String names(Req r) {
        List<String> l = new ArrayList<>();
        for (String[] n : r.fileNames) l.add(n[0] + ":" + n[1]);
        return l.toString();
    }

    private Reply dispatch(Req r) throws IOException {
        if (r.path.startsWith("user/")) return accounts.handle(r.path.substring(5), r);
        Accounts.Account a = accounts.byKey(r.key());
        switch (r.path) {
            case "app/feedback2":
            case "upload/compressFile":
            case "upload/ya50H5Log":
            case "upload/log":
                if (a == null) return new Reply(Accounts.NO_USER, "unknown key");
                Upload u = saveUpload(r, a);
                return u.files.isEmpty() && !r.path.equals("app/feedback2") ? new Reply(2, "no file") : new Reply(1, null);
            case "device/bind": {
                if (a == null) return new Reply(Accounts.NO_USER, "unknown key");
                String deviceid = r.p("deviceid");
                if (deviceid == null || deviceid.isEmpty() || deviceid.equals("null")) return new Reply(2, "deviceid missing");
                Map<String, String> d = devices.get(deviceid);
                if (d == null) {
                    d = new LinkedHashMap<>();
                    d.put("id", String.valueOf(devices.size() + 1));
                    devices.put(deviceid, d);
                }
                d.putAll(r.params);
                d.put("accountId", String.valueOf(a.id));
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(d.get("id")));
                return new Reply(1, o);
            }
            case "device/firmwareVersion": {
                if (a == null) return new Reply(Accounts.NO_USER, "unknown key");
                JsonObject o = new JsonObject();
                o.addProperty("fileUrl", base + "firmware/ya50.zip");
                o.addProperty("firmwareVersion", firmwareVersion);
                return new Reply(1, o);
            }
            case "device/upgradeResult":
                if (a == null) return new Reply(Accounts.NO_USER, "unknown key");
                return new Reply(1, "ok");
            default:
                return null;
        }
    }

    /** Keeps the file parts under uploadDir/<endpoint>/ and records the upload. */
    Upload saveUpload(Req r, Accounts.Account a) throws IOException {
        File dir = new File(uploadDir, r.path.replace('/', '_'));
        dir.mkdirs();
        List<String> saved = new ArrayList<>();
        for (int i = 0; i < r.fileNames.size(); i++) {
            String name = r.fileNames.get(i)[1];
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).replaceAll("[^A-Za-z0-9._-]", "_");
            File f = new File(dir, (++fileSeq) + "-" + (name.isEmpty() ? "file" : name));
            Files.write(f.toPath(), r.fileData.get(i));
            saved.add(f.getPath());
        }
        Upload u = new Upload(r.path, a == null ? null : a.id, new LinkedHashMap<>(r.params), saved);
        uploads.add(u);
        return u;
    }

    /** URL under which a file kept in uploadDir is served. */
    String fileUrl(String path) {
        return base + "files/" + uploadDir.toPath().relativize(new File(path).toPath()).toString().replace(File.separatorChar, '/');
    }

    /** The H5 pages of Constants.UrlGet; the app's WebView talks to the page through window.drasaraAppInteraction. */
    private static String page(String name) {
        String title;
        String script = "";
        switch (name) {
            case "index.html":
                title = "YA50";
                script = "<script>\nwindow.drasaraAppInteraction = {\n"
                        + "  routerBackIntercept: function () { return true; },\n"
                        + "  h5DestroyBefore: function () {},\n"
                        + "  onSuccess: function (res) {},\n"
                        + "  onFail: function (res) {},\n"
                        + "  onComplete: function (res) {}\n"
                        + "};\n</script>\n";
                break;
            case "qa.html":
                title = "FAQ";
                break;
            case "agreement.html":
                title = "User agreement";
                break;
            case "binddevicehelp.html":
                title = "Binding help";
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                + title + "</h1>\n" + script + "</body></html>\n";
    }

    private static byte[] firmwareZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(("{\"manifest\":{\"application\":{\"bin_file\":\"ya50.bin\",\"dat_file\":\"ya50.dat\"}},"
                    + "\"placeholder\":\"stand-in firmware " + firmwareVersion + "\"}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("ya50.bin"));
            // The firmware zip holds only zero bytes (64 for ya50.bin, 16 for ya50.dat), not a
            // real firmware build that a real backend would serve.
            zip.write(new byte[64]);
            zip.putNextEntry(new ZipEntry("ya50.dat"));
            zip.write(new byte[16]);
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- request parsing

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.headers = ex.getRequestHeaders();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return r;
        String type = String.valueOf(r.header("Content-Type")).toLowerCase();
        String head = new String(body, 0, Math.min(body.length, 400), StandardCharsets.ISO_8859_1);
        if (type.contains("multipart/") || head.trim().startsWith("--") && head.contains("Content-Disposition")) {
            parseMultipart(body, boundary(body, r.header("Content-Type")), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8).trim(), r.params);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> out) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            try {
                k = URLDecoder.decode(k, StandardCharsets.UTF_8);
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException keepRaw) {
                // malformed %-escape: keep the text as sent
            }
            out.put(k, v);
        }
    }

    /** The boundary of the body's first delimiter line if it has one, else the Content-Type parameter. */
    private static String boundary(byte[] body, String contentType) {
        int i = 0;
        while (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') i += 2;
        if (i + 2 < body.length && body[i] == '-' && body[i + 1] == '-') {
            int end = indexOf(body, "\r\n".getBytes(StandardCharsets.US_ASCII), i);
            if (end > i + 2) return new String(body, i + 2, end - i - 2, StandardCharsets.ISO_8859_1).trim();
        }
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(String.valueOf(contentType));
        return m.find() ? m.group(1).trim() : "";
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'};
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int p = pos + delim.length;
            if (p + 1 < data.length && data[p] == '-' && data[p + 1] == '-') break;   // closing delimiter
            int lineEnd = indexOf(data, crlf, p);
            if (lineEnd < 0) break;
            int hdrStart = lineEnd + 2;
            int hdrEnd = data.length > hdrStart + 1 && data[hdrStart] == '\r' && data[hdrStart + 1] == '\n'
                    ? hdrStart - 2 : indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), hdrStart);
            if (hdrEnd < 0) break;
            int next = indexOf(data, delim, hdrEnd + 4);
            int end = next < 0 ? data.length : next;
            String headers = hdrEnd > hdrStart ? new String(data, hdrStart, hdrEnd - hdrStart, StandardCharsets.UTF_8) : "";
            byte[] content = Arrays.copyOfRange(data, Math.min(hdrEnd + 4, end), end);
            Matcher name = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.fileNames.add(new String[]{name.group(1), file.group(1)});
                    r.fileData.add(content);
                } else {
                    r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

// Stand-in for the app's backend server, account part: the user/* endpoints of Constants.UrlPost
// (key, guest, phone+SMS, e-mail+password and third-party login, e-mail register and password reset,
// SMS/e-mail codes, binds, profile, head image, cancellation), kept in memory. Codes are made per
// request and written to the server log, as an SMS or mail gateway would send them.
package com.drasara.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Accounts {

    /** recode for a request whose `key` is unknown (KEY_LOGIN uses 2, as WelComeActivity expects). */
    static final int NO_USER = 9;
    /** A code stays valid this long; another code for the same phone/e-mail is refused within FREQUENT_MS. */
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final long FREQUENT_MS = 20 * 1000L;

    private static final String PHONE_RE = "^1[3-9]\\d{9}$";   // Utils.isMobileNum
    private static final String EMAIL_RE =
            "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";   // Utils.isEmail

    public static final class Account {
        public Long id;
        public String loginKey, nickname, photoUrl, phone, email, passWord, birthDate;
        public int age, height;
        public float weight;
        public short gender;
        /** third-party binds: bindType (1 wechat, 2 qq, 4 facebook) -> {openId, name} */
        public final Map<Integer, String[]> binds = new LinkedHashMap<>();
        /** last userInforAttach fields */
        public final Map<String, String> attach = new LinkedHashMap<>();

        /** The AppUser JSON the app parses. */
        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("loginKey", loginKey);
            o.addProperty("nickname", nickname);
            o.addProperty("photoUrl", photoUrl);
            o.addProperty("phone", phone == null ? "" : phone);
            o.addProperty("email", email == null ? "" : email);
            o.addProperty("birthDate", birthDate);
            o.addProperty("age", age);
            o.addProperty("height", height);
            o.addProperty("weight", weight);
            o.addProperty("gender", gender);
            return o;
        }

        @Override
        public String toString() {
            return json() + " binds=" + binds.keySet();
        }
    }

    private static final class Code {
        String code;
        long sentAt;
        boolean used;
    }

    private final StandInServer server;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    Accounts(StandInServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- lookups

    Account byKey(String key) {
        if (key == null || key.isEmpty()) return null;
        for (Account a : accounts.values()) if (key.equals(a.loginKey)) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone != null && phone.equals(a.phone)) return a;
        return null;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (email != null && email.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    private Account byBind(int type, String openId) {
        for (Account a : accounts.values()) {
            String[] b = a.binds.get(type);
            if (b != null && b[0].equals(openId)) return a;
        }
        return null;
    }

    Account create(String nickname, String phone, String email, String passWord) {
        Account a = new Account();
        a.id = nextId++;
        byte[] k = new byte[16];
        random.nextBytes(k);
        StringBuilder key = new StringBuilder();
        for (byte b : k) key.append(String.format("%02x", b));
        a.loginKey = key.toString();
        a.nickname = blank(nickname) ? "User" + a.id : nickname;
        a.phone = blank(phone) ? null : phone;
        a.email = blank(email) ? null : email;
        a.passWord = blank(passWord) ? null : passWord;
        accounts.put(a.id, a);
        server.log("account " + a.id + " created, loginKey " + a.loginKey);
        return a;
    }

    String lastCode(String target) {
        Code c = codes.get(norm(target));
        return c == null ? null : c.code;
    }

    // ---------------------------------------------------------------- codes

    /** Makes and "sends" a code; returns 0, or frequentRecode when one was sent moments ago. */
    private int issue(String target, String what, int frequentRecode) {
        String t = norm(target);
        Code old = codes.get(t);
        long now = System.currentTimeMillis();
        if (old != null && now - old.sentAt < FREQUENT_MS) return frequentRecode;
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sentAt = now;
        codes.put(t, c);
        server.log(what + " code for " + t + ": " + c.code);
        return 0;
    }

    /** 0 = right (and used up), 1 = wrong or none sent, 2 = expired or already used. */
    private int check(String target, String code) {
        Code c = target == null ? null : codes.get(norm(target));
        if (c == null || code == null || !c.code.equals(code.trim())) return 1;
        if (c.used || System.currentTimeMillis() - c.sentAt > CODE_VALID_MS) return 2;
        c.used = true;
        return 0;
    }

    /**
     * The phone of an SMS request: the `phone` param, else the `drasara` header, which DecUtil.encode makes
     * with 3DES keyed by the current hour (yyyyMMddHH x3) in the phone's time zone; nearby hours are tried.
     */
    private static String phoneOf(StandInServer.Req r) {
        if (!blank(r.p("phone"))) return r.p("phone").trim();
        String h = r.header("drasara");
        if (blank(h)) return null;
        byte[] enc;
        try {
            enc = Base64.getMimeDecoder().decode(h.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHyyyyMMddHHyyyyMMddHH");
        long now = System.currentTimeMillis();
        for (int i = 0; i <= 28; i++) {
            int hours = (i % 2 == 0 ? 1 : -1) * ((i + 1) / 2);
            try {
                Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
                byte[] key = f.format(new java.util.Date(now + hours * 3600_000L)).getBytes(StandardCharsets.UTF_8);
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key)),
                        new IvParameterSpec("01234567".getBytes(StandardCharsets.UTF_8)));
                String phone = new String(c.doFinal(enc), StandardCharsets.UTF_8);
                if (phone.matches("^\\+?\\d{5,15}$")) return phone;
            } catch (Exception wrongHour) {
                // try the next hour
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- endpoints

    StandInServer.Reply handle(String ep, StandInServer.Req r) throws IOException {
        switch (ep) {
            case "keyLogin": {
                Account a = byKey(r.key());
                return a == null ? reply(2, "key does not exist") : reply(1, a.json());
            }
            case "guideLogin":
                return reply(1, create(null, null, null, null).json());
            case "thirdPartyLogin2": {
                int type = tpType(r);
                String openId = r.p("openId");
                if (type == 0 || blank(openId)) return reply(7, "type/openId missing");
                Account a = byBind(type, openId);
                return a == null ? reply(1, null) : reply(2, a.json());   // 1: new user, bind a phone/e-mail next
            }
            case "passwordLogin": {
                String name = r.p("loginName");
                if (blank(name) || blank(r.p("passWord"))) return reply(7, "loginName/passWord missing");
                Account a = name.contains("@") ? byEmail(name.trim()) : byPhone(name.trim());
                if (a == null) return reply(2, "not registered");
                if (a.passWord == null || !a.passWord.equalsIgnoreCase(r.p("passWord"))) return reply(4, "wrong password");
                return reply(1, a.json());
            }
            case "emailRegist": {
                String email = trim(r.p("email"));
                if (!email.matches(EMAIL_RE) || blank(r.p("passWord"))) return reply(2, "email/passWord invalid");
                if (byEmail(email) != null) return reply(4, "email already registered");
                return reply(1, create(null, null, email, r.p("passWord")).json());
            }
            case "emailRequest": {   // forgotten password: code to a registered address
                String email = trim(r.p("email"));
                if (!email.matches(EMAIL_RE)) return reply(2, "email invalid");
                if (byEmail(email) == null) return reply(6, "email not registered");
                int f = issue(email, "E-mail", 3);
                return reply(f == 0 ? 1 : f, null);
            }
            case "emailChange": {
                String email = trim(r.p("email"));
                if (!email.matches(EMAIL_RE) || blank(r.p("passWord"))) return reply(2, "email/passWord invalid");
                Account a = byEmail(email);
                if (a == null) return reply(4, "email not registered");
                int c = check(email, r.p("emailcode"));
                if (c != 0) return reply(c == 1 ? 5 : 6, null);
                a.passWord = r.p("passWord");
                return reply(1, null);
            }
            case "emailRequestCode": {   // code for binding an e-mail (after a Facebook login)
                String email = trim(r.p("email"));
                if (!email.matches(EMAIL_RE)) return reply(7, "email invalid");
                if (byEmail(email) != null) return reply(8, "email already registered");
                int f = issue(email, "E-mail", 3);
                return reply(f == 0 ? 1 : f, null);
            }
            case "smsRequest2":   // code for phone login
            case "smsCode": {     // code for binding a phone
                String phone = phoneOf(r);
                if (phone == null || !phone.matches(PHONE_RE)) return reply(7, "phone invalid");
                if (ep.equals("smsCode") && byPhone(phone) != null) return reply(8, "phone already registered");
                int f = issue(phone, "SMS", 2);
                return reply(f == 0 ? 1 : f, null);
            }
            case "smsRegist": {
                String phone = trim(r.p("phone"));
                if (!phone.matches(PHONE_RE)) return reply(2, "phone invalid");
                int c = check(phone, r.p("smscode"));
                if (c != 0) return reply(c == 1 ? 5 : 4, null);
                Account a = byPhone(phone);
                return a != null ? reply(1, a.json()) : reply(6, create(null, phone, null, null).json());
            }
            case "bind":
                return bind(r);
            default:
                break;
        }
        Account a = byKey(r.key());
        if (a == null) return reply(NO_USER, "unknown key");
        switch (ep) {
            case "allBindInfo": {
                JsonArray list = new JsonArray();
                if (a.phone != null) list.add(bindInfo(0, a.phone));
                if (a.email != null) list.add(bindInfo(-1, a.email));
                for (Map.Entry<Integer, String[]> b : a.binds.entrySet()) list.add(bindInfo(b.getKey(), b.getValue()[1]));
                return reply(1, list);
            }
            case "removeBind": {
                int type = integer(r.p("bindType"), 99);
                boolean had;
                if (type == 0) {
                    had = a.phone != null;
                    a.phone = null;
                } else if (type == -1) {
                    had = a.email != null;
                    a.email = null;
                } else {
                    had = a.binds.remove(type) != null;
                }
                return had ? reply(1, a.json()) : reply(2, "not bound");
            }
            case "cancelAccount":
                accounts.remove(a.id);
                server.log("account " + a.id + " cancelled");
                return reply(1, null);
            case "userInfor":
                if (!blank(r.p("nickname"))) a.nickname = r.p("nickname");
                if (!blank(r.p("birthDate")) && !r.p("birthDate").contains("null")) a.birthDate = r.p("birthDate");
                a.age = integer(r.p("age"), a.age);
                a.height = integer(r.p("height"), a.height);
                a.gender = (short) integer(r.p("gender"), a.gender);
                try {
                    a.weight = Float.parseFloat(r.p("weight").trim());
                } catch (Exception keep) {
                    // absent or not a number
                }
                return reply(1, a.json());
            case "userInforAttach":
                a.attach.putAll(r.params);
                return reply(1, null);
            case "uploadHead": {
                StandInServer.Upload u = server.saveUpload(r, a);
                if (u.files.isEmpty()) return reply(2, "no file");
                a.photoUrl = server.fileUrl(u.files.get(0));
                return reply(1, a.photoUrl);
            }
            default:
                return null;
        }
    }

    /**
     * user/bind. What is bound: phone (phone + smscode), e-mail (email + smscode [+ passWord]) or a third-party
     * account (bindType 1/2/4 + openId). To whom: the account of the `key` header, or before login a new
     * account for the third-party account in the posted map (type/userBindType + openId).
     */
    private StandInServer.Reply bind(StandInServer.Req r) {
        Account me = byKey(r.key());
        String phone = trim(r.p("phone"));
        String email = trim(r.p("email"));
        String code = r.p("smscode");
        int what = !blank(code) && !phone.isEmpty() ? 0 : !blank(code) && !email.isEmpty() ? -1 : integer(r.p("bindType"), 99);
        String openId = r.p("openId");
        if (what == 0 || what == -1) {
            String target = what == 0 ? phone : email;
            Account owner = what == 0 ? byPhone(phone) : byEmail(email);
            if (owner != null && owner != me) return reply(2, "already bound to another account");
            int tp = tpType(r);
            if (me == null) {
                if (tp == 0 || blank(openId)) return reply(NO_USER, "unknown key");
                if (byBind(tp, openId) != null) return reply(2, "third-party account already bound");
            }
            int c = check(target, code);
            if (c != 0) return reply(c == 1 ? 5 : 4, null);
            if (me == null) {
                me = create(r.p("nickname"), null, null, null);
                me.photoUrl = blank(r.p("photoUrl")) ? null : r.p("photoUrl");
                me.gender = (short) integer(r.p("gender"), 0);
                me.binds.put(tp, new String[]{openId, me.nickname});
            }
            if (what == 0) {
                me.phone = phone;
            } else {
                me.email = email;
                if (!blank(r.p("passWord"))) me.passWord = r.p("passWord");
            }
            return reply(1, me.json());
        }
        if (what != 1 && what != 2 && what != 4) return reply(7, "nothing to bind");
        if (me == null) return reply(NO_USER, "unknown key");
        if (blank(openId)) return reply(7, "openId missing");
        Account owner = byBind(what, openId);
        if (owner != null && owner != me) return reply(2, "third-party account already bound");
        me.binds.put(what, new String[]{openId, blank(r.p("nickname")) ? openId : r.p("nickname")});
        return reply(1, me.json());
    }

    // ---------------------------------------------------------------- helpers

    private static StandInServer.Reply reply(int recode, Object result) {
        return new StandInServer.Reply(recode, result);
    }

    private static JsonObject bindInfo(int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("bindType", type);
        o.addProperty("name", name);
        return o;
    }

    /** The third-party account type of a login/bind map: `type`, else `userBindType` (2 qq, 4 facebook, 1 wechat). */
    private static int tpType(StandInServer.Req r) {
        int t = integer(r.p("type"), integer(r.p("userBindType"), 0));
        return t == 1 || t == 2 || t == 4 ? t : 0;
    }

    private static int integer(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String norm(String target) {
        return target == null ? "" : target.contains("@") ? target.trim().toLowerCase() : target.trim();
    }
}

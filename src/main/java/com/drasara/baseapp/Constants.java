/*
 * Builds the app's server endpoint strings at runtime and holds fixed Bluetooth UUIDs.
 * Constants.init reads the server address from a string resource and passes it to UrlPost and
 * UrlGet, which append fixed paths. IgnoreKey and AddDec then copy selected UrlPost strings, so
 * init has to run before any of these URL fields are read; until then they are all null. The Uuid
 * values do not depend on init.
 */
package com.drasara.baseapp;

import android.content.Context;

import java.util.UUID;

/**
 * 全局常量: 服务器接口地址, H5页面地址, 蓝牙UUID.
 * 服务器地址取自设置 R.string.server_url (指向本机的服务器), init() 时拼出各接口地址.
 */
public class Constants {

    /** 服务器地址, 如 http://127.0.0.1:18650/ */
    public static String SERVER_URL;

    /**
     * Call once with any Context before any URL is used; calling it again with a different
     * resource value rebuilds every group from the new address.
     */
    public static void init(Context context) {
        SERVER_URL = context.getString(R.string.server_url);
        // UrlPost must be filled before IgnoreKey and AddDec, because their init methods copy
        // UrlPost fields; in the reverse order they would copy nulls.
        UrlPost.init(SERVER_URL);
        UrlGet.init(SERVER_URL);
        IgnoreKey.init();
        AddDec.init();
    }

    /** POST 接口 */
    public static class UrlPost {
        /**
         * Each field is null until UrlPost.init runs and then holds the server address followed by
         * a fixed path.
         */
        public static String URL_KEY_LOGIN;
        public static String URL_GUIDE_LOGIN;
        public static String URL_THIRDPARTYLOGIN2;
        public static String URL_PASSWORLD_LOGIN;
        public static String URL_EMAIL_REGIST;
        public static String URL_EMAIL_REQUEST;
        public static String URL_EMAIL_CHANGE;
        public static String URL_EMAIL_REQUESTCODE;
        public static String URL_SMS_REQUEST2;
        public static String URL_SMS_CODE;
        public static String URL_SMS_REGIST;
        public static String URL_USER_BIND;
        public static String URL_USER_AllBindInfo;
        public static String URL_REMOVE_BIND;
        public static String URL_CANCEL_ACCOUNT;
        public static String URL_USERINFOR;
        public static String URL_USERINFOR_ATTACH;
        public static String URL_UPLOAD_HEAD;
        public static String URL_FEEDBACK2;
        public static String URL_GETUPDATE;
        public static String URL_DEV_BIND;
        public static String URL_FIRMWARE_VERSION;
        public static String URL_UPGRADLE_RESULT;
        public static String URL_COMPRESSFILE;
        public static String URL_UPLOADYA50H5LOG;
        public static String URL_UPLOAD_LOG;

        /**
         * Paths are appended with no separator, so the server value must end with "/"; without it,
         * "user/keyLogin" would be glued straight onto the port or last path segment.
         */
        static void init(String server) {
            URL_KEY_LOGIN = server + "user/keyLogin";
            URL_GUIDE_LOGIN = server + "user/guideLogin";
            URL_THIRDPARTYLOGIN2 = server + "user/thirdPartyLogin2";
            URL_PASSWORLD_LOGIN = server + "user/passwordLogin";
            URL_EMAIL_REGIST = server + "user/emailRegist";
            URL_EMAIL_REQUEST = server + "user/emailRequest";
            URL_EMAIL_CHANGE = server + "user/emailChange";
            URL_EMAIL_REQUESTCODE = server + "user/emailRequestCode";
            URL_SMS_REQUEST2 = server + "user/smsRequest2";
            URL_SMS_CODE = server + "user/smsCode";
            URL_SMS_REGIST = server + "user/smsRegist";
            URL_USER_BIND = server + "user/bind";
            URL_USER_AllBindInfo = server + "user/allBindInfo";
            URL_REMOVE_BIND = server + "user/removeBind";
            URL_CANCEL_ACCOUNT = server + "user/cancelAccount";
            URL_USERINFOR = server + "user/userInfor";
            URL_USERINFOR_ATTACH = server + "user/userInforAttach";
            URL_UPLOAD_HEAD = server + "user/uploadHead";
            URL_FEEDBACK2 = server + "app/feedback2";
            URL_GETUPDATE = server + "app/getUpdate";
            URL_DEV_BIND = server + "device/bind";
            URL_FIRMWARE_VERSION = server + "device/firmwareVersion";
            URL_UPGRADLE_RESULT = server + "device/upgradeResult";
            URL_COMPRESSFILE = server + "upload/compressFile";
            URL_UPLOADYA50H5LOG = server + "upload/ya50H5Log";
            URL_UPLOAD_LOG = server + "upload/log";
        }
    }

    /** WebView 页面 */
    public static class UrlGet {
        public static String H5_MAIN;
        public static String H5_QA;
        public static String H5_AGREEMENT;
        public static String H5_BINDDEVICEHELP;

        /**
         * H5_MAIN carries a "#/..." fragment after index.html, which selects a route inside that
         * single page rather than a separate file.
         */
        static void init(String server) {
            H5_MAIN = server + "h5/index.html#/seting/home";
            H5_QA = server + "h5/qa.html";
            H5_AGREEMENT = server + "h5/agreement.html";
            H5_BINDDEVICEHELP = server + "h5/binddevicehelp.html";
        }
    }

    /** 蓝牙服务与特征 */
    public static class Uuid {
        /**
         * These are set when the class loads, independent of Constants.init, and are not final, so
         * any code can reassign them.
         */
        public static UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
        public static UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
        public static UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
        public static UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        public static UUID DFU_RX_SERVICE_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    }

    /** 未登录(无KEY)时也可以请求的接口 */
    public static class IgnoreKey {
        public static String GUIDE_LOGIN;
        public static String THIRDPARTYLOGIN2;
        public static String PASSWORLD_LOGIN;
        public static String EMAIL_REGIST;
        public static String EMAIL_REQUEST;
        public static String EMAIL_CHANGE;
        public static String EMAIL_REQUESTCODE;
        public static String SMS_REGIST;
        public static String USER_BIND;

        /**
         * Copies the matching UrlPost strings, so each value is equal to the full endpoint URL
         * only after UrlPost.init has run.
         */
        static void init() {
            GUIDE_LOGIN = UrlPost.URL_GUIDE_LOGIN;
            THIRDPARTYLOGIN2 = UrlPost.URL_THIRDPARTYLOGIN2;
            PASSWORLD_LOGIN = UrlPost.URL_PASSWORLD_LOGIN;
            EMAIL_REGIST = UrlPost.URL_EMAIL_REGIST;
            EMAIL_REQUEST = UrlPost.URL_EMAIL_REQUEST;
            EMAIL_CHANGE = UrlPost.URL_EMAIL_CHANGE;
            EMAIL_REQUESTCODE = UrlPost.URL_EMAIL_REQUESTCODE;
            SMS_REGIST = UrlPost.URL_SMS_REGIST;
            USER_BIND = UrlPost.URL_USER_BIND;
        }
    }

    /** 需要加密请求头 drasara 的接口 */
    public static class AddDec {
        public static String SMS_REGIST;
        public static String USER_BIND;

        /**
         * SMS_REGIST and USER_BIND appear both here and in IgnoreKey, so those two endpoints are
         * in both groups.
         */
        static void init() {
            SMS_REGIST = UrlPost.URL_SMS_REGIST;
            USER_BIND = UrlPost.URL_USER_BIND;
        }
    }
}

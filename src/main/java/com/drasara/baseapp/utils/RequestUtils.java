package com.drasara.baseapp.utils;

import com.drasara.baseapp.Constants;

import okhttp3.internal.http.HttpMethod;

public class RequestUtils {

    /** 本服务器的接口用 POST, 其它 (如 QQ 的 graph 接口) 用 GET */
    public static String getMethod(String url) {
        // This is a prefix match on the URL string.
        return url.startsWith(Constants.SERVER_URL) ? "POST" : "GET";
    }

    /** 是否带请求体 */
    public static boolean invalidatesCache(String method) {
        // In OkHttp this is true for POST, PUT, PATCH, DELETE and MOVE.
        return HttpMethod.invalidatesCache(method);
    }
}

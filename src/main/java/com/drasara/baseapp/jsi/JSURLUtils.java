package com.drasara.baseapp.jsi;

/**
 * 执行js,需通过webView.loadUrl
 */
public class JSURLUtils {

    private static final String JAVASCRIPT = "javascript:";
    private static final String WEBFUN = "drasaraAppInteraction.";
    private static final String JAVASCRIPT_HEAD = JAVASCRIPT + WEBFUN;

    /**
     * 方法会重载，
     *
     * @param parameters 固定为string类型
     */
    @Deprecated
    public static String getURL(String fun, String... parameters) {
        // The parameters are ignored; the URL always calls the function with no arguments.
        return JAVASCRIPT_HEAD + fun + "()";
    }

    /**
     * 不带参数
     */
    @Deprecated
    public static String getURL(String fun) {
        return JAVASCRIPT_HEAD + fun + "()";
    }

    public static String getURL2(String fun) {
        // The "fun&&" guard makes the call a no-op when the page has not defined that function,
        // e.g. "javascript:drasaraAppInteraction.done&&drasaraAppInteraction.done()".
        return JAVASCRIPT_HEAD + fun + "&&" + WEBFUN + fun + "()";
    }

    public static String getURL2(String fun, String... parameters) {
        if (parameters == null || parameters.length == 0) {
            return JAVASCRIPT_HEAD + fun + "&&" + WEBFUN + fun + "()";
        }
        String params = "(";
        // Arguments are pasted raw, so strings must already be JavaScript literals; a JSON object
        // works as is. For ("cb","{\"a\":1}") the result is
        // "...cb&&drasaraAppInteraction.cb({"a":1})".
        params = params + parameters[0];
        for (int i = 1; i < parameters.length; i++) {
            params = params + "," + parameters[i];
        }
        params = params + ")";
        return JAVASCRIPT_HEAD + fun + "&&" + WEBFUN + fun + params;
    }

}

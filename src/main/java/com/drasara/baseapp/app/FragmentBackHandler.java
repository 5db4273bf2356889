package com.drasara.baseapp.app;

/**
 * {@link Fragment}返回键监听器
 *
 */
public interface FragmentBackHandler {
    /**
     * 处理返回键
     *
     * @return true:不需要进一步处理,返回.false:由activity处理返回
     */
    boolean onBackPressed();
}

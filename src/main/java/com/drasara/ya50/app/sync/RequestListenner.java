package com.drasara.ya50.app.sync;

/**
 * Replaced by other listeners; kept only for older callers.
 */
@Deprecated
public interface RequestListenner {
    /**
     * @param data       蓝牙收到到原始数据
     * @param dataAffter
     * @param extal      扩展字段，用来存储不同类型到数据，
     * @param code
     */
    void onListenner(byte[] data, byte[] dataAffter, Object extal, int code);
}

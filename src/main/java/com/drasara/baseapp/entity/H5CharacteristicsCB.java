/*
 * Result sent to the web page for one characteristic. It holds the characteristic's UUID and a
 * nested Properties object that tells which operations the characteristic supports.
 */
package com.drasara.baseapp.entity;

/**
 * 返回 H5 的蓝牙特征值及其支持的操作
 */
public class H5CharacteristicsCB {
    private String uuid;
    private Properties properties;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * The four flags start as false, so any operation that is not explicitly set reads as
     * unsupported.
     */
    public static class Properties {
        private boolean read;
        private boolean write;
        private boolean notify;
        private boolean indicate;

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setWrite(boolean write) {
            this.write = write;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public void setIndicate(boolean indicate) {
            this.indicate = indicate;
        }
    }
}

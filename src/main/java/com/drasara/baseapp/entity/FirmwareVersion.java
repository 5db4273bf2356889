/*
 * Holds a firmware download URL and its version string and carries them between Android components
 * as a Parcelable, for example in Intent extras.
 */
package com.drasara.baseapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 固件版本信息：下载地址与版本号
 */
public class FirmwareVersion implements Parcelable {
    private String fileUrl;
    private String firmwareVersion;

    /**
     * Reads fileUrl and then firmwareVersion, the same order writeToParcel writes them. Reordering
     * either side alone would swap the two values.
     */
    protected FirmwareVersion(Parcel in) {
        fileUrl = in.readString();
        firmwareVersion = in.readString();
    }

    public static final Creator<FirmwareVersion> CREATOR = new Creator<FirmwareVersion>() {
        @Override
        public FirmwareVersion createFromParcel(Parcel in) {
            return new FirmwareVersion(in);
        }

        @Override
        public FirmwareVersion[] newArray(int size) {
            return new FirmwareVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileUrl);
        dest.writeString(firmwareVersion);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}

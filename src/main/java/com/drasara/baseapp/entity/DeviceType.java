/*
 * Int codes for device models, plus a small wrapper holding one code. The static getDeviceType
 * maps a device name to one of these codes.
 */
package com.drasara.baseapp.entity;

public class DeviceType {
	
	public static final int TYPE_UNKNOWN = -1;
	public static final int TYPE_YA1313 = 2;
	public static final int TYPE_YA3100 = 10;
	public static final int TYPE_YA4100 = 11;
	public static final int TYPE_YA4200 = 42;
	public static final int TYPE_YA4300 = 43;
	public static final int TYPE_YA1323 = 22;
	public static final int TYPE_YS20 = 30;
	public static final int TYPE_YS21 = 40;
	public static final int TYPE_HI_VVF = 422;
	public static final int TYPE_YA4200C = 421;
	public static final int TYPE_YA4300C = 431;
	public static final int TYPE_YA50 = 50;
    public static final int TYPE_All = 20;

	/**
	 * Starts at -1, the same value as TYPE_UNKNOWN, when the no-arg constructor is used. Neither
	 * constructor nor setType checks that the value is one of the constants.
	 */
	private int type = -1;
	
	public DeviceType() {
		super();
	}
	
	public DeviceType(int type) {
		super();
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/*
	 * 根据名字获得设备类型
	 */
	public static int getDeviceType(String name)
	{
		// The match is exact and case-sensitive. "YS20" gives 30, "YS21" gives 40 and "YA50_XXXX"
		// gives 50. Any other name, null included, gives TYPE_All (20), never TYPE_UNKNOWN.
		if (name != null && name.startsWith("YA50_")) {
			return TYPE_YA50;
		}
		// One-element arrays. Adding a name to either array maps it to that array's code, but only
		// after the YA50_ prefix check has failed.
		String[] str = {"YS20"};
		for (int i = 0; i<str.length; i++) {
			if (str[i].equals(name)) {
				return TYPE_YS20;
			}
		}
		String[] str2 = {"YS21"};
		for (int i = 0; i<str2.length; i++) {
			if (str2[i].equals(name)) {
				return TYPE_YS21;
			}
		}
		return TYPE_All;
	}
}

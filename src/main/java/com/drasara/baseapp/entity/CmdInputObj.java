/*
 * Carries a command as raw bytes, a hex string or plain text, each with its own field. getByte
 * turns a hex string into bytes.
 */
package com.drasara.baseapp.entity;

public class CmdInputObj {
	
	private byte[] btys;
    private String text,hexText;

    public CmdInputObj() {

	}
    public CmdInputObj (String hexText) {
        this.hexText = hexText;
    }

    public CmdInputObj (byte[] btys){
		this.btys = btys;
	}

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getBtys() {
		return btys;
	}

	public void setBtys(byte[] btys) {
		this.btys = btys;
	}

	public static byte[] getByte(String str) throws Exception {
		int len = (str.length() + 1) / 2;
		byte[] btys = new byte[len];
		for (int i = 0; i < (str.length() + 1) / 2; i++) {
			// Reads two hex digits per byte, so "0AFF" gives {0x0A, -1}: parseInt returns 255 and
			// the byte cast wraps it to -1. The input must have an even length, and a non-hex pair
			// throws NumberFormatException.
			btys[i] = (byte) (Integer.parseInt(str.substring(i * 2, (i + 1) * 2), 16) & 0xff);
		}
		return btys;
	}

	public String getHexText() {
		return hexText;
	}

	public void setHexText(String hexText) {
		this.hexText = hexText;
	}
}

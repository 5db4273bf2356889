/*
 * Builds command frames for the device by overriding the CmdHelper getters, each returning a fixed
 * byte array, null, or an empty array. A single lazily created instance holds every array, and
 * most getters hand out that same array, so a caller that edits a returned frame changes it for
 * every later caller. The two time getters write into one shared frame, so its contents depend on
 * which of them ran last. Only the realtime getters build a new array on each call.
 */
package com.drasara.ya50.app.sync.ya4300;

import com.drasara.ya50.app.sync.CmdHelper;
import com.drasara.baseapp.utils.ByteDataConvertUtil;

import java.util.Calendar;

public class
CmdYA4300Helper extends CmdHelper{
	/**
	 * Shared instance, set on the first getInstance call.
	 */
	static CmdYA4300Helper cmdYA4300Helper;
	
	/**
	 * Every frame below starts with 0x0A followed by a command byte, and these arrays are returned
	 * directly rather than copied.
	 */
	final byte CMD_FW_UP[] = {(byte) 0x0A, (byte) 0x11, 0x00,0x00,0x25};
	final byte CMD_CONN_CHECK[] = {(byte) 0x0A, (byte) 0x12, 0x00,0x02,0x5A,0x5A};
	final byte CMD_DEVICEINFO_QUERY[] = {(byte) 0x0A, (byte) 0x13, 0x00,0x00};
	final byte CMD_STIMULATESWITCH[] = {(byte) 0x0A, (byte) 0x14, 0x00,0x02,0,0};
	final byte CMD_SENSITIVITY_LEVEL[] = {(byte) 0x0A, (byte) 0x15, 0x00,0x02,0,0};
	final byte CMD_STIMULATE_LEVEL[] = {(byte) 0x0A, (byte) 0x16, 0x00,0x03,1,0,0};
	final byte CMD_POWER[] = {(byte) 0x0A, (byte) 0x17, 0x00,0x0};
	final byte CMD_TIME[] = {(byte) 0x0A, (byte) 0x18, 0x00,0x05,1,0,0,0,0};
	final byte CMD_DELAYDURATION[] = {(byte) 0x0A, (byte) 0x19, 0x00,0x02,0,0};
	final byte CMD_SWITCH[] = {(byte) 0x0A, (byte) 0x20, 0x0,0x1,0};
	final byte CMD_DELAYTIMES[] = {(byte) 0x0A, (byte) 0x21, 0x00,0x02,0,0};
	final byte CMD_INDICATORLIGHT[] = {(byte) 0x0A, (byte) 0x22, 0x00,0x01,0,0};
	final byte CMD_STIMULAT[] = {(byte) 0x0A, (byte) 0x23, 0x00,0x02,0,0,0,0};
	final byte CMD_NEW_SYNC[] = {(byte) 0x0A, (byte) 0x24, 0x00,0x01,1};
	/**
	 * Both stuck-sync frames share command byte 0x24 with CMD_NEW_SYNC and differ from each other
	 * only in their fourth byte, 0x08 versus 0x09.
	 */
	final byte CMD_NEW_SYNC2[] = {(byte) 0x0A, (byte) 0x24, 0x03,0x08,0,0};
	final byte CMD_NEW_SYNC3[] = {(byte) 0x0A, (byte) 0x24, 0x03,0x09,0,0};
	final byte CMD_CLEAR[] = {(byte) 0x0A, (byte) 0x25, 0x00,0x01,1};
	final byte CMD_DISCONECTION[] = {(byte) 0x0A, (byte) 0x26, 0x00,0x01,1};
	final byte CMD_DEBUG[] = {(byte) 0x0A, (byte) 0x27, 0x01};
	final byte CMD_DEBUGOUT[] = {(byte) 0x0A, (byte) 0x27, 0x00};
	final String CMD_OPEN_REALTIME = "n1";
	final String CMD_CLOSE_REALTIME = "n0";



	

	public static CmdYA4300Helper getInstance(){
		if(cmdYA4300Helper==null){
			cmdYA4300Helper = new CmdYA4300Helper();
		}
		return cmdYA4300Helper;
	}
	

	@Override
	public byte[] getFWUploadCmd() {
		return CMD_FW_UP;
	}

	@Override
	public byte[] getSystemResetCmd() {
		// Null means no frame is built here, so callers must check before sending.
		return null;
	}

	@Override
	public byte[] getProduceInfoCmd() {
		return null;
	}

	@Override
	public byte[] getBTSettingCmd() {
		return null;
	}

	@Override
	public byte[] getBTStatuCmd() {
		return null;
	}

	@Override
	public byte[] getConnectCheckCmd() {
		return CMD_CONN_CHECK;
	}

	@Override
	public byte[] getConnectCheckSetCmd() {
		// Unlike the null-returning getters, this gives an empty array, so a length check rather
		// than a null check detects it.
		return new byte[0];
	}

	@Override
	public byte[] getDeviceInfoCmd() {
		return CMD_DEVICEINFO_QUERY;
	}

	@Override
	public byte[] getWearStatuCmd() {
		return null;
	}

	@Override
	public byte[] getPowerCmd() {
		return CMD_POWER;
	}

	@Override
	public byte[] getTimeQueryCmd() {
		// Resets index 4 to 0 because getTimeSettingCmd sets it to 0x01 in the same shared array;
		// bytes 5 to 8 still hold whatever the last setting call wrote.
		CMD_TIME[4] = 0x0;
		return CMD_TIME;
	}

	@Override
	public byte[] getTimeSettingCmd() {
		// Whole seconds since the epoch; for example 5,999 ms becomes 5.
		long nowtimesteap = Calendar.getInstance().getTimeInMillis()/1000;
		// Packed into four bytes in the order ByteDataConvertUtil.LongToBin defines, then copied
		// to indices 5 to 8.
		byte[] sztime = ByteDataConvertUtil.LongToBin(nowtimesteap, 4);
		CMD_TIME[4] = 0x01;
		CMD_TIME[5] = sztime[0];
		CMD_TIME[6] = sztime[1];
		CMD_TIME[7] = sztime[2];
		CMD_TIME[8] = sztime[3];
		// The caller gets the shared array, so a later getTimeQueryCmd call clears index 4 in a
		// frame it may still hold.
		return CMD_TIME;
	}

	@Override
	public byte[] getMediaCmd() {
		return null;
	}

	@Override
	public byte[] getDelayCmd() {
		return null;
	}

	@Override
	public byte[] getBLEDisconnectCmd() {
		return CMD_DISCONECTION;
	}

	@Override
	public byte[] getSyncDataCmd() {
		return CMD_NEW_SYNC;
	}

	@Override
	public byte[] getSyncDataEndCmd() {
		return null;
	}

	@Override
	public byte[] getSyncDataStuckOfAppCmd() {
		return CMD_NEW_SYNC2;
	}

	@Override
	public byte[] getSyncDataStuckOfDeviceCmd() {
		return CMD_NEW_SYNC3;
	}

	@Override
	public byte[] getInsertCmd() {
		return null;
	}
	
	public byte[] getStimulateLevel(){
		return CMD_STIMULATE_LEVEL;
		
	}
	
	public byte[] getStimulat(){
		return CMD_STIMULAT;
		
	}
	
	public byte[] getDelayDurationCmd(){
		return CMD_DELAYDURATION;
	}
	
	public byte[] getDelayTimesCmd(){
		return CMD_DELAYTIMES;
	}
	public byte[] getSensitivity(){
		return CMD_SENSITIVITY_LEVEL;
	}
	
	@Override
	public byte[] getClear(){
		return CMD_CLEAR;
	}
	
	@Override
	public byte[] getDebug(){
		return CMD_DEBUG;
	}
	
	@Override
	public byte[] getTestCmd(){
		return null ;
	}


	public byte[] getIndicatorLight() {

		return CMD_INDICATORLIGHT;
	}


	public byte[] getOpenRealtime() {

		// Encodes the two-character string with the platform default charset, giving a new array
		// on each call.
		return CMD_OPEN_REALTIME.getBytes();
	}


	public byte[] getCloseRealtime() {
		return CMD_CLOSE_REALTIME.getBytes();
	}
}

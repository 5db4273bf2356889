/*
 * Stores strings in private SharedPreferences. App data goes in one file per key, named NAME plus
 * that key, and connection passwords go in the single NAME_CP file, keyed by MAC. Every write uses
 * commit, so it reaches disk before the method returns. Every read returns an empty string when
 * nothing is stored.
 */
package com.drasara.ya50.app.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

public class SP_H5AppLocalData {
    public static final String NAME = "AppLocalData_";

    public static final String NAME_CP = "AppLocalData_CP";

    public static void saveAppLocalData(Context context, String key, String dataName,
                                        String dataContend) {
        // Each key gets its own file, and dataName is the entry inside it. For example, key "A1"
        // maps to the file AppLocalData_A1.
        SharedPreferences.Editor settings = context.getSharedPreferences(NAME + key, Context.MODE_PRIVATE).edit();
        settings.putString(dataName, dataContend);
        settings.commit();
    }

    public static String getAppLocalData(Context context, String key, String dataName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                NAME + key, Context.MODE_PRIVATE);
        // A missing entry reads as "", so callers cannot tell an unset value from a stored empty
        // string.
        return sharedPreferences.getString(dataName, "");
    }

    public static void saveConnectPassword(Context context, String macId,String password){
        SharedPreferences.Editor settings = context.getSharedPreferences(NAME_CP,Context.MODE_PRIVATE).edit();
        settings.putString(macId,password);
        settings.commit();
    }

    public static String getConnectPassword(Context context,String macId){
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_CP,Context.MODE_PRIVATE);
        return sharedPreferences.getString(macId,"");
    }

    /**
     * Clears every entry in the key's file, including any Password entry.
     */
    public static void deletBluetoothDevice(Context context,String key) {
        SharedPreferences.Editor settings =context.getSharedPreferences(NAME + key, Context.MODE_PRIVATE).edit();
        settings.clear();
        settings.commit();
    }

    public static void deletBluetoothDevice2(Context context,String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME + key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();;
        // getAll returns a snapshot, and removals queue on the editor until commit, so removing
        // while iterating is allowed. For example, a file holding Password and Name keeps only
        // Password.
        Iterator<String> iterator = sharedPreferences.getAll().keySet().iterator();
        while (iterator.hasNext()) {
            String k = iterator.next();
            if (!k.equals("Password"))
                editor.remove(k);
        }
        editor.commit();
    }
}

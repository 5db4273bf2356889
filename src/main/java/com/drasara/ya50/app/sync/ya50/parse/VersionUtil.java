/*
 * Compares two dotted version strings part by part; main prints one sample result.
 */
package com.drasara.ya50.app.sync.ya50.parse;

public class VersionUtil {

    public static void main(String args[]) {

        System.out.println(VersionUtil.checkVersion("1.2.09", "1.14.08"));

    }
    
    /**
     * 比较软件版本号 versionServer>versionLocal ?
     */
    public static Boolean checkVersion(String versionServer,String versionLocal){
        String[] serverArray = versionServer.split("\\.");
        String[] localArray = versionLocal.split("\\.");

        // Parts are checked in index order 0, 2, 1, and the first unequal pair decides: "1.2.09"
        // vs "1.14.08" ties at index 0, then 9 > 8 at index 2 gives true. Equal versions give
        // false, and fewer than three parts throws.
        int[] arrays = new int[]{0,2,1};
        for(int serial:arrays){
            if(Integer.parseInt(serverArray[serial])>Integer.parseInt(localArray[serial]))
                return true;
            else if(Integer.parseInt(serverArray[serial])<Integer.parseInt(localArray[serial]))
                return false;
        }
        return false;
    }
}

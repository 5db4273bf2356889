/*
 * Shows the about screen: when created it fills in the app version and the size of the external
 * cache folder, then sends taps on three views to an app info screen, a cache wipe or a web page
 * with the privacy agreement. The size is read once in onCreate through the recursive
 * getFolderSize, and the wipe runs the recursive deleteDir on the same folder. textView is shared
 * between the two, so a successful wipe can reset the shown size to 0M without measuring again.
 */
package com.drasara.ya50.app.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.ya50.R;

import java.io.File;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Size label found in onCreate; onClick writes to it after a wipe, so onCreate must have run
     * first.
     */
    TextView textView;
    public void clear(){

    }

    String jsonsre = "{" +
            "   \"piCode\": \"47055E019BB5\",\"fwv\": \"2.01.10\",\"orgData\": \"[\"5051010664BDDA4F05B653\",\"5051028064BCB\"]\"," +
            "\"deviceid\": \"DC7D51023FD5\" ," +
            "\"syncData\": [          {              \"nowStep\": 1,              \"packageNumber\": 1462,              \"time\": 1690163791,              \"timeStr\": \"2023-07-24 05:56:31\"          },          {              \"data\": {                  \"airtight\": 0,                  \"behaviorCategory\": 6,                  \"bleStatus\": 16,                  \"devStatusObj\": {                      \"autoClose\": 1,                      \"autoOpen\": 1,                      \"bleBroadcast\": 0,                      \"dataUp\": 0,                      \"fanSwitch\": 0,                      \"ppi\": 1,                      \"pwmRun\": 0,                      \"sfOpen\": 1                  },                  \"pressureLine\": 400,                  \"respiratoryParameters\": 134,                  \"sfModel\": 1,                  \"sfStatus\": 0,                  \"targetPressure\": 400              },              \"dataType\": \"log\",              \"nowStep\": 2,              \"time\": 1690088773,              \"timeStr\": \"2023-07-23 09:06:13\"          },          {              \"data\": {                  \"airtight\": 0,                  \"behaviorCategory\": 6,                  \"bleStatus\": 16,                  \"devStatusObj\": {                      \"autoClose\": 1,                      \"autoOpen\": 1,                      \"bleBroadcast\": 0,                      \"dataUp\": 0,                      \"fanSwitch\": 0,                      \"ppi\": 1,                      \"pwmRun\": 0,                      \"sfOpen\": 1                  },                  \"pressureLine\": 400,                  \"respiratoryParameters\": 134,                  \"sfModel\": 1,                  \"sfStatus\": 0,                  \"targetPressure\": 400              },              \"dataType\": \"log\",              \"nowStep\": 2,              \"time\": 1690088833,              \"timeStr\": \"2023-07-23 09:07:13\"          }      ]}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitleContentBack(R.string.gywm);
        textView = (TextView) findViewById(R.id.size);
        TextView versionText = (TextView) findViewById(R.id.version);
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0 + PackageManager.GET_PROVIDERS);
            // Prefixes the version name, so "1.2.0" shows as "V1.2.0"; if the package lookup
            // fails, the label keeps its layout text.
            String string = "V" +pi.versionName;

            versionText.setText(string);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // Set before measuring so that a failure below still leaves a readable 0M.
            textView.setText("0M");
            long f;
            f = getFolderSize(mContext.getExternalCacheDir());
            // Integer division truncates to whole megabytes: 1,572,864 bytes gives 1536 and then
            // 1, so anything under 1,048,576 bytes shows as 0M.
            f = f / 1024 / 1024;
            textView.setText(f + "M");
        }catch (Exception e){
            e.printStackTrace();
        }

        findViewById(R.id.ystk).setOnClickListener(this);
        findViewById(R.id.qkhc).setOnClickListener(this);
        findViewById(R.id.gyapp).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gyapp) {
            startActivity(new Intent(mContext, AppInfoActivity.class));

        } else if (id == R.id.qkhc) {
            // The cache folder itself is removed, not only its contents; on failure no message is
            // shown and the old size stays on screen.
            boolean isDeleted = deleteDir(mContext.getExternalCacheDir());
            if(isDeleted){
                showText(R.string.qingliwanbi);
                textView.setText("0M");
            }
        } else if (id == R.id.ystk) {
            Intent intent = new Intent(mContext, PrivacyWebActivity.class);
            intent.putExtra("url", Constants.UrlGet.H5_AGREEMENT);
            // The title extra is the string resource id as an int, not the resolved text.
            intent.putExtra("title", R.string.yinsixieyi);
            startActivity(intent);
        }
    }

    /**
     * Removes children depth first because File.delete only removes an empty directory. The first
     * child that cannot be deleted stops the walk and returns false, and deletions already made
     * stay done. A null dir returns false, and a plain file is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }


    /**
     * Sums file lengths recursively, in bytes. Any exception, including a null file or listFiles
     * returning null, is caught here and the partial total reached so far is returned, so
     * exceptions do not reach the caller.
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);
                } else
                {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}

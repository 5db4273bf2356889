/*
 * Runs the feedback screen. The user types text, attaches up to five images from the gallery or
 * camera, and submits them as a multipart upload. If the text starts with a recognised command
 * prefix, submitting runs a maintenance command instead, such as raw SQL, a log export or a MAC
 * check. The list pathLit is the shared state that ties the parts together: onActivityResult
 * appends compressed image paths, the slot click handler removes them, request uploads them, and
 * every change is followed by notifyPic so the five slots mirror the list.
 */
package com.drasara.ya50.app.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.NetUpload;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.BitmapUtils;
import com.drasara.ya50.R;
import com.drasara.ya50.dialog.CameraBottomDialog;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MeFeedbackActivity extends BaseActivity implements NetResponseImpl,View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult uses requestPic to recognise a
     * gallery pick and requestCarmela to recognise a camera capture.
     */
    public static int requestPic = 101;
    public static int requestCup = 102;
    public static int requestCarmela = 103;

    private TextView text;
    /**
     * Shown only as the denominator of the character counter; for example, 37 typed characters
     * display "37/200".
     */
    int textsize = 200;
    private EditText editText;
    private RadioButton gnycbtn;
    /**
     * Five attachment slots whose first child is the ImageView that notifyPic fills; the array
     * length caps how many entries of pathLit are displayed.
     */
    ViewGroup[] viewGroups = new ViewGroup[5];
    List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Paths of the compressed image copies to upload, in slot order; slot i shows pathLit.get(i),
     * so a slot's tag index is also its list index.
     */
    List<String> pathLit = new ArrayList<>();
    /**
     * Output Uri handed to the camera in startCamera and read back in onActivityResult; it is
     * reset to null whenever the picker dialog reports an action.
     */
    private Uri photouri;
    private Bitmap photo;
    private int action;
    /**
     * File path created in startCamera; it is the fallback when resolving photouri to a path
     * yields nothing.
     */
    private String bimapPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_feedback_fragment);
        setTitleContentBack(R.string.yi4jian4fan3kui4);
        initView();
        // pathLit is empty here, so this first refresh hides all five slots.
        noyifyPic();
    }


    @Override
    public void onLeftBtnOnClick(View v) {
        finish();
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.edittext);
        gnycbtn = (RadioButton) findViewById(R.id.gnyc);
        viewGroups[0] = (ViewGroup) findViewById(R.id.layout1);
        viewGroups[1] = (ViewGroup) findViewById(R.id.layout2);
        viewGroups[2] = (ViewGroup) findViewById(R.id.layout3);
        viewGroups[3] = (ViewGroup) findViewById(R.id.layout4);
        viewGroups[4] = (ViewGroup) findViewById(R.id.layout5);
        text = (TextView) findViewById(R.id.size);
        text.setText("0/" + textsize);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on every change, so pasting or deleting blocks
                // keeps the counter exact.
                text.setText(s.length() + "/" + textsize);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the typed feedback with all attached images; empty text shows a hint and sends
     * nothing. The type field is "3" when the gnyc radio button is checked and "4" otherwise, and
     * the same path array is passed for both of the array arguments of uploadFile_okhttp3_.
     */
    private void request() {
        String content = editText.getText().toString();
        if(TextUtils.isEmpty(content)){
            showText(R.string.qxtxyjnr8f6f);
            return;
        }
        HashMap<String, String> parame = new HashMap<>();
        parame.put("content", content);
        parame.put("appType","5");
        parame.put("type", gnycbtn.isChecked() ? "3" : "4");
        String[] stringKey = new String[pathLit.size()];
        pathLit.toArray(stringKey);
        new NetUpload(mContext, new NetResponseImpl() {
            @Override
            public void setData(ResultData resultData) {
                // The result branches touch views (toast, EditText, slots), so they are posted to
                // the UI thread; recode 1 means success and clears the form, while any other code
                // only shows the failure text.
                MeFeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int recode = resultData.getRecode();
                        switch (recode) {
                            case 1:
                                showText(R.string.tjcg423b);
                                clearContent();
                                break;
                            default:
                                showText(R.string.tijiaoshibai4f5d);
                                break;
                        }
                    }
                });
            }

            @Override
            public void setDataCatch(ResultData resultData) {

            }
        }).uploadFile_okhttp3_(Constants.UrlPost.URL_FEEDBACK2, String.class, parame, stringKey, stringKey
                , CurrentApp.user.getLoginKey());
    }

    /**
     * Resets the form after a successful upload; clearing pathLit before notifyPic hides every
     * slot.
     */
    private void clearContent(){
        editText.setText("");
        pathLit.clear();
        notifyPic();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 有冒号或者无冒号都为合法
     */
    private boolean isMac(String mac) {

        // Only a bare 12-character string is split into colon-separated pairs, e.g. "d49c6a571700"
        // becomes "D4:9C:6A:57:17:00"; any other length is matched against the six-pair pattern as
        // typed, apart from upper-casing.
        if (mac.length() == 12) {
            StringBuffer buffer = new StringBuffer();
            mac = buffer.append(mac.substring(0, 2) + ":").append(mac.substring(2, 4) + ":").append(mac.substring(4, 6) + ":").append(mac.substring(6, 8) + ":").append(mac.substring(8, 10) + ":").append(mac.substring(10, 12)).toString().toUpperCase();
        }
        mac = mac.toUpperCase();
        Pattern com = Pattern.compile("[0-9|A-F]{2}:[0-9|A-F]{2}:[0-9|A-F]{2}:[0-9|A-F]{2}:[0-9|A-F]{2}:[0-9|A-F]{2}");
        Matcher matcher = com.matcher(mac);
        return matcher.matches();
    }

    /**
     * Same normalisation as isMac but without validation; a string that is not 12 characters long
     * comes back only upper-cased.
     */
    private String getMac(String macs) {
        String mac = macs;
        if (mac.length() == 12) {
            StringBuffer buffer = new StringBuffer();
            mac = buffer.append(mac.substring(0, 2) + ":").append(mac.substring(2, 4) + ":").append(mac.substring(4, 6) + ":").append(mac.substring(6, 8) + ":").append(mac.substring(8, 10) + ":").append(mac.substring(10, 12)).toString().toUpperCase();
        }
        return mac.toUpperCase();
    }

    /**
     * Callback for this activity as a NetResponseImpl: recode 1 shows a toast and closes, 2 shows
     * another toast, other codes do nothing. The upload in request uses its own anonymous
     * callback, not this one.
     */
    @Override
    public void setData(ResultData resultData) {
        int recode = resultData.getRecode();
        switch (recode) {
            case 1:
                showText(R.string.baocunchenggong);
                finish();
                break;
            case 2:
                showText(R.string.Adddevice);
                break;
        }
    }

    @Override
    public void setDataCatch(ResultData resultData) {

    }


    /**
     * On API 23+ without storage permission, this asks for it with request code 1 and returns
     * false, so the calling command is skipped and must be submitted again once permission is
     * granted.
     */
    private boolean isPermision() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Activity activity = (Activity) mContext;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showText(R.string.qxsq);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Executes the text verbatim on the Room database's writable connection; an SQL error is not
     * caught here and propagates out of onClick.
     */
    private void exc(String sql) {
        SupportSQLiteDatabase supportSQLiteDatabase = AppDatabase.getInstance(mContext).getOpenHelper().getWritableDatabase();
        supportSQLiteDatabase.execSQL(sql);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton1:
            case R.id.imagebutton2:
            case R.id.imagebutton3:
            case R.id.imagebutton4:
            case R.id.imagebutton5:
                // The tag holds the slot index as text; a bad tag or an index past the list end is
                // caught and printed. Removing shifts later paths down one place, and the refresh
                // redraws them in their new slots.
                Object tag = v.getTag();
                try {
                    int index = Integer.parseInt(tag.toString());
                    pathLit.remove(index);
                    noyifyPic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.button:
                new CameraBottomDialog(mContext, new CameraBottomDialog.OnCompleListener() {
                    @Override
                    public void onComple(CameraBottomDialog dialog, int action) {
                        dialog.dismiss();
                        // Action 0 takes a photo and action 1 picks from the gallery; other values
                        // do nothing.
                        if (action == 0) {
                            photouri = null;
                            if (Build.VERSION.SDK_INT >= 23) {
                                // Without camera permission this requests it with code 222, and
                                // onRequestPermissionsResult starts the camera once it is granted;
                                // otherwise the camera opens at once.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager
                                        .PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MeFeedbackActivity.this,
                                            new String[]{Manifest.permission
                                                    .CAMERA}, 222);

                                    if (!shouldShowRequestPermissionRationale
                                            (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        showText(R.string.qxsq);
                                    }

                                } else {
                                    startCamera();
                                }
                            } else {
                                startCamera();
                            }
                        } else if (action == 1) {
                            photouri = null;
                            Intent intent;
                            // Below API 19 a generic image chooser is used; from 19 on, the pick
                            // targets MediaStore external images directly.
                            if (Build.VERSION.SDK_INT < 19) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(Intent.ACTION_PICK);
                                intent.setDataAndType(MediaStore.Images.Media
                                        .EXTERNAL_CONTENT_URI, "image/*");
                            }
                            startActivityForResult(intent, requestPic);
                        }
                    }
                }).show();
                break;
            case R.id.tc:
                String loadstring = editText.getText().toString();
                // Prefixes are tested in order and the first match wins; "help=des" puts the
                // command list into the hint and empties the field, so the list shows in place of
                // the text.
                if (loadstring.startsWith("help=des")) {
                    StringBuffer buffer = new StringBuffer();
                    String help = buffer.append(loadstring + "\n\n").append("[指令]      指令的格式,作用,描述\n").append("------------------------------\n").append("[help=des]  查看所有指令描述\n").append("[sql=*]     *表示输入的sql语句指令(未完)\n").append("[exp=all]   导出所有数据和日志\n").append("[exp=log]   导出同步日志和崩溃日志\n").append("[exp=db]    导出数据库\n").append("[exp=syn]   导出同步日志\n").append("[mac3=*]    修改第三代绑定的设备 *表示要输入的mac地址 例D4:9C:6A:57:17:00 可省略:写成d49c6a571700不区分大小写 PS:修改mac地址需要重新启动app生效\n").append("[mac4=*]    修改第四代 \n").append("[mac5=*]    修改第五代 \n").append("[imp=db]    导入数据库 \n").append("[imp=ass]   导入安装包数据 \n").append("[del=db]    清空数据库数据 \n").append("[debug=t]   设置debug模式\n").append("[debug=f]   取消debug模式\n").append("\nNote:[]方括号内为指令,所有指令输入正确点击提交会弹出OK!字样 \n").toString();
                    editText.setText("");
                    editText.setHint(help);
                    showText("OK!");
                } else if (loadstring.startsWith("sql=")) {
                    // The limit of 2 keeps later '=' signs inside the statement, e.g. "sql=UPDATE
                    // t SET a=1" runs "UPDATE t SET a=1".
                    String[] split = loadstring.split("=", 2);
                    exc(split[1]);
                    showText("OK!");
                } else if (loadstring.startsWith("exp=all")) {
                    // Each export runs and reports OK only when storage permission is already
                    // held; otherwise isPermision has just asked for it.
                    if (isPermision()) {
                        Utils.sendLogAll(mContext);
                        showText("OK!");
                    }
                } else if (loadstring.startsWith("exp=log")) {
                    if (isPermision()) {
                        Utils.sendSyncExcptionLog(mContext);
                        showText("OK!");
                    }
                } else if (loadstring.startsWith("exp=db")) {
                    if (isPermision()) {
                        Utils.sendDBLog(mContext);
                        showText("OK!");
                    }
                } else if (loadstring.startsWith("exp=syn")) {
                    if (isPermision()) {
                        Utils.sendSyncLog(mContext);
                        showText("OK!");
                    }
                } else if (loadstring.startsWith("mac=")) {
                    // For "mac=d49c6a571700", split[1] is normalised to "D4:9C:6A:57:17:00" and
                    // validated; OK is shown only when it matches, and the value is not stored.
                    String[] split = loadstring.split("=");
                    String mac = getMac(split[1]);
                    boolean mac1 = isMac(mac);
                    if (mac1) {
                        showText("OK!");
                    }
                } else if (loadstring.equals("debug=true")) {
                    showText("OK!");
                } else if (loadstring.equals("debug=false")) {
                    showText("OK!");
                } else if (loadstring.equals("imp=db")) {


                } else if (loadstring.equals("test=7z")) {

                } else if (loadstring.equals("test=zip")) {

                } else if (loadstring.equals("del=db")) {

                } else if (loadstring.equals("imp=ass")) {

                } else {
                    // Only text that matches none of the command branches above reaches the
                    // upload; matched commands send nothing.
                    request();
                }
                break;
        }
    }

    /**
     * Acts only when external storage is mounted; otherwise nothing opens. It pre-creates an empty
     * timestamped .png in the feedback folder for the camera to write into.
     */
    public void startCamera() {
        Intent intent = new Intent(MediaStore
                .ACTION_IMAGE_CAPTURE);
        //如果有SD卡
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // 反馈图片的保存路径+文件名
            bimapPath = FileUtils.getFeedbackPath(mContext, System.currentTimeMillis() + ".png");
            File file = new File(bimapPath);
            try {
                // A failure to create the folder or the file is printed, and the camera is still
                // launched with that Uri.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //仅限7.0以上
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 the file is exposed through the FileProvider authority
                // "com.drasara.ya50.app"; older versions use a plain file Uri.
                photouri = FileProvider.getUriForFile(mContext, "com.drasara.ya50.app", file);
            } else {
                //小于7.0
                photouri = Uri.fromFile(file);
            }
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photouri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, requestCarmela);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled dialog can deliver empty arrays, which would break the index-0 reads below.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        if (requestCode == 1) {
            int permission = grantResults[0];
        }
        // This matches on the permission name rather than the request code, so any grant result
        // whose first entry is CAMERA starts the camera.
        if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 re-asks for storage permission on API 23+ if it is still missing; the
        // rationale result is not used.
        if (requestCode == 2) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Activity activity = (Activity) mContext;
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } else if (requestCode == requestPic && resultCode == RESULT_OK) {
            // Missing intent data, a missing Uri or an unresolvable path all end the pick quietly
            // without adding a slot.
            if (data == null) {
                return;
            }
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                String path = BitmapUtils.getImagePath(uri, this);
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                // The picked image is recompressed into a new timestamped .png in the feedback
                // folder, with 200 passed to perUploadPicBytes, and that copy's path is what gets
                // uploaded.
                String newPath = BitmapUtils.perUploadPicBytes(path,
                        FileUtils.getFeedbackPath(mContext),
                        System.currentTimeMillis() + ".png", 200);
                pathLit.add(newPath);
                noyifyPic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestCarmela && resultCode == Activity.RESULT_OK) {
            try {
                // If the camera Uri cannot be resolved to a path, the file path saved in
                // startCamera is used instead; only a non-empty result is compressed and added.
                String path = BitmapUtils.getImagePath(photouri, this);
                if (TextUtils.isEmpty(path)) {
                    path = bimapPath;
                }
                if (!TextUtils.isEmpty(path)) {
                    String newPath = BitmapUtils.perUploadPicBytes(path,
                    FileUtils.getFeedbackPath(mContext), 200);
                    pathLit.add(newPath);
                    noyifyPic();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to notifyPic; callers use both names interchangeably.
     */
    private void noyifyPic() {
        notifyPic();
    }

    /**
     * Slot i is shown with the decoded bitmap of pathLit.get(i) when i < size and hidden
     * otherwise; for example, two paths show slots 0 and 1 and hide 2 to 4. Every visible image is
     * decoded again from file on each refresh.
     */
    private void notifyPic() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        for (int i = 0; i < viewGroups.length; i++) {
            if (i >= pathLit.size()) {
                viewGroups[i].setVisibility(View.GONE);
            } else {
                viewGroups[i].setVisibility(View.VISIBLE);
                ((ImageView) (viewGroups[i].getChildAt(0))).setImageBitmap(BitmapFactory.decodeFile(pathLit.get(i), options));
            }
        }
    }

}

/*
 * Shows the signed-in user's profile (photo, nickname, gender, age, height, weight) and lets the
 * user edit it, taking the user from CurrentApp.user or, when that is null, from the local
 * database. Each row opens a picker dialog whose callback updates both the on-screen label and the
 * shared AppUser object in place. A new photo goes from the camera or the gallery to the system
 * crop screen and ends up in photo; the action field records where the crop started, so a
 * cancelled crop can fall back to the uncropped image. Leaving through finish posts the edited
 * fields and, if a new photo was chosen, saves and uploads it. setData then stores the user in the
 * database and posts an EventBus change event when a reply reports success.
 */
package com.drasara.ya50.app.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.NetUpload;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.BitmapUtils;
import com.drasara.ya50.R;
import com.drasara.ya50.dialog.CameraBottomDialog;
import com.drasara.ya50.dialog.UserInfoAgeDialog;
import com.drasara.ya50.dialog.UserInfoHeightDialog;
import com.drasara.ya50.dialog.UserInfoSexDialog;
import com.drasara.ya50.dialog.UserInfoWeightDialog;
import com.drasara.ya50.eventbus.EventBusUserInforChange;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.view.RoundImageButtonView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseAppCompatActivity implements View.OnClickListener, NetResponseImpl {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: requestPic
     * for the gallery pick, requestCup for the crop, requestCarmela for the camera. They are
     * static and not final, so every instance shares them.
     */
    public static int requestPic = 101, requestCup = 102, requestCarmela = 103;
    private TextView sexText, birthText, heightText, weightText, idText;
    private EditText nameText;
    private RoundImageButtonView roundImageButtonView;
    /**
     * Latest head bitmap: the full gallery image, then the crop result or a resampled fallback.
     * finish uploads it only while isNewHeadBitmap is true.
     */
    private Bitmap photo;
    /**
     * URI handed to the crop screen. For the camera it is set before launch, so it is still there
     * when the camera returns no data.
     */
    private Uri photouri;
    /**
     * Which source (requestPic or requestCarmela) fed the current crop. startPhotoZoom sets it,
     * and the cancelled-crop branch reads it.
     */
    private int action;
    /**
     * File path of the camera output file, or the gallery image's DATA column. The cancelled-crop
     * branch requires it to be non-empty.
     */
    private String bimapPath;
    /**
     * True only after a crop result or fallback bitmap has been shown. It gates the head upload in
     * finish.
     */
    private boolean isNewHeadBitmap = false;
    /**
     * Holds the same object as CurrentApp.user, so dialog edits change the shared user before the
     * server has accepted them.
     */
    private AppUser appUser;

    /**
     * When false, finish closes the screen without sending anything.
     */
    boolean isSave = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitleContentBack(R.string.grxx);
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        nameText =  findViewById(R.id.nameText);
        sexText =  findViewById(R.id.xingbieText);
        birthText =  findViewById(R.id.nianlingText);
        heightText =  findViewById(R.id.shenggaoText);
        weightText =  findViewById(R.id.tizhongText);
        roundImageButtonView =  findViewById(R.id.roundImageButtonView2);
        roundImageButtonView.setHasBorder(false);
        roundImageButtonView.setOnClickListener(this);
        // Default portrait stays visible until a remote photo loads, and stays if there is none.
        roundImageButtonView.setImageResource(R.drawable.myortrait);
    }

    private void initData() {
        // After this fallback the code assumes appUser is non-null and dereferences it straight
        // away.
        if (CurrentApp.user == null) {
            CurrentApp.user = AppDatabase.getInstance(mContext).getUserDao().getUser();
        }
        appUser = CurrentApp.user;
        String url = appUser.getPhotoUrl();
        if (!TextUtils.isEmpty(url)) {
            // RESULT caching stores the transformed image. The placeholder, error and fallback are
            // the same drawable, so a failed load keeps the default portrait.
            Glide.with(this).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .fitCenter()
                    .placeholder(R.drawable.myortrait)
                    .error(R.drawable.myortrait)
                    .fallback(R.drawable.myortrait)
                    .into(new ViewTarget<RoundImageButtonView, GlideDrawable>(roundImageButtonView) {

                        // The loaded drawable is turned into a bitmap and set with setImageBitmap,
                        // instead of letting Glide set the drawable on the view.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            roundImageButtonView.setImageBitmap(BitmapUtils.drawableToBitamp(resource));
                        }
                    });
        }

        nameText.setText(appUser.getNickname());
        // Gender 0 shows female; any other value shows male.
        sexText.setText(getString(appUser.getGender() == 0 ? R.string.female : R.string.male));
        // Numeric values are shown with fixed suffixes: R.string.sui for age, cm for height, kg
        // for weight.
        birthText.setText(appUser.getAge() + getString(R.string.sui));
        heightText.setText(appUser.getHeight() + "cm");
        weightText.setText(appUser.getWeight() + "kg");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ghtx:
            // ghtx and the round photo view both open the same photo-source chooser.
            case R.id.roundImageButtonView2:
                CameraBottomDialog dialog = new CameraBottomDialog(mContext, new CameraBottomDialog.OnCompleListener() {
                    @Override
                    public void onComple(CameraBottomDialog cameraBottomDialog, int position) {
                        cameraBottomDialog.dismiss();
                        // Position 0 is the camera and position 1 is the gallery; any other
                        // position only dismisses the dialog.
                        if (position == 0) {
                            // From API 23 the camera permission is checked at runtime. If it is
                            // missing, the camera is started later by onRequestPermissionsResult,
                            // which matches on the permission name rather than on code 222.
                            if (Build.VERSION.SDK_INT >= 23) {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                //判断权限是否授权，如果没有则弹出申请框，如果有了则进行拍照
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 222);
                                } else {
                                    startCamera();
                                }
                            } else {
                                startCamera();
                            }

                        } else if (position == 1) {
                            Intent albumintent;
                            // Below API 19 a generic GET_CONTENT for images is used; otherwise
                            // PICK against the external MediaStore images.
                            if (Build.VERSION.SDK_INT < 19) {
                                albumintent = new Intent(Intent.ACTION_GET_CONTENT);
                                albumintent.setType("image/*");
                            } else {
                                albumintent = new Intent(Intent.ACTION_PICK);
                                albumintent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            }
                            startActivityForResult(albumintent, requestPic);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.nl:
                UserInfoAgeDialog dialogAge = new UserInfoAgeDialog(mContext, new UserInfoAgeDialog.OnCompleListener() {
                    @Override
                    public void onComple(String age) {
                        TextView textView = (TextView) findViewById(R.id.nianlingText);
                        textView.setText(age + getString(R.string.sui));
                        // parseInt throws NumberFormatException if the dialog returns non-numeric
                        // text. The label has already been updated by then, but appUser has not.
                        appUser.setAge(Integer.parseInt(age));
                    }
                }, appUser.getAge() + "");
                dialogAge.show();
                break;
            case R.id.sg:
                UserInfoHeightDialog dialogHeight = new UserInfoHeightDialog(mContext, new UserInfoHeightDialog.OnCompleListener() {
                    @Override
                    public void onComple(String height) {
                        TextView textView = (TextView) findViewById(R.id.shenggaoText);
                        textView.setText(height + "cm");
                        // Same as the age callback: the label changes first, then the integer is
                        // parsed into appUser.
                        appUser.setHeight(Integer.parseInt(height));
                    }
                }, appUser.getHeight() + "");
                dialogHeight.show();
                break;
            case R.id.tz:
                UserInfoWeightDialog dialogWeight = new UserInfoWeightDialog(mContext, new UserInfoWeightDialog.OnCompleListener() {
                    @Override
                    public void onComple(String weight) {
                        TextView textView = (TextView) findViewById(R.id.tizhongText);
                        textView.setText(weight + "kg");
                        // Weight is parsed as a float, unlike age and height, which are integers.
                        appUser.setWeight(Float.parseFloat(weight));
                    }
                }, appUser.getWeight() + "");
                dialogWeight.show();
                break;
            case R.id.xb:
                UserInfoSexDialog dialogSex = new UserInfoSexDialog(mContext, new UserInfoSexDialog.OnCompleListener() {
                    @Override
                    public void onComple(int index, String sex) {
                        // The dialog index is stored directly as the gender, so its order must
                        // match the rule in initData that 0 means female.
                        appUser.setGender((short) index);
                        TextView textView = (TextView) findViewById(R.id.xingbieText);
                        textView.setText(sex);
                    }
                }, appUser.getGender());
                dialogSex.show();
                break;
        }
    }

    /*
     * 从相机获取
     */
    public void startCamera() {
        // 调用照相机
        Intent camearintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断存储卡是否可以用，可用进行存储
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage the camera is not launched and the user gets no
            // feedback.
            return;
        }
        // Kept in bimapPath so a cancelled crop can decode this file directly.
        bimapPath = FileUtils.getHeadFilePath(mContext);
        //保存的实际路径
        File bitmapFile = new File(bimapPath);
        try {
            if (!bitmapFile.getParentFile().exists()) {
                bitmapFile.getParentFile().mkdirs();
            }
            // createNewFile just returns false if the file exists. An IOException is only printed,
            // and the camera is still launched.
            bitmapFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            photouri = FileProvider.getUriForFile(mContext, "com.drasara.ya50.app", bitmapFile);
        } else {
            photouri = Uri.fromFile(bitmapFile);
        }
        camearintent.putExtra(MediaStore.EXTRA_OUTPUT, photouri);
        camearintent.putExtra("return-data", true);
        startActivityForResult(camearintent, requestCarmela);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and result are checked. A denial does nothing.
        if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestPic && resultCode == Activity.RESULT_OK) {
            // 启动图像裁剪
            ContentResolver resolver = getContentResolver();
            // data is dereferenced without a null check on this path.
            photouri = data.getData(); //获得图片的uri
            try {
                // The full-size bitmap is kept so a cancelled crop can resample it.
                photo = MediaStore.Images.Media.getBitmap(resolver, photouri);
                //从图库获取
                String[] proj = {MediaStore.Images.Media.DATA};

                // Looks up the DATA column so bimapPath becomes non-empty, which the
                // cancelled-crop fallback requires.
                Cursor cursor = managedQuery(photouri, proj, null, null, null);

                // 获取图片路径所在列的索引
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                cursor.moveToFirst();

                // 最后根据索引值获取图片路径
                bimapPath = cursor.getString(column_index);

            } catch (IOException e) {
                // On an IOException the crop is still launched with the URI.
                Log.e("aaaa", e.toString());
            }
            startPhotoZoom(requestPic, photouri);
        } else if (requestCode == requestCup && resultCode == Activity.RESULT_OK) {
            // 获取裁剪后的数据
            Bundle extras = data.getExtras();
            // The flag is reset first, so a crop reply without extras leaves no photo pending
            // upload.
            isNewHeadBitmap = false;
            if (extras != null) {
                // Because return-data is true, the crop screen returns its 320x320 bitmap inline
                // under the key "data".
                photo = extras.getParcelable("data");//可以显示的bitmap文件
                roundImageButtonView.setImageBitmap(photo);
                isNewHeadBitmap = true;
            }
        } else if (requestCode == requestCup && resultCode != Activity.RESULT_OK) {
            // 裁剪未完成时使用未裁剪的原图
            isNewHeadBitmap = false;
            // Camera case: the saved file is decoded and sampled toward 320x320, the same size the
            // crop would have produced. The flag is set only if decoding gives a bitmap.
            if (action == requestCarmela) {
                if (!TextUtils.isEmpty(bimapPath)) {
                    photo = BitmapUtils.decodeSampledBitmapFromResource(bimapPath, 320, 320);
                    if (photo != null) {
                        roundImageButtonView.setImageBitmap(photo);
                        isNewHeadBitmap = true;
                    }
                }
            } else if (action == requestPic) {
                if (!TextUtils.isEmpty(bimapPath)) {
                    // Gallery case: bimapPath is only checked for emptiness, while the bitmap held
                    // in photo from the pick is what gets resampled to 320x320.
                    photo = BitmapUtils.decodeSampledBitmapFromResource2(photo, 320.0F, 320.0F);
                    roundImageButtonView.setImageBitmap(photo);
                    isNewHeadBitmap = true;
                }
            }

        } else if (requestCode == requestCarmela && resultCode == Activity.RESULT_OK) {
            //从相机中获取
            if (data != null && data.getData() != null) {
                // Some camera apps return a URI in the result. Otherwise the EXTRA_OUTPUT URI from
                // startCamera is used, and if neither exists nothing happens.
                photouri = data.getData();
                startPhotoZoom(requestCarmela, photouri);
            } else if (photouri != null) {
                startPhotoZoom(requestCarmela, photouri);
            }

        }
    }

    public void startPhotoZoom(int action, Uri photouri) {
        // Stored in the field, since onActivityResult needs it to choose the fallback if the crop
        // is cancelled.
        this.action = action;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // Grants read access so the crop app can open a FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photouri, "image/*");
        } else {
            intent.setDataAndType(photouri, "image/*");
        }
        intent.putExtra("crop", "true");
        // Square aspect and 320x320 output, matching the size used in the cancelled-crop
        // fallbacks.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCup);
    }

    @Override
    public void finish() {
        if (!isSave) {
            super.finish();
            return;
        }
        // The nickname is copied from the EditText only here, when the screen closes.
        appUser.setNickname(nameText.getText().toString());
        HashMap map = new HashMap<>();
        map.put("phone", appUser.getPhone());
        map.put("nickname", appUser.getNickname());
        // "-01" is appended to whatever getBirthDate returns.
        map.put("birthDate", appUser.getBirthDate() + "-01");
        map.put("age", appUser.getAge() + "");
        map.put("height", appUser.getHeight() + "");
        map.put("weight", appUser.getWeight() + "");
        map.put("gender", appUser.getGender() + "");

        // Replies come back through setData. This method does not wait for them before calling
        // super.finish.
        new NetRequest.Builder(mContext)
                .setUrl(Constants.UrlPost.URL_USERINFOR)
                .setParment(map)
                .setNetResponseImpl(this)
                .build()
                .request();
        // The head is uploaded only for a newly chosen, non-empty bitmap while a user is present.
        // It is first written to a file, and that file's path is what gets uploaded.
        if (isNewHeadBitmap && photo != null && photo.getByteCount() > 0 && CurrentApp.user != null) {
            FileUtils.saveUserHead(mContext, photo);
            String url = FileUtils.getUserHeadPath(mContext);
            new NetUpload(mContext, this).uploadFiles(Constants.UrlPost.URL_UPLOAD_HEAD
                    , String.class, new String[]{url}, null, CurrentApp.KEY);
        }
        super.finish();
    }

    @Override
    public void setData(ResultData resultData) {
        // Replies are told apart by request URL. For the upload, a result code of 1 means success,
        // and the result is taken as the new photo URL.
        if (resultData.getUrl().equals(Constants.UrlPost.URL_UPLOAD_HEAD)) {
            if (resultData.getRecode() == 1 && appUser != null) {
                // The URL is set on CurrentApp.user but appUser is stored. These are the same
                // object when initData took appUser from CurrentApp.user.
                CurrentApp.user.setPhotoUrl(resultData.getResult().toString());
                AppDatabase.getInstance(mContext).getUserDao().insert(appUser);
                EventBus.getDefault().post(new EventBusUserInforChange().setHeadChange(true));
            }

        } else if (resultData.getUrl().equals(Constants.UrlPost.URL_USERINFOR)) {
            // Success re-stores the edited user, makes it the shared user and notifies listeners.
            // Any other code only shows the R.string.Adddevice text.
            if (resultData.getRecode() == 1) {
                if (appUser != null) {
                    AppDatabase.getInstance(mContext).getUserDao().insert(appUser);
                    CurrentApp.user = appUser;
                    EventBus.getDefault().post(new EventBusUserInforChange().setUserinforChange(true));
                }
            } else {
                showText(R.string.Adddevice);
            }
        }
    }

    @Override
    public void setDataCatch(ResultData resultData) {

    }
}

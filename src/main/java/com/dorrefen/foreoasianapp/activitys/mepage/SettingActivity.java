/*
 * Runs the profile and settings screen: avatar, name, masked phone number, sound and push toggles,
 * version text, and rows that open other screens, web pages, logout and a server-side preference
 * reset. The "from" extra decides which section and title are shown. Changing the avatar goes from
 * the photo dialog to a permission check, then to the camera (which writes into mTempFile) or the
 * album, then to a square crop in onActivityResult. handleCrop then shows the cropped image,
 * compressRX compresses it on an io thread, and pulltoNet uploads it. On success the returned URL
 * goes into the shared user bean and setUser sends the whole bean back to the server.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.app.UpdateChecker;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UploadPhotoBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.databinding.ActivitySettingBinding;
import com.dorrefen.foreoasianapp.listener.OnCommonDialogV2Listener;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.PhotoBitmapUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.crop.Crop;
import com.dorrefen.foreoasianapp.widget.dialog.CommonDialogV2;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.SelectPhotoDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 *     我的--设置->设置
 */
public class SettingActivity extends BaseActivity implements SelectPhotoDialog.SelectPhotoListener {

    // 请求摄像头拍摄
    public static final int REQUEST_PICK_CAMERA = 100;
    // 入口
    private String flag;
    private ActivitySettingBinding binding;
    /**
     * Held as a field, and kept in the saved instance state, because the camera result carries no
     * data uri. onActivityResult reads the captured photo back from this file.
     */
    private File mTempFile;
    /**
     * Preference key for the push toggle. An absent value reads as true, and it is written only
     * from the push SDK's success callbacks.
     */
    public static final String PUSH_SWITCH = "PUSH_SWITCH";

    /**
     * Rebuilt on every successful preference reset to show the completion notice with a single
     * confirm button.
     */
    private ForeodSpdialog foreodSpdialog;
    private LoginAndRegisterBiz loginAndRegisterBiz;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Content uri of mTempFile, handed to the camera app as its output target.
     */
    private Uri imageFile;
    private HomeAboutBiz homeAboutBiz;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initTitle and initView, which read views and set text
        // through it.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_setting);
        // Read before initTitle and initView because both branch on it. It may be null when the
        // extra is absent.
        flag = getIntent().getStringExtra("from");
        if (savedInstanceState != null) {
            // Restores the capture file so the camera result can still be read if the activity was
            // recreated while the camera app was in front.
            mTempFile = (File) savedInstanceState.getSerializable("mTempFile");
        }
        initTitle();
        initView();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mTempFile", mTempFile);
    }

    private void initListener() {
        // selectPhotoDialog is created in initView, which onCreate runs before this method, so the
        // field is set by the time a click can arrive.
        findViewById(R.id.rl_head_photo).setOnClickListener((v) -> {
            selectPhotoDialog.show();
        });

        findViewById(R.id.rl_name).setOnClickListener((v) -> {
            Intent intent = new Intent(activity, ModifyNameActivity.class);
            intent.putExtra("name", binding.tvName.getText().toString());
            // Request code 0x58 is matched in onActivityResult to refresh the shown name and
            // notify listeners of the change.
            startActivityForResult(intent, 0x58);
        });

        //退出登录
        findViewById(R.id.card_exit).setOnClickListener((v) -> {
            exit();
        });

        //版本更新
        findViewById(R.id.rl_check_updata).setOnClickListener((v) -> {
            checkUpdata();
        });

        //修改密码
        findViewById(R.id.rl_modify_password).setOnClickListener((v) -> {
            startActivity(new Intent(activity, ModifyPasswordActivity.class));
        });

        //修改收货地址
        findViewById(R.id.rl_modify_address).setOnClickListener((v) -> {
            // A relative page path handed to UserManager, which resolves and opens it.
            UserManager.getInstance().goWeb(activity, "pages/ProductRegister/ProductRegister/dist/#/addressList");
        });

        //服务条件
        findViewById(R.id.rl_service).setOnClickListener((v) -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/termsOfUse.html");
        });

        //隐私政策
        findViewById(R.id.rl_pri).setOnClickListener((v) -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/privacyStatement.html");
        });

        //修改手机号
        findViewById(R.id.rl_modify_phone_num).setOnClickListener((v) -> {
            startActivity(new Intent(activity, ModifyPhoneNumActivity.class));
        });

        //资质证明
        findViewById(R.id.rl_zizhi).setOnClickListener((v) -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/qualifications.html");
        });

        //账号注销
        findViewById(R.id.rl_zhuxiao).setOnClickListener((v) -> {
            startActivity(new Intent(activity, UnRegisterAccountActivity.class));
        });

        //初始化设置
        findViewById(R.id.rl_device_reset).setOnClickListener((v) -> {
            preferenceReset();
        });

        //App备案信息
        findViewById(R.id.tv_app_registration_number).setOnClickListener((v) -> {
            UserManager.getInstance().goWeb(activity,"https://beian.miit.gov.cn/#/home",true);
        });

    }

    /**
     * Asks the server to reset preferences for the current token. Success shows a non-cancelable
     * notice, and failure shows a toast.
     */
    private void preferenceReset() {
        showLoading();
        // The loading indicator is dismissed in every callback, so it is cleared whichever of
        // onNext, onError or onCompleted arrives.
        homeAboutBiz.preferenceReset(UserManager.getInstance().getToken())
                .subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showShort(getString(R.string.init_fail));
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        dismissLoading();
                        // Touching outside is disabled, so only the single confirm button closes
                        // the notice.
                        foreodSpdialog=new ForeodSpdialog(activity);
                        foreodSpdialog.setCanceledOnTouchOutside(false);
                        foreodSpdialog.setBtnName(getString(R.string.confirm))
                                .setOnlyBtn(true).setContent(getString(R.string.init_complete)).show();

                    }
                });

    }

    @Override
    public void initView() {
        // Both biz objects are created here rather than in field initializers because they take
        // the activity. Every later network call in this class goes through them.
        homeAboutBiz = new HomeAboutBiz(activity);
        loginAndRegisterBiz = new LoginAndRegisterBiz(activity);
        selectPhotoDialog = new SelectPhotoDialog(activity);
        selectPhotoDialog.setListener(this);
        updataUserInfo();
        // Defaults to true when the sound key was never stored.
        binding.cbSoundControl.setChecked(SPrefUtil.getBoolean("SOUND",true));
        // The listener is attached after setChecked, so restoring the saved state does not write
        // the preference back.
        binding.cbSoundControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPrefUtil.putBoolean("SOUND",isChecked);
        });
        // The listener is set only after this setChecked call, so showing the stored value does
        // not trigger an enable or disable request to the push SDK.
        binding.cbPushControl.setChecked(CommonPreferencesUtil.INSTANCE.getBoolean(SettingActivity.PUSH_SWITCH, true));
        binding.cbPushControl.setOnCheckedChangeListener((b, isChecked) -> {
            if (isChecked) {
                // The stored value changes only on success. On failure the checkbox stays toggled,
                // but the preference keeps its old value and the next visit shows that old value.
                PushAgent.getInstance(this).enable(new UPushSettingCallback() {
                    @Override
                    public void onSuccess() {
                        CommonPreferencesUtil.INSTANCE.saveValue(SettingActivity.PUSH_SWITCH, true);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
            } else {
                PushAgent.getInstance(this).disable(new UPushSettingCallback() {
                    @Override
                    public void onSuccess() {
                        CommonPreferencesUtil.INSTANCE.saveValue(SettingActivity.PUSH_SWITCH, false);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
            }
        });
        // Fills the version placeholder in the string resource with this literal value.
        String versionName = String.format(getString(R.string.set_app_version), "3.6.8");
        binding.tvCurrentVersion.setText(versionName);
        // Exactly one section stays visible: "userCenter" (any case) hides the setup block, and
        // any other value, including null, hides the user-center block.
        if (StrUtil.isNotEmpty(flag) && "userCenter".equalsIgnoreCase(flag)) {
            binding.llSetup.setVisibility(View.GONE);
        } else {
            binding.llUsercenter.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        //标题栏
        View view = activity.findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, view);
        topBarManage.setLeftBackIconBlack(true    , (v) -> {
            finish();
        });
        // Null or empty flag gives the setup title, and "userCenter" gives the user-center title.
        // Any other non-empty flag leaves the title as the layout defines it.
        if (StrUtil.isEmpty(flag)) {
            topBarManage.setTitleStyled(true, getString(R.string.setup), getResources().getColor(R.color.black));
        } else {
            if ("userCenter".equalsIgnoreCase(flag))
                topBarManage.setTitleStyled(true, getString(R.string.usercenter), getResources().getColor(R.color.black));
        }
        topBarManage.setContainerColor(getcolor(R.color.white));

    }


    //版本更新
    private void checkUpdata() {
        UpdateChecker updatePresenter = new UpdateChecker(activity);
        updatePresenter.checkUpdate(false);
    }


    /**
     * Logs out on the server for the current token. Codes "00" and "84" both count as signed out
     * and go to the login page. A failed request also ends on the login page, after a toast.
     */
    private void exit() {
        showLoading();
        loginAndRegisterBiz.logout(UserManager.getInstance().getToken())
                .subscribe(new Subscriber<ResultData>() {

                    @Override
                    public void onCompleted() {
                        dismissLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showShort(getString(R.string.request_error));
                        dismissLoading();
                        UserManager.getInstance().goLoginPage(activity);
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        // Any other code shows the server message and leaves the user on this
                        // screen, still logged in locally.
                        if (resultData.getCode().equals("00") || resultData.getCode().equals("84")) {
                            MobclickAgent.onProfileSignOff();
                            UserManager.getInstance().goLoginPage(activity);
                        } else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }


    @Override
    public void takePhoto() {
        selectPhotoDialog.dismiss();
        // The system permission prompt is shown only after the user confirms the explanation
        // dialog. Cancelling that dialog does nothing further.
        if (RxPermissions.getInstance(activity).isGranted(Manifest.permission.CAMERA)) {
            this.cropFromCamera();
        } else {
            CommonDialogV2 commonDialogV2 = new CommonDialogV2(activity);
            commonDialogV2.setTitleText("获取相机权限");
            commonDialogV2.setDescriptionText("为了保证您正常使用上传头像及修改头像功能，请开启相机权限。");
            commonDialogV2.setOnCommonDialogV2Listener(new OnCommonDialogV2Listener() {
                @Override
                public void onDismiss(Boolean isConfirm) {
                    if (isConfirm) {
                        requestCameraPermission();
                    }
                }
            });
            commonDialogV2.show();
        }
    }

    /**
     * RxPermissions emits one Boolean. True goes on to capture and false shows a refusal toast.
     */
    private void requestCameraPermission() {
        RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
            public void onError(Throwable e) {
                DToast.showShort(getString(R.string.request_error));
            }

            public void onNext(Boolean aBoolean) {
                if (aBoolean.booleanValue()) {
                    cropFromCamera();
                } else {
                    DToast.showShort(getString(R.string.reject_permission_camare));
                }
            }

            public void onCompleted() {
            }
        });

    }

    @Override
    public void photoAlbum() {
        selectPhotoDialog.dismiss();
        String[] permissions;
        // API 34 and up needs both full image access and the partial-selection permission, API 33
        // only image access, and older versions external storage read.
        if (Build.VERSION.SDK_INT >= 34) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        } else if (Build.VERSION.SDK_INT == 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        boolean granted = true;
        // Stops at the first permission not granted, so granted is true only when every entry in
        // the array is granted.
        for (String permission : permissions) {
            granted = RxPermissions.getInstance(activity).isGranted(permission);
            if (!granted) {
                break;
            }
        }
        if (granted) {
            Crop.pickImage(activity);
        } else {
            CommonDialogV2 commonDialogV2 = new CommonDialogV2(activity);
            commonDialogV2.setTitleText("获取媒体权限");
            commonDialogV2.setDescriptionText("为了保证您正常使用上传头像及修改头像功能，请开启媒体权限。");
            commonDialogV2.setOnCommonDialogV2Listener(new OnCommonDialogV2Listener() {
                @Override
                public void onDismiss(Boolean isConfirm) {
                    if (isConfirm) {
                        // The same array chosen above is requested, so the prompt matches the
                        // Android version.
                        requestPhotoPermission(permissions);
                    }
                }
            });
            commonDialogV2.show();
        }
    }


    private void requestPhotoPermission(String[] permissions) {
        // The single Boolean received is treated as the result for the whole permission set. Only
        // true opens the picker.
        RxPermissions.getInstance(activity).request(permissions).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Crop.pickImage(activity);
                } else {
                    DToast.showShort(getString(R.string.reject_permission_write_read_sd));
                }
            }
        });
    }

    @Override
    public void cancel() {
        selectPhotoDialog.dismiss();
    }


    /**
     * Starts the camera with a fresh temp file as its output and keeps that file in mTempFile for
     * onActivityResult.
     */
    private void cropFromCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // Used as the temp-file prefix: 14 timestamp digits and an underscore. createTempFile adds
        // its own random part, so names stay unique within the same second.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_";
        // getExternalFilesDir returns null when external storage is unavailable, so app-internal
        // storage is the fallback.
        File f = DorrefenApp.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (f == null) {
            f = DorrefenApp.get().getFilesDir();
        }
        try {
            mTempFile = File.createTempFile(format, ".jpg", f);
            // A FileProvider content uri is used because a plain file uri may not be shared with
            // another app on newer Android versions.
            imageFile = getUriForFile(mTempFile);
            getImageByCamera.putExtra("output", imageFile);
            startActivityForResult(getImageByCamera, REQUEST_PICK_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getUriForFile(File file) {
        // The authority is the package name plus ".fileprovider". FileProvider throws if no
        // provider with that authority is declared for the app.
        return FileProvider.getUriForFile(this, getPackage(this).packageName + ".fileprovider", file);
    }


    /**
     * Returns this app's own PackageInfo, or null if the package manager cannot find it.
     */
    public static PackageInfo getPackage(Context c) {
        PackageManager packageManager = c.getPackageManager();
        try {
            return packageManager.getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9162: pick from album, 6709: crop result
        if ((requestCode == 9162 || requestCode == REQUEST_PICK_CAMERA) && resultCode == RESULT_OK) {
            if (data != null && (data.getData() != null || requestCode == 9162)) {
                beginCrop(data.getData(), 4, 4);
            } else {
                // A null data intent, or a camera one without a uri, means the camera wrote into
                // mTempFile, set as the output extra in cropFromCamera. The shot is rotated and
                // compressed to a new file before cropping.
                Bitmap bitmap = new FileUtils().rotateBitmap(mTempFile.getPath());
                // The rotated bitmap is re-encoded to a second file under 500 KB, and that file's
                // content uri becomes the crop source.
                File file = compressImage(bitmap);
                Uri uri = getUriForFile(file);
                beginCrop(uri, 4, 4);
            }
        } else if (requestCode == 6709 || requestCode == REQUEST_PICK_CAMERA) {
            handleCrop(resultCode, data);
        } else if (requestCode == 0x58 && resultCode == RESULT_OK) {
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_602));
            // The new name is read from the shared user bean, not from the returned intent.
            String name = UserManager.getInstance().getUserBean().getName();
            binding.tvName.setText(name + "");
        }

    }


    //编辑图片
    private void beginCrop(Uri source, int aspectX, int aspectY) {
        // The output always goes to the same "cropped" file in the cache dir, overwritten each
        // time. A 4:4 aspect gives a square crop.
        Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped"))).withAspect(aspectX, aspectY).start(this);
    }

    /**
     * The first parameter receives the activity result code, despite its name. It is compared with
     * RESULT_OK and with 404.
     */
    private void handleCrop(int requestCode, Intent result) {
        if (requestCode == RESULT_OK) {
            // Crop's output is the file uri built in beginCrop, so getRealFilePath takes its path
            // from the file scheme.
            String path = getRealFilePath(activity, Crop.getOutput(result));
            Bitmap bitmap = new FileUtils().rotateBitmap(path);
            binding.ivHeadPhoto.setImageDrawable(null);
            binding.ivHeadPhoto.setImageBitmap(bitmap);
            // The cropped image is shown at once, before compression and upload finish.
            compressRX(path);

        } else if (requestCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Get real file path from URI
     *
     * @return return path if success, else null
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null uri gives null. A uri with no scheme or a file scheme gives its path. A content
        // uri gives the media DATA column. Any other scheme gives null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into an "erweima16" folder at the external storage
     * root, named by timestamp. It then asks the media scanner to index the file and returns its
     * file uri, or null if writing fails.
     */
    public Uri saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(storePath, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long time = System.currentTimeMillis();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //date -> string
        String date = mFormat.format(new Date(time));
        String fileName = date + ".jpg";
        File xtFile =  new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(xtFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(xtFile.getPath()))));
            return Uri.fromFile(new File(xtFile.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    private void compressRX(String path) {
        showLoading();
        // The decode and the zero-degree rotation are arguments to just, so they run at once on
        // the calling thread. Only the compression inside flatMap and the upload run on the io
        // scheduler.
        Observable.just(rotateBitmap(BitmapFactory.decodeFile(path), 0f)).flatMap(new Func1<Bitmap, Observable<File>>() {
            @Override
            public Observable<File> call(Bitmap bitmap) {
                return Observable.just(compressImage(bitmap));
            }
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(File file) {
                // Receives the compressed file, so the upload starts on an io thread. The loading
                // shown above is cleared in pulltoNet's callbacks.
                pulltoNet(file);
            }
        });
    }


    /**
     * Returns a copy rotated by alpha degrees, or null for a null input. When a new bitmap is
     * made, the original is recycled, so callers must not use origin afterwards.
     */
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself, for example with an identity matrix. In
        // that case it must not be recycled because it is the returned value.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }


    public Bitmap convertToBitmap(String path) {
        Bitmap bitmap = null;
        try {
            // The path is replaced by what amendRotatePhoto2 returns before decoding. Any
            // exception leaves the result null.
            path = PhotoBitmapUtils.amendRotatePhoto2(path, activity);
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private void pulltoNet(File file) {
        // The file is sent as a multipart part named "imgFile" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);

        homeAboutBiz.uploadImg(body).subscribe(new Subscriber<UploadPhotoBean>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                DToast.showShort(getString(R.string.request_error));
            }

            @Override
            public void onNext(UploadPhotoBean resultData) {
                // The local compressed file is deleted once the server answers, whatever the code.
                // After a network error it is kept.
                new File(file.getAbsolutePath()).delete();
                // "00" updates the avatar with a circle crop, stores the new URL and sets userEdit
                // to 1 on the bean, then setUser sends the bean. "84" goes to login, and other
                // codes show the message.
                if (resultData.getCode().equals("00")) {
                    if (UserManager.getInstance().getUserBean() != null) {
                        Glide.with(activity).load(resultData.getReturnData().getImgURL()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(binding.ivHeadPhoto);
                        UserManager.getInstance().getUserBean().setIcon(resultData.getReturnData().getImgURL());
                        UserManager.getInstance().getUserBean().setUserEdit(1);
                        setUser();
                    }
                } else if (resultData.getCode().equals("84")) {
                    UserManager.getInstance().goLoginPage(activity);
                } else {
                    DToast.showShort(resultData.getReturnMsg());
                }
            }
        });


    }


    /**
     * Lowers JPEG quality by 10 per pass until the data is at most 500 KB in whole kilobytes. For
     * example, 900 KB at 100, then 600 KB at 90, then 450 KB at 80 stops at 80.
     */
    public static File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division means up to 513023 bytes still passes, since 513024 / 1024 = 501.
        while (baos.toByteArray().length / 1024 > 500) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int mid = baos.toByteArray().length;
        }
        // The name has second precision, so two calls within the same second write to the same
        // file.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        File f = DorrefenApp.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (f == null) {
            // Same fallback as in cropFromCamera: internal storage when external files are
            // unavailable.
            f = DorrefenApp.get().getFilesDir();
        }
        File file = new File(f, format + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so callers receive a path that may not
        // exist.
        return file;
    }

    /**
     * A null array returns at once. Null entries and already recycled bitmaps are skipped.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    public void updataUserInfo() {
        // With no user bean loaded, the avatar, name and phone keep their layout defaults.
        if (UserManager.getInstance().getUserBean() != null) {
            // Both error and placeholder show the default head icon, so a missing or failing icon
            // URL still shows a circle-cropped avatar.
            Glide.with(activity).load(UserManager.getInstance().getUserBean().getIcon()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()).
                    error(R.drawable.icon_head)
                    .placeholder(R.drawable.icon_head)).into(binding.ivHeadPhoto);
            // A null or empty name is shown as an empty string.
            binding.tvName.setText(StrUtil.isNotEmpty(UserManager.getInstance().getUserBean().getName()) ? UserManager.getInstance().getUserBean().getName() : "");
            String mobile = UserManager.getInstance().getUserBean().getMobile();
            // The phone number is shown only in the masked form from StrUtil.
            binding.tvPhoneNum.setText(StrUtil.mobileDesensitization(mobile));
        }
    }


    /**
     * Serializes the whole user bean to JSON, URL-encodes it as UTF-8 and sends it with the token.
     * UTF-8 is a standard charset, so the null branch is not expected to run.
     */
    public void setUser() {
        Gson gson = new Gson();
        String s = "";
        try {
            s = gson.toJson(UserManager.getInstance().getUserBean());
            s = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            s = null;
        }
        homeAboutBiz.setUser(UserManager.getInstance().getToken(), s)
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        // ResultSubscriber's own handling runs first, then the code is checked
                        // here.
                        super.onNext(resultData);
                        if (resultData.getCode().equals("00")) {
                            // The same event code is sent after a name change, so listeners
                            // refresh the profile in both cases.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_602));
                        } else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }

    @Override
    protected boolean isStateBarTransparent() {
        // Tells BaseActivity to make the status bar transparent for this screen.
        return true;
    }
}

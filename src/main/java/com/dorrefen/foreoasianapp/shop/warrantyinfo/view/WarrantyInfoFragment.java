/*
 * Runs the warranty-claim form: the user picks a purchase date and purchase channel and supplies
 * one voucher image, then submits through the presenter. Arguments from the caller supply the
 * claim reason, problem image path, checkbox reason and the product record, which also seeds the
 * date, channel and an existing invoice URL. On submit, a stored invoice URL is sent as is.
 * Otherwise the selected image is compressed on an IO thread, uploaded, and the returned URL is
 * sent. State shared across these steps lives in fields: selImageList, invoiceImgPath,
 * uploaduelimgList and item.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.SettingActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.picselect.ImagePickerAdapter;
import com.dorrefen.foreoasianapp.activitys.shop.refund.picselect.SelectDialog;
import com.dorrefen.foreoasianapp.bean.ImageItem;
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.FileOperator;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.BigImageActivity;
import com.dorrefen.foreoasianapp.databinding.FragmentWarrantyInfoBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.contract.IWarrantyInfoContract;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.presenter.WarrantyInfoPresenter;
import com.dorrefen.foreoasianapp.utils.BasisTimesUtils;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.ImageItemConversionUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.PhotoBitmapUtils;
import com.dorrefen.foreoasianapp.utils.PhotoPickerHelper;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves both as the contract view for the presenter and as the click listener of the image grid
 * adapter, so image taps come back through onItemClick.
 */
public class WarrantyInfoFragment extends BaseFragment implements IWarrantyInfoContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Static and mutable, so the limit is shared by every instance; it caps both the adapter and
     * the check in the picker dialog.
     */
    public static int maxImgCount = 1;//允许选择图片最大数
    /**
     * Position the adapter reports for its "add image" cell, as opposed to the index of an
     * existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public FragmentWarrantyInfoBinding binding;
    private WarrantyInfoPresenter presenter;
    private WarrantyInfoModel mModel;
    private NiceSpinner niceSpinner;
    Button commit_btn_warranty;
    /**
     * Purchase channel sent with the claim; set by the spinner listener and overwritten from the
     * spinner text just before each submit.
     */
    private String item;
    private String reason;
    private String imgPath;
    private String checkboxReason;
    RelativeLayout pick_date_rl;
    /**
     * Milliseconds from the date picker; stays 0 until a date is confirmed.
     */
    private long timeStemp;
    private GetWarrantyImgListBean.DataBean data;
    /**
     * Backing list handed to the adapter; each pick clears it before adding, so it holds at most
     * one item.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private ImagePickerAdapter mResultAdapter;
    /**
     * Collects the URLs returned by uploads and is serialized to JSON as the voucher list at
     * submit; each successful upload clears it first, so only the latest URL remains.
     */
    private List<String> uploaduelimgList = new ArrayList<>();
    /**
     * Serialized copy of the adapter's images that compressRX consumes from the front, leaving the
     * adapter's own list unchanged.
     */
    private List<ImageItem> upLoadPaths;
    private CameratLauncher cameratLauncher = new CameratLauncher(this);
    /**
     * URL of an invoice already on the product record; while non-empty, submit reuses it without
     * uploading. Picking a new image sets it to null.
     */
    private String invoiceImgPath;
    private PhotoPickerHelper pickerHelper;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_warranty_info;
    }

    @Override
    public void initData() {
        // The spinner must have its data source before an index can be selected below.
        setupDefault();
        // Zero means the record has no delivery date, so the date field is left empty for the user
        // to fill.
        if (data.getRegisterLogOsDeliveryDate() != 0) {
            binding.tvDate.setText(DateUtils.ms2DateOnlyDay(data.getRegisterLogOsDeliveryDate()));
        }
        if (! TextUtils.isEmpty(data.getRegisterLogBuyChannel())) {
            // This list has no leading empty entry, so a stored channel equal to the fourth string
            // selects index 3; if nothing matches, the selection is not changed.
            List wordList = Arrays.asList("Dorrefen App", "Dorrefen 官网", "免税店/专柜/实体店", "礼品", "线上商城(天猫/京东/亚马逊等)");

            List subjectList = new LinkedList<>(wordList);
            for (int i = 0; i < subjectList.size(); i++) {
                if (subjectList.get(i).equals(data.getRegisterLogBuyChannel())) {
                    niceSpinner.setSelectedIndex(i);
                }
            }
        }
    }

    /**
     * Blocks the confirmation dialog until both the date text and the spinner text are non-empty,
     * showing a long toast for the first missing field.
     */
    public void checkAndShowDialogClick() {
        if (TextUtils.isEmpty(binding.tvDate.getText().toString())) {
            DToast.showLong("请选择购买时间");
        } else if (TextUtils.isEmpty(niceSpinner.getText().toString())) {
            DToast.showLong("请选择购买渠道");
        } else {
            showDialogClick();
        }
    }

    @Override
    public void initView() {
        pickerHelper = new PhotoPickerHelper(this);
        pick_date_rl = (RelativeLayout) findViewById(R.id.pick_date_rl);
        commit_btn_warranty = (Button) findViewById(R.id.commit_btn_warranty);
        commit_btn_warranty.setOnClickListener(view -> {
            checkAndShowDialogClick();
        });
        pick_date_rl.setOnClickListener(view -> showYearMonthDayPicker());
        initTitle();
    }

    /**
     * Builds the top bar: back arrow, title, and a customer-service button that opens the chat.
     * The second right button is wired to the approval-process screen but set invisible.
     */
    private void initTitle() {
        View root = binding.topBar.getRoot();
        root.setBackgroundResource(R.color.white);
        TopBarManager manage = new TopBarManager(activity, root);
        manage.setLeftBackIcon(true, v -> activity.onBackPressed());
        manage.setTitleStyled(true, "申请质保", getResources().getColor(com.dorrefen.foreoasianapp.R.color.black));
        manage.setLeftBackPink();
        manage.setRightButton(true, getResources().getDrawable(R.drawable.icon_customerservice, null), "", v -> {
            ZhiChiHelper.startSobotChat(activity);
        });
        manage.setSecondRightButtonVisible(false);
        manage.setSecondRightButton(false,getResources().getDrawable(R.drawable.icon_warrantyclaim_quality, null), "", v -> {
            startActivity(new Intent(activity, PWApprovalProcessActivity.class));
        });
    }

    /**
     * Created lazily; onCreateView calls this before building the model, which is what makes the
     * presenter field non-null when compressRX and the submit dialog use it directly later.
     */
    protected IWarrantyInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new WarrantyInfoPresenter(this, activity);
        }
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding so the layout can bind to the model set below.
        binding = DataBindingUtil.inflate(inflater, getContentLayout(), null, false);
        contentView = binding.getRoot();
        mModel = new WarrantyInfoModel(activity, getPresenter());
        Bundle bundle = getArguments();
        reason = bundle.getString("reason");
        imgPath = bundle.getString("imgPath");
        checkboxReason = bundle.getString("checkboxReason");
        // The fragment requires arguments with a non-null "dataBean"; it is dereferenced for the
        // product image here and for the serial number and register id at submit.
        data = (GetWarrantyImgListBean.DataBean) bundle.getSerializable("dataBean");
        mModel.setData(data);
        binding.setModel(mModel);
        niceSpinner = binding.niceSpinner;
        // Must run after data is assigned, because it seeds the grid with the record's invoice
        // image.
        initRecycleView(binding.resultImageRv, "voucher");
        GlideUtils.loadImage(activity, data.getProductDeviceImg(), binding.ivProdIcon);
        contentView = binding.getRoot();
        Logger.d("imgPath====>" + imgPath);
        return contentView;
    }

    /**
     * Sets up a single-column vertical grid. If the record has at least one B2B invoice URL, the
     * first one becomes the only selected item, as a service URL, and is remembered in
     * invoiceImgPath.
     */
    private void initRecycleView(RecyclerView rv, String rvKey) {
        rv.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        if (data != null && data.getRegisterLogB2bInvoice() != null && data.getRegisterLogB2bInvoice().size() > 0) {
            invoiceImgPath = data.getRegisterLogB2bInvoice().get(0);
            ImageItem item = new ImageItem();
            item.setServiceUrl(invoiceImgPath);
            selImageList.clear();
            selImageList.add(item);
        }
        mResultAdapter = new ImagePickerAdapter(activity, selImageList, maxImgCount, rvKey);
        rv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);
    }

    /**
     * Opens a date dialog. On confirm, the fields are joined as "year-month-day" and parsed with
     * yyyy-MM-dd; the resulting millisecond value is stored and shown.
     */
    private void showYearMonthDayPicker() {
        BasisTimesUtils.showDatePickerDialog(activity, BasisTimesUtils.THEME_HOLO_LIGHT, "请选择年月日", 2018, 1, 1, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // If parsing fails, the exception is only printed and date keeps the current
                    // time from the line above, so the field shows today.
                    date = simpleDateFormat.parse(year + "-" + month + "-" + day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timeStemp = date.getTime();
                binding.tvDate.setText(DateUtils.ms2DateOnlyDay(timeStemp));
                Logger.d("选择时间为:" + timeStemp);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Attaches six channel strings, including an empty first entry, and styles the spinner. The
     * listener copies the chosen entry's text into item.
     */
    private void setupDefault() {
        List wordList = Arrays.asList("", "Dorrefen App", "Dorrefen 官网", "免税店/专柜/实体店", "礼品", "线上商城(天猫/京东/亚马逊等)");

        List subjectList = new LinkedList<>(wordList);
        niceSpinner.attachDataSource(subjectList);
        niceSpinner.setBackgroundResource(R.drawable.bg_f6f6f6_style);
        niceSpinner.setArrowDrawable(R.color.text_f6f6f6);
        niceSpinner.isArrowHidden();
        for (int i = 0; i < subjectList.size(); i++) {
            if (subjectList.get(i).equals("")) {
                subjectList.remove(i);
            }
        }
        niceSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            item = parent.getItemAtPosition(position).toString();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the bottom choice dialog only when the host activity is not finishing, but returns it
     * either way.
     */
    private SelectDialog showDialog(SelectDialog.OnItemSelectListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any real index opens the full-screen viewer on that item's URL or path; only the add
        // cell leads to the camera or gallery choice.
        if (position != IMAGE_ITEM_ADD) {//查看大图
            BigImageActivity.start(this, ((ImageItem) mResultAdapter.getImages().get(position)).getUrlOrPath(),"", false, false);
        } else {//去选择新图片
            List<String> names = new ArrayList<>();
            names.clear();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // With the limit of 1 and an image already selected, either choice only shows
                    // a toast, so the current image must be removed first.
                    if (maxImgCount == selImageList.size()) {
                        DToast.showShort("最多选择" + maxImgCount + "张图片");
                        return;
                    }
                    if (position == 0) {// 直接调用相机
                        // The first callback receives the captured URI, or null. The second runs
                        // when the launcher cannot proceed and opens the app's system settings
                        // page so the permission can be granted by hand.
                        cameratLauncher.launch(uri -> {
                            if (uri != null) {
                                File file = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                if (file != null && file.exists() && file.isFile()) {
                                    selImageList.clear();
                                    ImageItem item = ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(file));
                                    selImageList.add(item);
                                    mResultAdapter.setImages(selImageList);
                                    // A fresh image replaces the stored invoice, so submit must
                                    // upload it instead of reusing the old URL.
                                    invoiceImgPath = null;
                                }
                            }
                            return null;
                        }, launcher -> {
                            // 跳转至系统设置，手动添加权限
                            BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
                            return null;
                        }, null);

                    } else if (position == 1) {// 从相册选择
                        // Same handling as the camera path: the picked URI is copied to a cache
                        // file, which becomes the single selected item and clears the stored
                        // invoice URL.
                        pickerHelper.pickImageForJava((Uri uri) -> {
                            if (uri != null) {
                                File file = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                if (file != null && file.exists() && file.isFile()) {
                                    selImageList.clear();
                                    ImageItem item = ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(file));
                                    selImageList.add(item);
                                    mResultAdapter.setImages(selImageList);
                                    invoiceImgPath = null;
                                }
                            }
                        });
                    }
                }
            }, names);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults[0];
    }

    /**
     * Rotates by alpha degrees through a Matrix over the full bitmap, then frees the source
     * bitmap.
     */
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // If createBitmap handed back the source instance itself, recycling it would destroy the
        // result, so it is returned untouched.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    /**
     * rx 处理图片压缩和上传
     *
     * @param paths
     */
    private void compressRX(List<ImageItem> paths) {
        // Processes the list recursively, one image per call: compress, upload, then uploadImage
        // drops the head and calls back in. When the list is empty, the claim is sent; an empty
        // adapter list therefore submits at once with an empty URL array.
        if (paths.size() > 0) {
            String url = paths.get(0).getUrlOrPath();
            // Decodes on the calling thread only as a readability check; the mapping function
            // below re-reads the file through convertToBitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(url).getPath());
            if (bitmap == null) {
                DToast.showShort("获取图片失败，请重新选择图片");
                dismissLoading();
                return;
            }
            // Compression runs on the IO scheduler and the result is delivered on the main thread,
            // where the upload is started.
            Observable.just(bitmap).flatMap(new Func1<Bitmap, Observable<File>>() {
                @Override
                public Observable<File> call(Bitmap bitmap) {
                    //把bitmap进行压缩处理，并且封装到file对象内
                    File compressFile = SettingActivity.compressImage(convertToBitmap(Uri.parse(url).getPath()));
                    return Observable.just(compressFile);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure only hides the loading indicator; no toast is
                            // shown and no claim is sent.
                            dismissLoading();
                        }

                        @Override
                        public void onNext(File file) { //将file封装到实体内进行上传
                            new HomeAboutBiz(activity).uploadImage(file).subscribe(new Subscriber<UploadImageResponseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network error is routed as a null URL, so it gets the same
                                    // toast and cleanup as an empty response.
                                    uploadImage(file, null, paths);
                                }

                                @Override
                                public void onNext(UploadImageResponseEntity uploadImageResponseEntity) {
                                    if (uploadImageResponseEntity != null && uploadImageResponseEntity.getReturnData() != null && !TextUtils.isEmpty(uploadImageResponseEntity.getReturnData().getImgURL())) {
                                        uploadImage(file, uploadImageResponseEntity.getReturnData().getImgURL(), paths);
                                    } else {
                                        uploadImage(file, null, paths);
                                    }
                                }
                            });
                        }
                    });
        } else {
            // All images have been uploaded, so the loading indicator is hidden and the collected
            // URLs are sent as a JSON array along with the spinner and date texts.
            dismissLoading();
            String jsonArray = GsonUtil.GsonString(uploaduelimgList);
            if(niceSpinner.getText().toString()!=null){
                item=niceSpinner.getText().toString();
            }
            if(binding.tvDate.getText().toString()!=null){
                String  time = binding.tvDate.getText().toString();
                // The shown date text is passed as the time, not timeStemp, so a date seeded from
                // the record is sent as displayed.
                presenter.creatMallWarranty(imgPath, checkboxReason, reason, data.getSn(), item, time, jsonArray, "2", data.getRegisterLogId());
            }else {
                presenter.creatMallWarranty(imgPath, checkboxReason, reason, data.getSn(), item, String.valueOf(timeStemp), jsonArray, "2", data.getRegisterLogId());
            }

        }
    }

    /**
     * 上传数据
     * @param file
     * @param uploaduel
     * @param paths
     */
    private void uploadImage(File file, String uploaduel, List<ImageItem> paths) {
        // A non-null URL means success: record it, drop the uploaded head of the list and continue
        // with the rest. A null URL stops the chain with a toast.
        if (uploaduel != null) {
            uploaduelimgList.clear();
            uploaduelimgList.add(uploaduel);
            paths.remove(0);
            compressRX(paths);
        } else {
            DToast.showShort("图片上传失败");
            dismissLoading();
        }
        //删除上传过的文件
        File oldFile = new File(file.getAbsolutePath());
        oldFile.delete();
    }

    /**
     * Confirmation dialog that cannot be dismissed by back or outside taps, so only its two
     * buttons close it.
     */
    private void showDialogClick() {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("是否确定提交？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter())
        ;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // A non-empty stored invoice URL skips compression and upload; it is wrapped in a
                // one-element list and serialized to JSON so it matches the format of uploaded
                // URLs.
                if (!TextUtils.isEmpty(invoiceImgPath)) {
                    //如果有原凭证，就直接使用
                    dialog.dismiss();
                    item = niceSpinner.getText().toString();
                    String timeStr = binding.tvDate.getText().toString();
                    List<String> invoiceImgPathArray = new ArrayList<>();
                    invoiceImgPathArray.add(invoiceImgPath);
                    String invoiceImgPathStr = GsonUtil.GsonString(invoiceImgPathArray);
                    Logger.d("invoiceImgPathStr====>" + invoiceImgPathStr);
                    presenter.creatMallWarranty(imgPath, checkboxReason, reason, data.getSn(), item, timeStr, invoiceImgPathStr, "2", data.getRegisterLogId());
                } else {
                    dialog.dismiss();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) mResultAdapter.getImages();
                    upLoadPaths = new ArrayList<>();
                    // Works on a serialized copy so that compressRX removing entries leaves the
                    // adapter's images intact. A null copy, from a serialization failure, means
                    // nothing is submitted and no loading indicator is shown.
                    upLoadPaths = deepCopy(images);
                    if (upLoadPaths != null) {
                        ((BaseActivity) activity).showLoading();
                        compressRX(upLoadPaths);
                    }
                }
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Decodes the file at the path returned by PhotoBitmapUtils.amendRotatePhoto for the given
     * path; any exception is printed and yields null.
     */
    public Bitmap convertToBitmap(String path) {
        Bitmap bitmap = null;
        try {
            String amendRotatePhoto = PhotoBitmapUtils.amendRotatePhoto(path, activity);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(amendRotatePhoto));
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies by writing the list to an in-memory object stream and reading it back, so the list
     * and every element must be Serializable. Any failure is printed and returns null instead of
     * throwing.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Runs the warranty application form, where the user picks one or more reasons, describes the
 * problem and attaches photos before moving on to the next warranty screen. onCreateView reads the
 * "warrantyBean" argument and chooses between one photo grid (the "ufo" layout) and two grids
 * (front and bottom), each backed by an ImagePickerAdapter and a selection list that the pick
 * callbacks replace. The commit button checks the form and deep-copies the chosen images.
 * compressRX and uploadImage then compress and upload each group in turn, and the returned URLs
 * are passed through startFragment to a container activity. Loading is shown while uploads run and
 * is dismissed on failure or once navigation starts.
 */
package com.dorrefen.foreoasianapp.shop.warranty.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrefen.foreoasianapp.R;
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
import com.dorrefen.foreoasianapp.databinding.FragmentWriteWarrantyBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnUploadListener;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.warranty.contract.IWriteElbeTro;
import com.dorrefen.foreoasianapp.shop.warranty.model.WriteWarrantyModel;
import com.dorrefen.foreoasianapp.shop.warranty.presenter.WriteMelraRa;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantInfoConfirmFragment;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyInfoFragment;
import com.dorrefen.foreoasianapp.utils.DToast;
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
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 申请面页
 */
public class WriteWarrantyFragment extends BaseFragment implements IWriteElbeTro.View,
        ImagePickerAdapter.OnRecyclerViewItemClickListener, ImagePickerAdapter2.OnRecyclerViewItemClickListener {
    /**
     * Upper limit of images per grid, shared by both adapters and by the pick dialogs; with a
     * value of 1, each pick replaces the grid's single image.
     */
    public static int maxImgCount = 1;//允许选择图片最大数
    /**
     * Position the adapters report for the "add image" tile; onItemClick and onItemClick2 compare
     * against it to choose between previewing an image and opening the pick dialog.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private FragmentWriteWarrantyBinding binding;
    private WriteWarrantyModel mModel;
    /**
     * True when the warranty data holds at most one warranty image, so only the single ufoImageRv
     * grid is used and mResultAdapter2 is never created.
     */
    private boolean flagByUfo;
    private GetWarrantyImgListBean.DataBean warrantyBean;
    /**
     * Live image lists taken from the adapters at commit time; they are read only to make the deep
     * copies below.
     */
    private ArrayList<ImageItem> paths;
    private ArrayList<ImageItem> paths2;
    /**
     * Working copies consumed by the upload chain, which removes each entry once it is uploaded,
     * so the adapters' own lists are left untouched.
     */
    private List<ImageItem> upLoadPaths;//上传照片
    private List<ImageItem> upLoadPaths2;//上传照片
    /**
     * Server URLs for the first (front) group; uploaduelimgList2 holds those of the second group,
     * and startFragment sends them as the front and button images.
     */
    private List<String> uploaduelimgList = new ArrayList();//返回网络图片路径
    private List<String> uploaduelimgList2 = new ArrayList();//返回网络图片路径
    private ImagePickerAdapter mResultAdapter;
    private ImagePickerAdapter2 mResultAdapter2;
    /**
     * Selection lists handed to the adapters; the pick callbacks clear and refill them, then pass
     * them back through setImages.
     */
    private ArrayList<ImageItem> selImageList2; //当前选中的图片集合2
    private ArrayList<ImageItem> selImageList; //当前选中的图片集合
    /**
     * Set by getWarrantyImageListView from the fragment arguments; startFragment refuses to
     * navigate while it is null.
     */
    private GetWarrantyImgListBean.DataBean dataBean;
    private WriteMelraRa presenter;
    /**
     * Texts of the checked reason boxes, rebuilt on every commit tap and serialised to JSON in
     * startFragment.
     */
    private List<String> reasonList = new ArrayList<>();
    /**
     * Filled in initView with the six reason boxes, in layout order.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private String reasonEt;
    private PhotoPickerHelper pickerHelper;
    private CameratLauncher cameratLauncher = new CameratLauncher(this);

    @Override
    public int getContentLayout() {
        return R.layout.fragment_write_warranty;
    }

    @Override
    public void initData() {
        // Validation runs in a fixed order (reasons, then description, then images), and the first
        // failure shows a toast and stops. Only when everything passes does the two-stage upload
        // start.
        binding.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                reasonEt = binding.reasonEt.getText().toString().trim();
                // Cleared first so repeated taps do not collect duplicate reasons from earlier
                // attempts.
                reasonList.clear();


                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.isChecked())
                        reasonList.add(checkBox.getText().toString());
                }
                if (reasonList.size() == 0) {
                    DToast.showShort("请选择申请原因");
                    return;
                }

                if (TextUtils.isEmpty(reasonEt)) {
                    DToast.showShort("请填写原因描述");
                    return;
                }

                // deepCopy serialises the lists because uploadImage removes items from the list it
                // is given; working on copies keeps the pictures visible in the grids if the
                // upload fails and the user retries.
                if (flagByUfo) {
                    paths = (ArrayList<ImageItem>) mResultAdapter.getImages();
                    upLoadPaths = new ArrayList<>();
                    upLoadPaths = deepCopy(paths);
                } else {
                    paths = (ArrayList<ImageItem>) mResultAdapter.getImages();
                    paths2 = (ArrayList<ImageItem>) mResultAdapter2.getImages();
                    upLoadPaths = new ArrayList<>();
                    upLoadPaths2 = new ArrayList<>();
                    upLoadPaths = deepCopy(paths);
                    upLoadPaths2 = deepCopy(paths2);
                }

                // The single-grid layout needs only the front image, while the two-grid layout
                // needs both; an empty copy stops the submission before anything is uploaded.
                if (flagByUfo) {
                    if (upLoadPaths.size() == 0) {
                        DToast.showLong("请上传正面图片");
                        return;
                    }

                } else {
                    if (upLoadPaths.size() == 0) {
                        DToast.showLong("请上传正面图片");
                        return;
                    }
                    if (upLoadPaths2.size() == 0) {
                        DToast.showLong("请上传底部图片");
                        return;
                    }
                }

                Logger.d("upLoadPaths====>" + upLoadPaths.toString());
                if (upLoadPaths != null) {
                    showLoading();

                    // URL lists are emptied before each attempt so a retry after a failed upload
                    // does not keep URLs from the earlier run.
                    uploaduelimgList.clear();
                    //开始压缩（上传第一组图片）
                    compressRX(upLoadPaths, true, new OnUploadListener() {
                        @Override
                        public void onCompleted() {


                            // upLoadPaths2 is assigned only in the two-grid branch, so in the
                            // single-grid layout it stays null and the flow goes straight to
                            // nextStep after the front image is uploaded.
                            if (upLoadPaths2 != null) {
                                // Loading is requested again before the second group; a failure in
                                // either group dismisses it through onError.
                                showLoading();

                                uploaduelimgList2.clear();
                                //开始压缩（上传第二组图片）
                                compressRX(upLoadPaths2, false, new OnUploadListener() {
                                    @Override
                                    public void onCompleted() {
                                        //上传完成后开始下一步
                                        nextStep();
                                    }

                                    @Override
                                    public void onError() {
                                        dismissLoading();
                                    }
                                });
                            } else {
                                nextStep();
                            }

                        }

                        @Override
                        public void onError() {
                            // A failure in the first group ends the submission here, so the second
                            // group is never uploaded.
                            dismissLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Reached only after every group has uploaded; it logs both URL counts and passes the typed
     * description on to startFragment.
     */
    private void nextStep() {
        Logger.d("集合数量：" + uploaduelimgList.size() + "======>" + uploaduelimgList2.size());
        startFragment(reasonEt);
    }

    @Override
    public void initView() {
        // Picker helper for the album option, created here so it exists before any grid is
        // clicked.
        pickerHelper = new PhotoPickerHelper(this);

        initTitle();
        // The order of the boxes decides the order of reasons in reasonList and therefore in the
        // JSON sent on.
        checkBoxList.add(binding.cbChoose1);
        checkBoxList.add(binding.cbChoose2);
        checkBoxList.add(binding.cbChoose3);
        checkBoxList.add(binding.cbChoose4);
        checkBoxList.add(binding.cbChoose5);
        checkBoxList.add(binding.cbChoose6);

    }

    private void initTitle() {
        // Sets up a white title bar with back navigation and a customer service chat button. The
        // second right button is configured but hidden.
        View toolbar = binding.topBar.getRoot();
        toolbar.setBackgroundResource(R.color.white);
        TopBarManager topBarManage = new TopBarManager(activity, toolbar);
        topBarManage.setLeftBackIcon(true,
                v -> {
                    activity.onBackPressed();
                });
        topBarManage.setTitleStyled(true, "申请质保",
                getResources().getColor(R.color.black));
        //申请粉质保
        topBarManage.setLeftBackPink();
        topBarManage.setRightButton(true,
                getResources().getDrawable(R.drawable.icon_customerservice, null),
                "", view -> {
                    ZhiChiHelper.startSobotChat(activity);
                });

        // Kept hidden; its click would open PWApprovalProcessActivity only if it were made
        // visible.
        topBarManage.setSecondRightButtonVisible(false);
        topBarManage.setSecondRightButton(
                false,
                getResources().getDrawable(R.drawable.icon_warrantyclaim_quality, null),
                "",
                view -> {
                    startActivity(new Intent(activity, PWApprovalProcessActivity.class));
                });
    }

    /**
     * Creates the fragment with no arguments; the caller must add a "warrantyBean" bundle, or
     * onCreateView falls back to the two-grid layout with no data.
     */
    public static WriteWarrantyFragment newInstance() {
        return new WriteWarrantyFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates the presenter lazily on first use, so the model built in onCreateView and any later
     * callers share one instance.
     */
    protected IWriteElbeTro.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new WriteMelraRa(this, activity);
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //view绑定及二次封装
        binding = DataBindingUtil.inflate(inflater, getContentLayout(), container, false);
        contentView = binding.getRoot();
        // The model receives the same presenter through getPresenter before it is bound to the
        // layout.
        mModel = new WriteWarrantyModel(activity, getPresenter());
        binding.setModel(mModel);

        //传参
        Bundle arg = getArguments();
        // The argument decides the layout. For example, a bean with two warranty images sets
        // flagByUfo to false and shows the front and bottom grids, while a bean with one image
        // shows only the ufo grid.
        if (arg != null) {
            warrantyBean = (GetWarrantyImgListBean.DataBean) arg.getSerializable("warrantyBean");
            // Two or more warranty images select the two-grid layout; zero or one selects the
            // single grid.
            if (warrantyBean.getWarrantyImage().size() > 1)
                flagByUfo = false;
            else
                flagByUfo = true;
            getWarrantyImageListView(warrantyBean, flagByUfo);
        } else {
            // Without arguments flagByUfo keeps its default of false, so both grids are built, and
            // dataBean stays null, which startFragment later reports with a toast.
            DToast.showShort("未获取到相关信息");
        }

        //存放选择照片的recyclerView
        if (flagByUfo) {//只有单张正面图
            // Only the grids for the chosen layout get adapters, which matches the visibility set
            // in getWarrantyImageListView.
            initRecycleView(binding.ufoImageRv, "ufo");
        } else {
            // Two-grid layout: the first grid takes the front photo and shares selImageList and
            // mResultAdapter with the single-grid path; the second uses the separate list and
            // adapter.
            initRecycleView1(binding.resultImageRv1, "front");
            initRecycleView2(binding.resultImageRv2, "bottom");
        }


        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a one-column vertical grid for the single-grid layout, using the first selection list
     * and adapter and reporting clicks to onItemClick.
     */
    private void initRecycleView(RecyclerView resultRv, String imgType) {
        resultRv.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(activity, 1);//控制成单行显示图片
        manager.setOrientation(RecyclerView.VERTICAL);
        resultRv.setLayoutManager(manager);

        // A fresh list is shared with the new adapter, so the pick callbacks change what the
        // adapter shows through this reference.
        selImageList = new ArrayList<>();

        mResultAdapter = new ImagePickerAdapter(activity, selImageList, maxImgCount, imgType);
        resultRv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);
    }

    //单张正面图的recycleView
    private void initRecycleView1(RecyclerView resultRv, String imgType) {
        // Same setup as initRecycleView, used for the front grid of the two-grid layout; both fill
        // the same selImageList and mResultAdapter fields.
        resultRv.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(activity, 1);//控制成单行显示图片
        manager.setOrientation(RecyclerView.VERTICAL);
        resultRv.setLayoutManager(manager);

        selImageList = new ArrayList<>();

        mResultAdapter = new ImagePickerAdapter(activity, selImageList, maxImgCount, imgType);
        resultRv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);
    }

    //底部图片的recycleView
    private void initRecycleView2(RecyclerView resultRv, String imgType) {
        // Builds the second (bottom) grid with its own list and ImagePickerAdapter2, so its state
        // stays apart from the front grid.
        resultRv.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(activity, 1);//控制成单行显示图片
        manager.setOrientation(RecyclerView.VERTICAL);
        resultRv.setLayoutManager(manager);

        selImageList2 = new ArrayList<>();

        mResultAdapter2 = new ImagePickerAdapter2(activity, selImageList2, maxImgCount, imgType);
        resultRv.setAdapter(mResultAdapter2);
        // The second adapter uses its own listener method, so its clicks reach onItemClick2 rather
        // than onItemClick.
        mResultAdapter2.setOnItemClickListener2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片添加位置监听
     */
    @Override
    public void onItemClick(View view, int position) {
        // A real image position opens a full-size preview of that image's path or URL; the add
        // tile opens a camera-or-album dialog instead.
        if (position != IMAGE_ITEM_ADD)
            BigImageActivity.start(this, mResultAdapter.getImages().get(position).getUrlOrPath(), "", false, false);
        else {
            // The order of these entries matters: index 0 is handled as the camera and index 1 as
            // the album in the switch below.
            List<String> items = new ArrayList<>();
            items.clear();
            items.add("拍照");
            items.add("相册");
            showDialog(new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int posi, long id) {

                    // Counts the current selection before launching anything; with maxImgCount at
                    // 1 and one image already chosen, either option shows the limit toast and does
                    // nothing.
                    if (maxImgCount == selImageList.size()) {//控制选择图片张数
                        DToast.showShort("最多选择" + maxImgCount + "张图片");
                        return;
                    }

                    switch (posi) {
                        case 0:

                            // The first callback receives the captured image's Uri; the second
                            // opens the application's settings screen through
                            // BluetoothHelperUtils.
                            cameratLauncher.launch(uri -> {
                                if (uri != null) {
                                    // The image is copied into the app cache and used only if the
                                    // copy exists as a regular file, so a failed copy leaves the
                                    // current selection unchanged.
                                    File imageFile = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                    if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                                        // Clearing before adding makes each new photo replace the
                                        // previous one rather than grow the list.
                                        selImageList.clear();
                                        selImageList.add(ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(imageFile)));
                                        mResultAdapter.setImages(selImageList);
                                    }
                                }
                                return null;
                            }, bluetoothHelperUtilsAppDetailsSettingsLauncher -> {
                                BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
                                return null;
                            }, null);
                            break;
                        case 1:

                            // Album branch: same copy-to-cache and replace steps as the camera
                            // branch, through the picker helper.
                            pickerHelper.pickImageForJava(uri -> {
                                if (uri != null) {
                                    File imageFile = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                    if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                                        selImageList.clear();
                                        selImageList.add(ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(imageFile)));
                                        mResultAdapter.setImages(selImageList);
                                    }
                                }
                            });
                            break;
                    }

                }
            }, items);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grantResult = grantResults[0];
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.OnItemSelectListener listener, List<String> names) {
        // Builds the selection dialog with the given listener and item names, and shows it only
        // while the host activity is not finishing; the dialog is returned either way.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 2上传图片添加位置监听
     */
    @Override
    public void onItemClick2(View view, int position) {
        // Mirrors onItemClick for the second grid, reading and writing selImageList2 and
        // mResultAdapter2 so the two selections never mix.
        if (position != IMAGE_ITEM_ADD)
            BigImageActivity.start(this, mResultAdapter2.getImages().get(position).getUrlOrPath(), "", false, false);
        else {
            List<String> items = new ArrayList<>();
            items.clear();
            items.add("拍照");
            items.add("相册");
            showDialog(new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int posi, long id) {

                    // Applies the same limit as the first grid, against the second grid's own
                    // count.
                    if (maxImgCount == selImageList2.size()) {//控制选择图片张数
                        DToast.showShort("最多选择" + maxImgCount + "张图片");
                        return;
                    }

                    switch (posi) {
                        case 0:


                            // Camera result handling matches the first grid but stores the image
                            // in the second list and adapter.
                            cameratLauncher.launch(uri -> {
                                if (uri != null) {
                                    File imageFile = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                    if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                                        selImageList2.clear();
                                        selImageList2.add(ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(imageFile)));
                                        mResultAdapter2.setImages(selImageList2);
                                    }
                                }
                                return null;
                            }, bluetoothHelperUtilsAppDetailsSettingsLauncher -> {
                                BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
                                return null;
                            }, null);
                            break;
                        case 1:

                            pickerHelper.pickImageForJava(uri -> {
                                if (uri != null) {
                                    File imageFile = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                    if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                                        // Replaces the second grid's single image with the newly
                                        // picked album file.
                                        selImageList2.clear();
                                        selImageList2.add(ImageItemConversionUtil.uriToImageItem(getContext(), Uri.fromFile(imageFile)));
                                        mResultAdapter2.setImages(selImageList2);
                                    }
                                }
                            });

                            break;
                    }
                }
            }, items);

        }
    }

    /**
     * 获取图片宽高
     */
    private void getImageBitMap(String uri) {
        // Loads the image as a bitmap through Glide, tied to the activity's lifecycle, and only
        // logs its width and height once it is ready.
        Glide.with((Activity) activity).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmapimg, Transition<? super Bitmap> transition) {
                Logger.d("图片大小：" + "==宽==》" + bitmapimg.getWidth() + "==高==" + bitmapimg.getHeight());
            }
        });
    }

    /**
     * 图片压缩（上传）
     *
     * @param paths
     * @param onUploadListener
     */
    private void compressRX(List<ImageItem> paths, boolean flag, OnUploadListener onUploadListener) {

        // Uploads a list one image at a time. It handles the first entry, and uploadImage removes
        // that entry and calls back here, so an empty list means every image is done and
        // onCompleted fires. For example, a one-item list runs one upload, is emptied, and then
        // completes.
        if (paths.size() > 0) {
            String uploadPath = paths.get(0).getUrlOrPath();
            // A quick decode checks that the file is still readable; if it fails, the user gets a
            // toast and the chain stops through onError before any background work starts.
            Bitmap bitmapOne = BitmapFactory.decodeFile(Uri.parse(uploadPath).getPath());
            if (bitmapOne == null) {
                DToast.showShort("获取图片失败，请重新选择图片");
                // Reports the failure through onError so the caller can dismiss its loading
                // indicator.
                if (onUploadListener != null) {
                    onUploadListener.onError();
                }
                return;
            }
            // The probe bitmap is not used further; the pipeline decodes the file again through
            // convertToBitmap, which applies rotation correction, and then compresses the result
            // to a file. Both stages run on the io scheduler.
            Observable.just(bitmapOne).flatMap(bitmap -> {
                return Observable.just(convertToBitmap(Uri.parse(uploadPath).getPath()));
            }).flatMap(bitmap -> {
                File photo = SettingActivity.compressImage(bitmap);
                return Observable.just(photo);
            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<File>() {
                // An exception while decoding or compressing reports onError and dismisses
                // loading.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (onUploadListener != null) {
                        onUploadListener.onError();
                    }
                    dismissLoading();
                }

                @Override
                public void onNext(File file) {
                    // Uploads the compressed file. Any outcome without a usable image URL becomes
                    // a null URL, which uploadImage treats as failure.
                    HomeAboutBiz biz = new HomeAboutBiz(activity);
                    biz.uploadImage(file).subscribe(new Subscriber<UploadImageResponseEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or server errors go through the same path as an empty
                            // response, so the compressed file is still deleted.
                            uploadImage(file, null, flag, paths, onUploadListener);
                        }

                        @Override
                        public void onNext(UploadImageResponseEntity entity) {
                            // A null entity, null return data or empty ImgURL all count as
                            // failure.
                            if (entity == null || entity.getReturnData() == null || TextUtils.isEmpty(entity.getReturnData().getImgURL())) {
                                uploadImage(file, null, flag, paths, onUploadListener);
                            } else {
                                uploadImage(file, entity.getReturnData().getImgURL(), flag, paths, onUploadListener);
                            }
                        }
                    });
                }
            });
        } else {

            if (onUploadListener != null) {
                onUploadListener.onCompleted();
            }
        }
    }

    /**
     * 记录上传结果并继续上传剩余图片，最后删除压缩后的临时文件
     *
     * @param file
     * @param imgUrl
     * @param flag
     * @param remainingPaths
     * @param onUploadListener
     */
    private void uploadImage(File file, String imgUrl, boolean flag, List<ImageItem> remainingPaths, OnUploadListener onUploadListener) {
        // A null imgUrl (network error or an empty ImgURL in the response) shows a toast and ends
        // the chain here: the remaining images are not uploaded and onError is called.
        if (imgUrl != null) {
            // flag selects which URL list receives the result: true for the first (front) group,
            // false for the second.
            if (flag) {
                // The list is cleared before the add, so it holds only the most recent URL; with
                // maxImgCount at 1, that is the single image of the group.
                uploaduelimgList.clear();
                uploaduelimgList.add(imgUrl);
            } else {
                uploaduelimgList2.clear();
                uploaduelimgList2.add(imgUrl);
            }
            // Removing the uploaded head and calling compressRX again walks the list. For example,
            // two paths lead to two uploads, after which the empty list triggers onCompleted.
            remainingPaths.remove(0);
            compressRX(remainingPaths, flag, onUploadListener);
        } else {
            DToast.showShort("图片上传失败");
            if (onUploadListener != null) {
                onUploadListener.onError();
            }
        }
        // The compressed temporary file is deleted after success and after failure alike.
        File mFile = new File(file.getAbsolutePath());
        mFile.delete();
    }

    /**
     * Packs the uploaded URLs into an ImageData JSON (front from the first group, button from the
     * second) and the checked reasons into a JSON array, then opens the next screen in a container
     * activity.
     */
    private void startFragment(String reason) {
        RequestMallWarrantyBean.ImageData imageData = new RequestMallWarrantyBean.ImageData();
        imageData.setButtonImage(uploaduelimgList2);
        imageData.setFrontImage(uploaduelimgList);
        String imgInfo = GsonUtil.GsonString(imageData);
        // Stays null when no reason is checked, though the commit checks already require at least
        // one.
        String imgCheckbox = null;
        if (reasonList.size() > 0)
            imgCheckbox = GsonUtil.GsonString(reasonList);
        // Without warranty data there is nothing to forward, so loading is dismissed and no screen
        // opens.
        if (dataBean == null) {
            DToast.showShort("未获取到相关信息");
            dismissLoading();
            return;
        }
        // Sales channel "2" opens WarrantyInfoFragment and any other value opens
        // WarrantInfoConfirmFragment; both receive the same bundle keys.
        if ("2".equals(dataBean.getOsSalesChannel())) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", reason);
            bundle.putString("imgPath", imgInfo);
            bundle.putString("checkboxReason", imgCheckbox);
            bundle.putSerializable("dataBean", dataBean);
            startContainerActivity(WarrantyInfoFragment.class.getCanonicalName(), bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("reason", reason);
            bundle.putString("imgPath", imgInfo);
            bundle.putString("checkboxReason", imgCheckbox);
            bundle.putSerializable("dataBean", dataBean);
            startContainerActivity(WarrantInfoConfirmFragment.class.getCanonicalName(), bundle);
        }
        // Loading is dismissed once navigation has started.
        dismissLoading();
    }

    //将路径转为Bitmap方法
    public Bitmap convertToBitmap(String path) {

        // Decodes the image from the path returned by PhotoBitmapUtils.amendRotatePhoto. Any
        // exception is printed and gives a null result.
        Bitmap bitmap = null;
        try {
            String rotatedPath = PhotoBitmapUtils.amendRotatePhoto(path, activity);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(rotatedPath));

            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //旋转图片
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        // Returns a copy rotated by alpha degrees, or null for a null input. For example, a
        // 400×300 bitmap rotated by 90 becomes 300×400.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return the source itself; in that case it must not be recycled, since
        // it is also the result. Otherwise the source is recycled to free its memory.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    /**
     * Copies the list by serialising it to bytes and reading it back, so every element must be
     * Serializable. Any failure is printed and gives null.
     */
    public static <T> List<T> deepCopy(List<T> src) {//深拷贝获取当前选中图片集合
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            // Reading back the bytes just written produces new list and element objects, so later
            // changes to the copy do not reach the source list.
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<T> dest = (List<T>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the warranty data for startFragment and shows either the ufo grid alone or the two
     * front/bottom grids, matching the adapters built in onCreateView.
     */
    public void getWarrantyImageListView(GetWarrantyImgListBean.DataBean imgData, boolean flagByUfo) {
        // A null bean changes nothing, so dataBean stays as it was and the layout keeps its
        // default visibility.
        if (imgData != null) {
            this.dataBean = imgData;
            if (flagByUfo) {
                binding.resultImageRv1.setVisibility(View.GONE);
                binding.resultImageRv2.setVisibility(View.GONE);
                binding.ufoImageRv.setVisibility(View.VISIBLE);

            } else {
                binding.resultImageRv1.setVisibility(View.VISIBLE);
                binding.resultImageRv2.setVisibility(View.VISIBLE);
                binding.ufoImageRv.setVisibility(View.GONE);
            }
        }
    }


}

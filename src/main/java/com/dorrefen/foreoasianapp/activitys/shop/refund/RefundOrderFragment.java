/*
 * Runs the screen where a user asks for a refund or a return on an order item, picks a reason,
 * attaches photos when returning, and submits. Order data is read from the host activity's intent,
 * the reason pop-ups report back through reason(), and the photo grid reports taps through
 * onItemClick. On submit the chosen images are deep-copied, then compressRX and uploadImage
 * compress and upload them one at a time, collecting the returned URLs in uploaduelimgList. When
 * the copy is empty the presenter is asked to create the refund, and its success call,
 * creatRefund, opens the order details screen. The refund flag chooses between the refund path
 * (channel "1", no photos) and the return path (channel "2", at least one uploaded photo).
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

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
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.mepage.SettingActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.picselect.ImagePickerAdapter;
import com.dorrefen.foreoasianapp.activitys.shop.refund.picselect.SelectDialog;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.bean.ImageItem;
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.FileOperator;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.BigImageActivity;
import com.dorrefen.foreoasianapp.databinding.FragmentRefundOrderBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.ImageItemConversionUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.PhotoBitmapUtils;
import com.dorrefen.foreoasianapp.utils.PhotoPickerHelper;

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
 * Implements the contract view and the callbacks of both reason pop-ups and of the photo grid, so
 * this one instance receives the reason, the presenter's success result and every grid tap.
 */
public class RefundOrderFragment extends BaseFragment implements  RefundOrderContract.View, CancelOrderPopMoudle.CancelOrderCallback, RefundResonPopMoudle.RefundCallback, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that onItemClick treats as the "add photo" cell; any other position opens a
     * preview of the image at that index.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Packs the order values into the fragment arguments. onCreate reads only "orderId" back; the
     * other values that onCreateView uses come from the host activity's intent extras under the
     * same keys.
     */
    public static RefundOrderFragment newInstance(String orderId, ArrayList<OrderDetailDtosList> dataBean, String totalPrice, String skuId, boolean refund, boolean refundAgainFlag, int type, boolean isFromList) {
        RefundOrderFragment fragment = new RefundOrderFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putInt("type", type);
        args.putString("totalPrice", totalPrice);
        args.putBoolean("refund",refund);

        args.putBoolean("refundAgainFlag",refundAgainFlag);
        args.putBoolean("isFromList",isFromList);
        args.putSerializable("dataBean",dataBean);
        Logger.d("ordercode:"+orderId);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = "RefundOrderFragment";
    private RefundOrderModule mModule;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * This same list object is handed to the grid adapter, and onItemClick appends to it and
     * passes it back with setImages.
     */
    private ArrayList<ImageItem> selImageList; //当前已选中的图片
    private ImagePickerAdapter mResultAdapter;
    /**
     * Static, so a change here applies to every instance; onItemClick compares it with
     * selImageList.size() to refuse a further photo.
     */
    public static int maxImgCount =3; //允许选择图片最大数

    public FragmentRefundOrderBinding binding;

    private RefundAdapter adapter;

    private RefundOrderPrsenter mRefundPresenter;
    private String orderCode;
    private String refundReason;
    private boolean isrefund;
    private String totalPrice;
    private String skuId;
    private boolean isFromList;
    private List<OrderDetailDtosList> dataBean;
    private int type;
    private boolean refundAgainFlag;
    /**
     * Server URLs of the uploaded photos, in upload order. The submit handler clears it before
     * each attempt, so a retry after a failed upload does not send URLs twice; the return request
     * sends it as JSON.
     */
    private List<String> uploaduelimgList=new ArrayList<>();
    private PhotoPickerHelper pickerHelper;
    private boolean single;
    private CameratLauncher cameratLauncher=new CameratLauncher(this);
    /**
     * Deep copy of the selected images that the upload loop consumes from the front, so removing
     * entries never changes the list the grid shows.
     */
    private List<ImageItem> upLoadPaths;

    /**
     * Creates the presenter lazily on first call. compressRX uses mRefundPresenter directly, so
     * this must have run before a submit; onCreateView calls it while building the module.
     */
    protected RefundOrderContract.Presenter getPresenter() {
        if (mRefundPresenter == null){
            mRefundPresenter = new RefundOrderPrsenter(activity, this);
        }
        return mRefundPresenter;
    }

    @Override
    public int getContentLayout() {
        // No layout id is returned because onCreateView inflates the layout itself through data
        // binding.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept across recreation, so they also serve a restored fragment.
        orderCode = getArguments().getString("orderId");

        Logger.d("onCreate中订单号:" + orderCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the layout has a
        // remark field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_order, null, false);
        contentView = binding.getRoot();
        // These flags, the item list and the price come from the host activity's intent, not from
        // the fragment arguments.
        isrefund = getActivity().getIntent().getBooleanExtra("refund",false);
        type = getActivity().getIntent().getIntExtra("type",0);
        refundAgainFlag = getActivity().getIntent().getBooleanExtra("refundAgainFlag",false);
        isFromList = getActivity().getIntent().getBooleanExtra("isFromList",false);
        dataBean = (List<OrderDetailDtosList>) getActivity().getIntent().getSerializableExtra("dataBean");
        // A repeated application takes its amount from the first item's SKU total pay amount; a
        // first application uses the intent's "totalPrice". Both branches and the skuId line call
        // dataBean.get(0), so the intent must carry a non-empty list.
        if (refundAgainFlag){
            totalPrice=dataBean.get(0).getSkuTotalPayAmount();
        }else{
            totalPrice = getActivity().getIntent().getStringExtra("totalPrice");
        }

        skuId = dataBean.get(0).getSkuId();
        // The module gets the presenter from getPresenter(), which also sets mRefundPresenter for
        // the later submit.
        mModule = new RefundOrderModule(getActivity(), getPresenter());
        binding.setModel(mModule);
        mModule.setData(totalPrice);
        setRecycler(binding.myorderDetailsRecy);
        // A refund registers with the refund-reason pop-up and hides the photo area and the tips.
        // A return registers with the cancel pop-up and always shows the photo area; the tips show
        // only when the first item has a non-empty gift list or black gift list.
        if (isrefund){
            RefundResonPop.getInstance().setmRefundResonCallback(this);
            binding.picLl.setVisibility(View.GONE);
            binding.llRefundTips.setVisibility(View.GONE);
        }else {

            CancelOrderPop.getInstance().setmCancelOrderCallback(this);
            if (dataBean.get(0).getGiftOrderDetailList() != null && dataBean.get(0).getGiftOrderDetailList().size() > 0){
                binding.picLl.setVisibility(View.VISIBLE);
                binding.llRefundTips.setVisibility(View.VISIBLE);
            } else if (dataBean.get(0).getBlackGiftOrderDetailList() != null && dataBean.get(0).getBlackGiftOrderDetailList().size() > 0){
                binding.picLl.setVisibility(View.VISIBLE);
                binding.llRefundTips.setVisibility(View.VISIBLE);
            } else {
                binding.picLl.setVisibility(View.VISIBLE);
                binding.llRefundTips.setVisibility(View.GONE);
            }

        }
        Logger.d("isrefund===>"+isrefund);
        //设置图片
        binding.resultImageRv.setHasFixedSize(true);
        // Three columns, so the three allowed photos fill one row.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.resultImageRv.setLayoutManager(manager);
        selImageList = new ArrayList<>();

        // The adapter shares selImageList; the 3 passed here is a separate literal and does not
        // follow maxImgCount.
        mResultAdapter = new ImagePickerAdapter(activity, selImageList, 3);
        binding.resultImageRv.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);
        return binding.getRoot();
    }
    /**
     * The overridden layout manager makes each item row full width with wrapped height, and nested
     * scrolling is turned off so the list moves with the surrounding scroll container rather than
     * scrolling on its own.
     */
    private void setRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter = new RefundAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setData(dataBean);

    }
    /**
     * Wires the submit button and the reason row; the reason row opens the pop-up matching the
     * refund flag, the same one onCreateView registered for callbacks.
     */
    @Override
    public void initData() {
        binding.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refundReason is set only by the reason() callback, so a submit before choosing a
                // reason stops here.
                if (TextUtils.isEmpty(refundReason)){
                    DToast.showLong("请选择退货原因");
                    return;
                } else {
                    // The cast assumes the adapter returns an ArrayList.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) mResultAdapter.getImages();
                    upLoadPaths=new ArrayList<>();
                    // deepCopy returns null if serialization fails; then nothing is uploaded, no
                    // loading indicator is shown and the click does nothing.
                    upLoadPaths = deepCopy(images);
                    if (upLoadPaths!=null) {
                        uploaduelimgList.clear();
                        showLoading();
                        compressRX(upLoadPaths);
                    }

                }



            }
        });
        binding.reasonLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isrefund) {
                    RefundResonPop.getInstance().show(getActivity(), binding.reasonLl);
                } else {
                    CancelOrderPop.getInstance().show(getActivity(),binding.reasonLl);
                }

            }
        });
    }

    /**
     * Copies a list by writing it to an in-memory Java serialization stream and reading it back,
     * so the list and every element must be Serializable. For three selected images it returns a
     * new list holding three new objects with the same field values. Any exception is printed and
     * null is returned.
     */
    public static <T> List<T> deepCopy(List<T> src) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<T> dest = (List<T>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initView() {
        pickerHelper = new PhotoPickerHelper(this);
    }



    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Called by the presenter once the server accepts the request, with the new refund order id.
     * After opening the details screen it finishes only this activity when opened from the list,
     * and otherwise calls removeLastActivityNum(2) on the app's ActivityManager.
     */
    @Override
    public void creatRefund(String data) {
        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
        intent.putExtra("orderId",data);
        startActivity(intent);
        if (isFromList){
            activity.finish();
        }else{
            ActivityManager.get().removeLastActivityNum(2);
        }

    }

    /**
     * Shared callback of both reason pop-ups. Storing the text is what lets the submit check pass,
     * and the chosen text is shown in the reason row.
     */
    @Override
    public void reason(String re) {
        refundReason = re;
        binding.reasonTv.setText(re);
    }

    @Override
    public void close() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults[0];
    }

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
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }
    /**
     * Handles only the head of the list per call. For two images: the first is checked, compressed
     * and uploaded; uploadImage adds its URL, removes it and calls this again with one image;
     * after the second upload the call with an empty list sends the request. Each later round
     * starts from an upload callback, not from a loop.
     */
    private void compressRX(List<ImageItem> paths){
        if (paths.size()>0){
            String s = paths.get(0).getUrlOrPath();
            // 先解码一次，确认图片可读
            Bitmap bitmapCompress = BitmapFactory.decodeFile(Uri.parse(s).getPath());
            if (bitmapCompress == null) {
                dismissLoading();
                DToast.showShort("获取图片失败，请重新选择图片");
                return;
            }
            // SettingActivity.compressImage turns the bitmap into a File. Both subscribeOn and
            // observeOn use the io scheduler, so onNext and the upload subscription start on a
            // background thread.
            Observable.just(bitmapCompress).flatMap(bitmap -> {
                return Observable.just(SettingActivity.compressImage(convertToBitmap(Uri.parse(s).getPath())));
            }).observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error hides the loading indicator and ends the loop
                            // without a message; URLs already collected stay in uploaduelimgList
                            // until the next submit clears it.
                            dismissLoading();
                        }

                        @Override
                        public void onNext(File file) {
                            //rxjava开始上传图片
                            new HomeAboutBiz(activity).uploadImage(file).subscribe(new Subscriber<UploadImageResponseEntity>() {
                                @Override
                                public void onCompleted() {
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // A failed upload is handled like a response without a URL:
                                    // uploadImage with null stops the loop and shows the failure
                                    // toast.
                                    uploadImage(file,null,paths);
                                }

                                @Override
                                public void onNext(UploadImageResponseEntity uploadImageResponseEntity) {
                                    // A URL counts only when the response, its return data and a
                                    // non-empty imgURL are all present.
                                    if (uploadImageResponseEntity!=null&&uploadImageResponseEntity.getReturnData()!=null&&!TextUtils.isEmpty(uploadImageResponseEntity.getReturnData().getImgURL())){
                                        uploadImage(file,uploadImageResponseEntity.getReturnData().getImgURL(),paths);
                                    }else {
                                        uploadImage(file,null,paths);
                                    }

                                }
                            });

                        }
                    });

        }else {
            // Reached when every image has been uploaded, or straight away when none was selected.
            dismissLoading();
            if (isrefund){
                // A refund sends channel "1" with an empty picture string; the photo area is
                // hidden on this path.
                mRefundPresenter.creatRefund(orderCode, refundReason, mModule.getRemark(), "1", skuId,"",refundAgainFlag,type);
            } else {
                // A return needs at least one uploaded URL, so a submit with no photos ends here
                // with a prompt.
                if (uploaduelimgList.size()==0){
                    DToast.showLong("请上传图片");
                    return;
                }
                // The URLs go out as a JSON array, for example two uploads give ["url1","url2"].
                String s = GsonUtil.GsonString(uploaduelimgList);
                mRefundPresenter.creatRefund(orderCode, refundReason, mModule.getRemark(), "2", skuId,s,refundAgainFlag,type);

            }
        }
    }

    /**
     * With a URL, stores it, drops the handled head and starts the next round; without one, stops
     * and tells the user. Either way the compressed file for this image is deleted afterwards. The
     * next round only schedules work on another file, so this deletion does not affect it.
     */
    private void uploadImage(File file,String file1,List<ImageItem> paths) {
        if (file1!=null){
            uploaduelimgList.add(file1);
            paths.remove(0);
            compressRX(paths);

        }else {
            dismissLoading();
            DToast.showShort("图片上传失败");
        }

        File file2=new File(file.getAbsolutePath());
        file2.delete();
    }

    /**
     * PhotoBitmapUtils.amendRotatePhoto may return a different path, and that path is the one
     * decoded. Any exception is printed, and the method then returns null.
     */
    public   Bitmap convertToBitmap(String path) {
        Bitmap bitmap = null;
        try {
            path= PhotoBitmapUtils.amendRotatePhoto(path,activity);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * The dialog is shown only while the activity is not finishing, but it is returned in both
     * cases.
     */
    private SelectDialog showDialog(SelectDialog.OnItemSelectListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * A photo cell opens a full-size preview; the add cell offers the camera and the album, in
     * that order.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position!=IMAGE_ITEM_ADD){
            BigImageActivity.start(this,mResultAdapter.getImages().get(position).getUrlOrPath(),"",false,false);
        }else {
            List<String> names = new ArrayList<>();
            names.clear();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.OnItemSelectListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    // The limit is checked when an option is chosen, not when the dialog opens;
                    // with the default of 3 a fourth photo is refused here.
                    if (maxImgCount==selImageList.size()){
                        DToast.showShort("最多选择"+maxImgCount+"张图片");
                        return;
                    }
                    // Option 0 is the camera and 1 the album, matching the order of names above.
                    switch (position1){
                        case 0:
                            // The captured image is copied into the cache, and only an existing
                            // regular file is added to the grid. The second callback opens the
                            // app's settings screen through BluetoothHelperUtils.
                            cameratLauncher.launch(uri -> {
                                if (uri != null) {
                                    File photo = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                    if (photo != null && photo.exists() && photo.isFile()){
                                        selImageList.add(ImageItemConversionUtil.uriToImageItem(getContext(),Uri.fromFile(photo)));
                                        mResultAdapter.setImages(selImageList);
                                    }
                                }
                                return null;
                            }, launcher -> {
                                BluetoothHelperUtils.Companion.goToApplicationSettings(activity);
                                return null;
                            }, null);
                            break;
                        case 1:

                          // Album choices go through the same copy-to-cache check as camera photos
                          // before they are added to the grid.
                          pickerHelper.pickImageForJava(uri -> {
                              if (uri!=null){
                                  File photo = FileOperator.INSTANCE.copyUriToCache(requireContext(), uri);
                                  if (photo != null && photo.exists() && photo.isFile()){
                                      selImageList.add(ImageItemConversionUtil.uriToImageItem(getContext(),Uri.fromFile(photo)));
                                      mResultAdapter.setImages(selImageList);
                                  }
                              }
                            });

                            break;
                    }
                }
            }, names);
        }

    }
}

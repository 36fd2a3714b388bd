/*
 * Shows a dialog after an OTA update that offers a coupon. Tapping the image opens the shop goods
 * page for the first id in the coupon data. The commit button dismisses the dialog and reports
 * pressLeftBtn to the optional listener. The layout and both handlers use the context passed to
 * the constructor, which must be an Activity because show casts it.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.SimpleDialogListener;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.OTAFinishSendCouponBean;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

import java.util.List;

/**
 * Description :OTA升级完成获得优惠券Dialog
 */
public class OtaFinishDialog extends BaseDialog<Luna3OldChangeNewActivitDialog> {

    private SimpleDialogListener pressListener;
    private Button commitFinishBtn;
    private ImageView finishByOtaImg;
    private TextView messageView;

    private Context context;
    /**
     * Only its getCouponEffectDetail value is read, parsed by GsonUtil as a list of strings.
     */
    private OTAFinishSendCouponBean.DataBean dataBean;

    public OtaFinishDialog(Context context, OTAFinishSendCouponBean.DataBean dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(context, R.layout.layout_luna3p_activty_otafinish_dialog, null);
        commitFinishBtn = inflate.findViewById(R.id.commit_finish_btn);
        finishByOtaImg = inflate.findViewById(R.id.finish_by_ota_img);
        setupClickListeners();
        return inflate;
    }

    private void setupClickListeners() {
        finishByOtaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到对应商品链接
                List<String> listUuid = GsonUtil.GsonToList(dataBean.getCouponEffectDetail(), String.class);
                // The first id is sent as "seriesId", so a detail of ["s1","s2"] opens the page
                // for "s1". If the list is null or empty, the tap does nothing and the dialog
                // stays open.
                if (listUuid != null && !listUuid.isEmpty()) {
                    dismiss();
                    Intent intentEShopGoodsdetailsActivity = new Intent(context, EShopGoodsdetailsActivity.class);
                    intentEShopGoodsdetailsActivity.putExtra("seriesId", listUuid.get(0));
                    context.startActivity(intentEShopGoodsdetailsActivity);
                }
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        commitFinishBtn.setOnClickListener(v -> onCommitClicked(v));
    }

    private void onCommitClicked(View v) {
        dismiss();
        if (null != pressListener) pressListener.pressLeftBtn();
    }

    public void setOnSurePressListener(SimpleDialogListener pl) {
        pressListener = pl;
    }

    @Override
    public void show() {
        if (!((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Guarded by isShowing, so a dismiss on an already hidden dialog, such as a second tap
        // after the first closed it, does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}

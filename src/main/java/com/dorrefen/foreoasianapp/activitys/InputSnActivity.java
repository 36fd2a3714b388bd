/*
 * Lets the user type a product serial number by hand and works in two modes, chosen by the boolean
 * "fqc" extra. With "fqc" true it acts as a result screen: the trimmed serial goes back to the
 * caller under "sn" with RESULT_OK. Otherwise the serial is stored on UserManager's shared device
 * info bean, the product registration web page opens, and the static register way is set to
 * "INPUT". Back follows the same split: it returns an empty result, or it goes back to
 * TestScanActivity.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.URLConstans;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class InputSnActivity extends BaseActivity {

    private EditText et_sn;
    private boolean fqcNotFound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sn);
        // A missing extra defaults to false, so a plain launch takes the registration path.
        fqcNotFound = getIntent().getBooleanExtra("fqc" , false);
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        bottom_find_code_tip = findViewById(R.id.bottom_find_code_tip);
        et_sn = findViewById(R.id.et_sn);

        SpannableString scanCodeTipSp = new SpannableString(getString(R.string.scan_find_sn_code_tip));
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        // Bolds characters 10 to 18, since the end index 19 is exclusive. The tip string must be
        // at least 19 characters long, or setSpan throws.
        scanCodeTipSp.setSpan(style, 10 , 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottom_find_code_tip.setText(scanCodeTipSp);
    }

    private void initTitle() {
        View v_top = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity , v_top);
        topBarManage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back), null, v -> onBackPressed());
        topBarManage.setTitleStyled(true , getString(R.string.input_sn_title) , getResources().getColor(R.color.home_pink));
        topBarManage.setRightButtonTextColor(getResources().getColor(R.color.home_pink));
        topBarManage.setContainerColor(getResources().getColor(R.color.white));
    }

    private TextView bottom_find_code_tip;

    public void onNext(View view) {
        if(StrUtil.isEmpty(et_sn.getText().toString().trim())){
            DToast.showShort(getString(R.string.pls_input_sn_tip));
            return;
        }else if(et_sn.getText().toString().trim().length()!=12 && et_sn.getText().toString().trim().length()!=14&& et_sn.getText().toString().trim().length()!=15){
            DToast.showShort(getString(R.string.input_sn_error));
            return;
        }

        if(fqcNotFound){
            Intent intent = new Intent();
            intent.putExtra("sn" , et_sn.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            // finish only schedules the close, so the serial is still stored and the web page
            // still opens after it.
            finish();
            UserManager.getInstance().getBleDeviceInfoBean().setSn(et_sn.getText().toString().trim());
            UserManager.getInstance().goWeb(activity , URLConstans.getProductRegisterURL());
            // Sets app-wide static state that outlives this screen.
            DorrefenApp.isShowJump = false;
            Constans.ProductSNRegisterWay = "INPUT";
        }
    }

    @Override
    public void onBackPressed() {
        if(fqcNotFound){
            Intent intent = new Intent();
            // No "sn" extra is put here, so the caller tells a cancel apart from real input by the
            // missing extra, not by the result code.
            setResult(RESULT_OK, intent);
            finish();
        }else{
            finish();
            startActivity(new Intent(activity , TestScanActivity.class));
            // Zero animations make the scanner come back without a transition.
            overridePendingTransition(0 , 0);
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}

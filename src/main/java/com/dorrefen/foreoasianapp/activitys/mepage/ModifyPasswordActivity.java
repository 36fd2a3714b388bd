/*
 * Changes the account password using three fields: current, new and repeated new. A click on the
 * confirm card checks the fields in a fixed order and toasts only the first rule that fails. It
 * then sends the token, old password and new password through HomeAboutBiz.changePassword while a
 * loading indicator shows. On a "00" code the server message is shown and the screen closes; on
 * any other code the message is shown and the user stays to retry.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener{


    private CardView rtv_sure;
    private EditText et_old_password,et_new_password,et_rep_password;
    /**
     * Snapshots of the three fields, refreshed on each confirm click.
     */
    private String oldPassword,newPassword,repPassword;
    private HomeAboutBiz homeAboutBiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initTitle();
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        et_rep_password = findViewById(R.id.et_rep_password);
        homeAboutBiz = new HomeAboutBiz(activity);
        rtv_sure = findViewById(R.id.rtv_sure);
        // Only the confirm card is registered with this listener, so onClick handles submission
        // alone.
        rtv_sure.setOnClickListener(this);
    }

    private void initTitle(){
        View view= findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity,view);
        topBarManage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBarManage.setContainerColor(getResources().getColor(R.color.white));
        topBarManage.setTitleStyled(true,getString(R.string.modify_password),getResources().getColor(R.color.home_pink));
    }


    @Override
    public void onClick(View v) {
        oldPassword = et_old_password.getText().toString();
        newPassword = et_new_password.getText().toString();
        repPassword = et_rep_password.getText().toString();
        // Checks run in this order: old empty, new or repeat empty, old shorter than 6, new or
        // repeat shorter than 6, then mismatch. For example, old "abc12" with new and repeat
        // "123456" stops at the old-length check, since it is 5 characters.
        if (StrUtil.isEmpty(oldPassword)){
            DToast.showShort(getString(R.string.original_password_not_null));
            return;
        }
        if (StrUtil.isEmpty(newPassword) || StrUtil.isEmpty(repPassword)) {
            DToast.showShort(getString(R.string.new_confirm_password_not_null));
            return;
        }
        if(oldPassword.length() < 6){
            DToast.showShort(getString(R.string.original_password_size_greater_than_six));
            return;
        }else if (newPassword.length() < 6 || repPassword.length() <6){
            DToast.showShort(getString(R.string.new_confirm_psw_size_greater_than_six));
            return;
        }
        // The two new entries are compared exactly and case-sensitively, and only after both
        // length checks pass.
        if (!newPassword.equals(repPassword)) {
            DToast.showShort(getString(R.string.new_psw_not_equal_comfirm_psw));
            return;
        }
        showLoading();
        homeAboutBiz.changePassword(UserManager.getInstance().getToken(),oldPassword,newPassword)
                .subscribe(new ResultSubscriber<ResultData>(activity){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ModifyPasswordActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        super.onNext(resultData);
                        // The dialog is dismissed only while it is still showing and the activity
                        // is not finishing, so a late response does not touch a window that is
                        // going away.
                        if (ModifyPasswordActivity.this.loadingDialog != null
                                && ModifyPasswordActivity.this.loadingDialog.isShowing()
                                && ModifyPasswordActivity.this.activity != null
                                && !ModifyPasswordActivity.this.activity.isFinishing()) {
                            ModifyPasswordActivity.this.dismissLoading();
                        }
                        // Both outcomes toast the server's return message; only success closes the
                        // screen.
                        if (resultData.getCode().equals("00")){
                            DToast.showShort(resultData.getReturnMsg());
                            finish();
                        }else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}

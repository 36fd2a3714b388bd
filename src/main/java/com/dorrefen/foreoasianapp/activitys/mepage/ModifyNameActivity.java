/*
 * Lets the user edit their display name, prefilled from the "name" intent extra, and submit it
 * with the title bar's complete button. A TextWatcher shows the clear icon only while the field
 * has text, and clicking the icon empties the field. Submitting serialises the whole cached user
 * bean with the new name, URL-encodes it and sends it through HomeAboutBiz.setUser. On a "00" code
 * the cached name is updated and the activity finishes with RESULT_OK; on any other code the
 * server message is toasted.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.KeyBrodUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ModifyNameActivity extends BaseActivity implements View.OnClickListener{
    private EditText et_name;
    private ImageView cancel;
    /**
     * Name passed in by the caller; used only to prefill the field.
     */
    private String name;
    private HomeAboutBiz homeAboutBiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        initTitle();
        initView();
    }


    @Override
    public void initView() {
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        et_name = findViewById(R.id.et_name);
        et_name.addTextChangedListener(new Watcher());
        // The keyboard is raised for the name field as soon as the screen is built.
        KeyBrodUtil.openKeybord(et_name,activity);
        homeAboutBiz = new HomeAboutBiz(activity);
        name = getIntent().getStringExtra("name");
        // The listener is attached before this setText, so prefilling a non-empty name also makes
        // the clear icon visible.
        if (StrUtil.isNotEmpty(name)){
            et_name.setText(name);
        }
    }

    public class Watcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text hides the clear icon with INVISIBLE, so its space stays reserved; any
            // text shows it.
            if (StrUtil.isEmpty(et_name.getText().toString())) {
                cancel.setVisibility(View.INVISIBLE);
            } else {
                cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTitle(){
        View view= activity.findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity,view);
        topBarManage.setLeftBackIcon(true,v -> finish());
        topBarManage.setTitleStyled(true,getString(R.string.set_name),getResources().getColor(R.color.home_pink));
        topBarManage.setContainerColor(getcolor(R.color.white));
        topBarManage.setRightButtonTextColor(getResources().getColor(R.color.home_pink));
        // Complete submits only a non-empty name. An empty field shows a toast instead, and
        // nothing is sent.
        topBarManage.setRightButton(true,null,getString(R.string.complete),v ->{
            if (StrUtil.isNotEmpty(et_name.getText().toString())){
                pullName();
            }else {
                DToast.showShort(getString(R.string.name_not_null));
            }
        });
    }

    private void pullName(){

        // The new name is put into the shared user bean only while it is serialized, so the cached
        // user keeps its old name until the server accepts the new one.
        final String newName = et_name.getText().toString();
        String oldName = UserManager.getInstance().getUserBean().getName();
        UserManager.getInstance().getUserBean().setName(newName);
        String userJson=new Gson().toJson(UserManager.getInstance().getUserBean());
        UserManager.getInstance().getUserBean().setName(oldName);
        Logger.d("UserInfoSettingActivity",userJson);
        String strJson= null;
        try {
            // The JSON is URL-encoded as UTF-8 before it is passed to setUser.
            strJson = URLEncoder.encode(userJson, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        homeAboutBiz.setUser(UserManager.getInstance().getToken(),strJson)
                .subscribe(new ResultSubscriber<ResultData>(activity) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ModifyNameActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(ResultData resultData) {
                        super.onNext(resultData);
                        ModifyNameActivity.this.dismissLoading();
                        if (resultData.getCode().equals("00")) {
                            // Only here, after the server accepts the change, is the new name
                            // written into the cached user bean.
                            UserManager.getInstance().getUserBean().setName(newName);
                            Intent intent = new Intent();
                            // The result intent is empty; the new name itself is available from
                            // UserManager's user bean, not from the intent.
                            setResult(RESULT_OK,intent);
                            finish();
                        }else {
                            DToast.showShort(resultData.getReturnMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Clearing the text fires the Watcher, which hides the clear icon again.
        et_name.setText("");
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is closed on every finish path, both the back arrow and a successful save.
        KeyBrodUtil.closeKeybord(et_name,activity);
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}

/*
 * Signs in with the trimmed account text by posting it to "user/login". The activity is its own
 * click listener for the login button. A success stores the token from the answer and closes the
 * page. A failure enables the button again and shows a short toast.
 */
package com.miroza.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.JsonObject;
import com.miroza.shoppingguide.net.ApiResponse;
import com.miroza.shoppingguide.net.ContentClient;
import com.miroza.shoppingguide.ui.activity.base.BaseActivity;
import com.miroza.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in page: signs the account in on the content server, stores the sign-in and closes.
 */
public class UserLoginActivity extends BaseActivity {

    private EditText editAccount;
    private Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editAccount = (EditText) findViewById(R.id.edit_collect_login_account);
        btnLogin = (Button) findViewById(R.id.btn_collect_login);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The activity itself handles the click; onClick sends it to login by view id.
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_collect_login) {
            login();
        }
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("account", editAccount.getText().toString().trim());
        // Disabled while the request runs, so repeated taps do not send duplicate posts; only the
        // failure path enables it again, because success closes the page.
        btnLogin.setEnabled(false);
        ContentClient.post(this, "user/login", params, JsonObject.class, new ContentClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(ApiResponse<JsonObject> response) {
                // Expects a string "token" field at the top level of the answer's JSON object and
                // hands it to LoginUtil before closing.
                LoginUtil.saveLogin(UserLoginActivity.this, response.getData().get("token").getAsString());
                finish();
            }

            @Override
            public void onFailure(Exception error) {
                btnLogin.setEnabled(true);
                Toast.makeText(UserLoginActivity.this, R.string.collect_login_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

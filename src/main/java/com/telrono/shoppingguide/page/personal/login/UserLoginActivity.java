// Sign-in stand-in (no account service here): one button that signs in through LoginUtils and
// finishes.
package com.telrono.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.telrono.shoppingguide.util.common.LoginUtils;

public class UserLoginActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("登录");
        button.setOnClickListener(v -> {
            LoginUtils.login(this);
            finish();
        });
        setContentView(button);
    }
}

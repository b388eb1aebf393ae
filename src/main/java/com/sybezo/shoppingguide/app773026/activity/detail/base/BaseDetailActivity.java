package com.sybezo.shoppingguide.app773026.activity.detail.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import f1.ToastUtils;
import z0.DbManager;

/** Base of the detail screen: sets the layout, binds its views, then lets the screen set itself up. */
public abstract class BaseDetailActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void addListener();

    public abstract void setStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbManager.init(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        addListener();
    }

    /** Puts the text on the clipboard and tells the user with the toast text. */
    public void setClipboard(String text, String toast) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(getApplicationContext(), toast, Toast.LENGTH_SHORT);
    }
}

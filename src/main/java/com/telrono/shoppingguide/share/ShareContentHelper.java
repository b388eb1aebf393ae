package com.telrono.shoppingguide.share;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dtk.lib_base.entity.ShareContentBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import f1.HttpClientUtils;
import s3.HttpCall;
import s3.HttpCallback;
import s3.HttpResponse;

/** Loads what a page shares (title, abstract, picture, short link) from the API. */
public class ShareContentHelper {
    public static final String SHARE_TYPE = "web";
    public static final String SHARE_CHANNEL = "app";
    private static final ShareContentHelper INSTANCE = new ShareContentHelper();

    public interface OnShareContentListener {
        void onLoaded(ShareContentBean bean);
    }

    public static ShareContentHelper getInstance() {
        return INSTANCE;
    }

    /** The share content of a page (its type, as in its jump, and its name); the listener gets it on the main thread. */
    public void loadShareContent(Context context, String shareType, String channel, String pageType, String page,
                                 OnShareContentListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Runnable failed = () -> Toast.makeText(context, "获取分享内容失败", Toast.LENGTH_SHORT).show();
        HttpClientUtils.get("https://api.shopguide.example/app/api/share/content?type=" + Uri.encode(shareType)
                + "&channel=" + Uri.encode(channel) + "&pageType=" + Uri.encode(pageType)
                + "&page=" + Uri.encode(page), new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                main.post(failed);
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                JsonObject res = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (res.get("code").getAsInt() != 0) {
                    main.post(failed);
                    return;
                }
                ShareContentBean bean = new Gson().fromJson(res.get("data"), ShareContentBean.class);
                main.post(() -> listener.onLoaded(bean));
            }
        });
    }
}

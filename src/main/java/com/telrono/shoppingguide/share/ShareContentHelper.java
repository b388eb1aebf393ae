package com.telrono.shoppingguide.share;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.dtk.lib_base.entity.ShareContentBean;
import com.google.gson.Gson;

import f1.HttpClientUtils;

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
        HttpClientUtils.getData("https://api.shopguide.example/app/api/share/content?type=" + Uri.encode(shareType)
                        + "&channel=" + Uri.encode(channel) + "&pageType=" + Uri.encode(pageType) + "&page=" + Uri.encode(page),
                data -> listener.onLoaded(new Gson().fromJson(data, ShareContentBean.class)),
                e -> Toast.makeText(context, "获取分享内容失败", Toast.LENGTH_SHORT).show());
    }
}

// A plain stand-in for the share service (not rebuilt): hands a share to Android's share intent,
// aimed at the chosen platform's app (the system chooser when that app is missing). The thumbnail
// is not sent.
package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareWeb(Activity activity, SHARE_MEDIA media, String url, String title, String desc,
                         Bitmap thumb, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        if (media == SHARE_MEDIA.QQ) {
            intent.setPackage("com.tencent.mobileqq");
        } else {
            intent.setClassName("com.tencent.mm", media == SHARE_MEDIA.WEIXIN
                    ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        }
        listener.onStart(media);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(Intent.createChooser(intent.setComponent(null).setPackage(null), title));
        }
        listener.onResult(media);
    }

    /** Shares the text with the picture's link through the system chooser. */
    public void shareTextWithImage(Activity activity, String text, String img) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(img));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

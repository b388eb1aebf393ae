// Stand-in for the Umeng share SDK's platforms (those the app shares to).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}

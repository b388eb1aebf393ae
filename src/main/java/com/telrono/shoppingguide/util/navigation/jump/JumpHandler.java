package com.telrono.shoppingguide.util.navigation.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.JumpBean;
import com.sybezo.shoppingguide.app773026.activity.detail.SybezoProductDetailActivity;
import com.telrono.shoppingguide.page.brand.BrandActivity;
import com.telrono.shoppingguide.page.goods.GoodsListActivity;

import f1.UrlOpener;

/**
 * Follows an item's jump: 1 goods detail, 2 web link, 3 keyword goods list, 4 brand page (value: a
 * brand id; the page opens on the brand column that holds it, titled with the item's name).
 */
public final class JumpHandler {
    private JumpHandler() {
    }

    public static void jump(Activity activity, JumpBean bean, String name) {
        String value = bean.getJump_value();
        switch (bean.getJump_type()) {
            case 1:
                openGoods(activity, value);
                break;
            case 2:
                UrlOpener.open(activity, value);
                break;
            case 3:
                GoodsListActivity.start(activity, value);
                break;
            case 4:
                activity.startActivity(new Intent(activity, BrandActivity.class)
                        .putExtra("intent_title", name).putExtra("intent_brand_id", value));
                break;
            default:
                break;
        }
    }

    /** Opens the goods detail screen. */
    public static void openGoods(Context context, String goodsId) {
        context.startActivity(new Intent(context, SybezoProductDetailActivity.class).putExtra("productId", goodsId));
    }
}

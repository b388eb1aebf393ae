/*
 * Shows a home-page module as four fixed image slots, one per banner item. A tap logs a click
 * event and opens the item's jump target. After the constructor inflates the layout and binds root
 * and img1 to img4, bindData resets every slot and parses the module JSON into MTopBannerData. It
 * then loads each item's image into its slot and attaches a click handler.
 */
package com.telrono.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.index.home.obj.HomePickData;
import com.telrono.shoppingguide.page.index.home.obj.MTopBannerData;
import com.telrono.shoppingguide.util.analytics.track.event.EventHelper;
import com.telrono.shoppingguide.util.analytics.track.event.EventModel;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 拼图样式 4
 */
public class JigsawPuzzleStyle4View extends FrameLayout {

    private Context appContext;
    private Activity activity;

    @Bind(com.umeng.R.id.root)
    LinearLayout root;
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;

    private String moduleJson;
    private MTopBannerData bannerData;

    private HomePickData pickData;
    private String moduleTitle;

    private int position;

    /**
     * constructors
     */
    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // This cast needs an Activity context; the activity is kept to start jumps from click
        // handlers.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData model, int position) {
        this.position = position;
        pickData = model;
        // A reused view first drops the previous module's images and clicks.
        for (SuperDraweeView view : new SuperDraweeView[]{img1, img2, img3, img4}) {
            view.setImageDrawable(null);
            view.setOnClickListener(null);
        }
        // 初始化 / 解析
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            // A module that fails to parse leaves no bannerData.
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            bannerData = null;
        }

        // Without banner items the four images stay empty.
        if (bannerData == null ||
                bannerData.getBannerItemList() == null ||
                bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // 拼图样式-banner
        List<SuperDraweeView> views = new ArrayList<>();
        views.add(img1);
        views.add(img2);
        views.add(img3);
        views.add(img4);
        // Items fill img1 to img4 in order. With 6 items the last 2 are ignored; with 3 items,
        // img4 stays empty.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            // Only indexes 0 to 3 have a slot; later items are skipped.
            if (i < views.size()) {
                final MTopBannerData.BannerItem data = bannerData.getBannerItemList().get(i);
                ImageLoader.with(appContext).load(data.getBannerImgUrl(), views.get(i), 0.0f);
                // A final copy of the loop index for the lambda: j + 1 is the 1-based suffix of
                // the event name, so a tap on img4 logs suffix 4.
                final int j = i;
                // The handler holds this item's data and stays until the next bindData clears it.
                views.get(i).setOnClickListener(view -> {
                    JumpBean jumpBean = data.getJumpBean();
                    if (jumpBean != null) {
                        int jumpType = jumpBean.getJump_type();
                        EventModel builder = new EventModel();
                        builder.setAction("click");
                        builder.setName("\u9996\u9875\u8f6e\u64adbanner" + (j + 1));
                        builder.setPage("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                        Properties properties = null;

                        // Jump type 1 is tracked as "goods" with the jump value under "gid". Any
                        // other type is "normal", and EventHelper copies the JumpBean's
                        // properties.
                        if (jumpType == 1) {
                            builder.setType("goods");
                            properties = new Properties();
                            properties.put("gid", jumpBean.getJump_value());
                        } else {
                            builder.setType("normal");
                            properties = new Properties();
                            properties = EventHelper.putJumpProperties(properties, jumpBean);
                        }
                        builder.setProperties(properties);
                        EventHelper.track(appContext, builder.getAction(), builder.getName(), builder.getPage(), builder.getType(), builder.getProperties());
                        // The jump name is derived from the page and name that were just tracked.
                        String jumpName = EventHelper.getEventName(false, builder.getPage(), builder.getName());
                        JumpHandler.jump(activity, jumpBean, jumpName);
                    }
                });
            }
        }
    }


    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated root layout rather than this FrameLayout.
        root.setBackgroundColor(color);
    }
}

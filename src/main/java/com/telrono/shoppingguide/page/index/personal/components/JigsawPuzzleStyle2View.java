/*
 * Renders a home-page module as a staggered grid of banner images; a tap logs a click event and
 * opens the item's jump target. The constructor inflates the layout and binds root and
 * recyclerView. bindData then parses the module JSON into MTopBannerData, builds a fresh layout
 * manager and DetailsStillsAdapter, and passes the adapter the module and the span count. The
 * click listener fills an EventModel, tracks it, derives a jump name from it and hands that name
 * with the JumpBean to JumpHandler.
 */
package com.telrono.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.telrono.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.telrono.shoppingguide.page.index.home.obj.HomePickData;
import com.telrono.shoppingguide.page.index.home.obj.MTopBannerData;
import com.telrono.shoppingguide.util.analytics.track.event.EventHelper;
import com.telrono.shoppingguide.util.analytics.track.event.EventModel;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/*
 *@description “拼图样式 2”模块视图
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    private Context appContext;
    private Activity activity;

    @Bind(com.umeng.R.id.root)
    LinearLayout root;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    private String moduleJson;
    private MTopBannerData bannerData;

    private HomePickData pickData;
    private String moduleTitle;

    private int position;
    private int spanCount;
    private GridSpacingItemDecoration itemDecoration ;

    /**
     * constructors
     */
    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // The cast requires the view to be created with an Activity context; that activity later
        // starts the jump.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData homePickData, int spanCount) {
        this.spanCount = spanCount;
        pickData = homePickData;

        // 初始化 / 解析
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
        }

        // With no banner items, the method returns before any layout manager or adapter is set.
        if (bannerData == null ||
                bannerData.getBannerItemList() == null ||
                bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // Items flow down spanCount vertical columns; a span count of 2 gives two staggered
        // columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(this.spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DetailsStillsAdapter adapter = new DetailsStillsAdapter(appContext);
        recyclerView.setAdapter(adapter);

        // The null check adds the spacing decoration only once per view, so repeated bindData
        // calls do not stack spacing. The decoration keeps the span count from the first call.
        if(itemDecoration == null) {
            itemDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter gets the whole HomePickData and the span count; the parse above only decides
        // whether anything is shown.
        adapter.setData(pickData,spanCount);
        adapter.setOnItemClickListener(new DetailsStillsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MTopBannerData.BannerItem clickData, int position) {
                JumpBean jumpBean = clickData.getJumpBean();
                if (jumpBean != null) {
                    int jumpType = jumpBean.getJump_type();
                    EventModel builder = new EventModel();
                    builder.setAction("click");
                    // The event name ends with the 1-based item position, so the first item gives
                    // suffix 1.
                    builder.setName("\u9996\u9875\u8f6e\u64adbanner" + (position + 1));
                    builder.setPage("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                    Properties properties = null;

                    // Jump type 1 is tracked as "goods" with the jump value under "gid". Any other
                    // type is "normal", and EventHelper fills the properties from the JumpBean.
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
                    String jumpName = EventHelper.getEventName(false, builder.getPage(), builder.getName());
                    // The jump name is built from the same page and name that were just tracked.
                    JumpHandler.jump(JigsawPuzzleStyle2View.this.activity, jumpBean, jumpName);
                }
            }
        });
    }


    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated root layout instead of the FrameLayout itself.
        root.setBackgroundColor(color);
    }
}

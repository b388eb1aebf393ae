/*
 * Shows the brand listing screen: a title bar, a tab strip over a view pager and a loading/error
 * overlay, with loading handed to BrandActivityPresenter and sharing handled here. onCreate looks
 * up the pager and floating-button views and, on API 21 and up, extends the header by the status
 * bar height. initView then reads the title extra, inflates the custom tab strip and asks the
 * presenter to load. The activity passes itself to the presenter as a BrandActivityView: the
 * getters hand out views and the show/hide methods switch the overlay. The share icon fetches
 * share content, opens a share dialog and sends the chosen channel to ShareManager.
 */
package com.telrono.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.base.BaseFgActivity;
import com.telrono.shoppingguide.page.brand.presenter.BrandActivityContract;
import com.telrono.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.telrono.shoppingguide.share.ShareContentHelper;
import com.telrono.shoppingguide.util.stat.page.PageStatUtil;
import com.telrono.shoppingguide.util.system.ClipboardUtil;
import com.telrono.shoppingguide.util.system.ScreenUtil;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;
import com.telrono.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.telrono.shoppingguide.widget.toast.CustomToast;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.telrono.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dtk.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 品牌列表页展示页面
 */
public class BrandActivity extends BaseFgActivity implements BrandActivityView {
    /**
     * Passed to the immersive status bar helper in onCreate. Because the binder sets it, it is
     * null after unbind.
     */
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Looked up by hand in onCreate rather than bound, so it stays null until onCreate has run.
     */
    public HackyViewPager viewPager;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Lives inside the indicator layout that initView adds to tab, so it is null before initView.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Overwritten in initView by the intent_title extra, which is null when the intent carries no
     * such extra.
     */
    private String title = "Title";
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;
    /**
     * Created in initPresenter. initView and the retry click both call loadData on it, so they
     * rely on initPresenter having run first.
     */
    private BrandActivityContract presenter;

    // 顶部 标签 浮动按钮
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatBtnNumLayout;
    private TextView numCurrentText;
    private TextView numTotalText;
    private LinearLayout floatToTopLayout;

    /**
     * These floating-button getters are public but are not overrides of the view contract. Each
     * returns null until onCreate has looked its view up.
     */
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public TextView getNumCurrentText() {
        return numCurrentText;
    }

    public TextView getNumTotalText() {
        return numTotalText;
    }

    public LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Reached through the binder's debounced listener on the share icon. It requests share content
     * with the helper's type and channel, the fixed code "4" and the tag "BrandColumn". The dialog
     * opens from the helper's callback with the bean it supplies.
     */
    @OnClick(R.id.image_share)
    void share() {
        ShareContentHelper.getInstance().loadShareContent(getApplicationContext(), ShareContentHelper.SHARE_TYPE,
                ShareContentHelper.SHARE_CHANNEL, "4", "BrandColumn", bean ->
        {
            shareContent(bean);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    /**
     * Used by the back button and also exposed through the view interface, so every way of closing
     * the screen ends in finish().
     */
    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups after this call find views only if super.onCreate has already installed the
        // layout; otherwise findViewById returns null.
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewpager);
        // 顶部 标签 浮动按钮
        numCurrentText = findViewById(R.id.tv_float_btn_num_current);
        numTotalText = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        // 设置沉浸式状态栏
        StatusBarUtil.setImmersiveStatusBar(this, llTitleBar, true);
        // On API 21 and up, the header and its background image both grow by the status bar height
        // so their content starts below the bar. On older versions the declared sizes stay as they
        // are.
        if (Build.VERSION.SDK_INT >= 21) {
            // 状态栏高度
            int statusbarHeight = ScreenUtil.getStatusBarHeight();
            // 让顶部布局的高度加上状态栏高度
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            // Example: a 200 px header with a 60 px status bar becomes 260 px. The cast requires
            // the header's parent to be a RelativeLayout, or a ClassCastException is thrown. The
            // addition only grows a fixed pixel height, because match_parent and wrap_content are
            // negative constants.
            params1.height += statusbarHeight;
            // Reassigning the params makes the view request a new layout pass with the changed
            // height.
            linear_brand_top_base.setLayoutParams(params1);

            // 让顶部背景图相应增高
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            // The background image grows by the same amount to stay flush with the taller header;
            // for example, 300 px becomes 360 px with a 60 px status bar.
            params2.height = statusbarHeight + params2.height;
            img_top_bar.setLayoutParams(params2);
        }
    }

    @Override
    protected void onBeforeInitView() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent is inherited from the base activity. getStringExtra returns null when
        // intent_title is missing.
        title = intent.getStringExtra("intent_title");
        // Passing this routes the back button's clicks to onClick below.
        linear_left_back.setOnClickListener(this);
        // The retry listener is installed before the first load, so an error from that load can
        // already be retried.
        setRetryListener();
        // TabLayout
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // attachToRoot is false, so the inflated view is returned and added explicitly on the next
        // line, while tab still supplies its layout params.
        View indicatorLayout = inflater.inflate(R.layout.layout_indicator_custom_tab_brand, tab, false);
        tab.addView(indicatorLayout);
        // Searching from tab finds the tab layout inside the indicator view added just above, so
        // this lookup must come after addView.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        // Loading starts last, after tabLayout is assigned, so getTabLayout no longer returns null
        // once the presenter begins.
        presenter.loadData();
    }

    @Override
    protected void onAfterInitView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatUtil.onPageResume(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view that uses this listener are
        // ignored.
        switch (view.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
        }
    }

    /**
     * Returns this activity as its base type for code that holds only the view interface.
     */
    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String s) {
        // The msg argument is not displayed. The null check covers calls made before binding or
        // after unbind has cleared loadStatusView.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.dismiss();
        }
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is not inspected, so every failure shows the same error state. Its retry
        // control reloads through the listener set in setRetryListener.
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showContent() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    /**
     * 错误时点击重试事件
     */
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each retry repeats the same argument-less loadData call that initView makes.
                    presenter.loadData();
                }
            });
        }
    }

    /**
     * Shows the share dialog, then maps the chosen type code to an action: 1 shares to QQ, 2 to
     * WEIXIN, 3 shares text plus image, 4 copies the short link and 7 shares to WEIXIN_CIRCLE. Any
     * other code does nothing. The image-based cases first load content.getImg() as a bitmap
     * through Glide and share only when it arrives, so a failed load shows a toast and nothing is
     * shared.
     */
    private void shareContent(ShareContentBean content) {
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // Setting the listener after show() still works: show() only commits a fragment
        // transaction, and the dialog appears later on the main thread, before the user can tap
        // it.
        commonShareDialogFragment.setOnShareClickListener(new CommonShareDialogFragment.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case 1:
                        // Glide.with(BrandActivity.this) ties the request to this activity's
                        // lifecycle, so the request is dropped if the activity is destroyed before
                        // the image loads.
                        Glide.with(BrandActivity.this).
                                load(content.getImg()).asBitmap().
                                into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ,
                                                content.getShortUrl(), content.getTitle(),
                                                content.getAbs(), null, new UMShareListener() {
                                                    // All four share callbacks are empty, so this screen
                                                    // gives no feedback on start, success, error or
                                                    // cancel.
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // A failed image load ends this case: the share is never
                                        // attempted, and the user sees only the toast.
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        Glide.with(BrandActivity.this).
                                load(content.getImg()).asBitmap().
                                into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Unlike case 1, this case passes the loaded bitmap along
                                        // as the share image.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN,
                                                content.getShortUrl(), content.getTitle(),
                                                content.getAbs(), loadedImage, new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 3:
                        Glide.with(BrandActivity.this).
                                load(content.getImg()).asBitmap().
                                into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The text is the title with the short URL appended and no
                                        // separator; for example, title "Deals" and URL "x1" give
                                        // "Dealsx1". The image URL is passed alongside.
                                        ShareManager.getInstance().shareTextWithImage(BrandActivity.this,
                                                content.getTitle() + content.getShortUrl(), content.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 4:
                        // The copy-link case needs no image, so it skips Glide and completes at
                        // once.
                        ClipboardUtil.copy(content.getShortUrl());
                        CustomToast.show("");
                        break;
                    case 7:
                        Glide.with(BrandActivity.this).
                                load(content.getImg()).asBitmap().
                                into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Shares the same link, title and abstract as case 1, with
                                        // SHARE_MEDIA.WEIXIN_CIRCLE as the target.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                content.getShortUrl(), content.getTitle(),
                                                content.getAbs(), null, new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
            }
        });
    }
}

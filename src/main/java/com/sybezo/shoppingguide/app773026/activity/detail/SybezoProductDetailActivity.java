/*
 * Shows one product's detail screen: it reads the product id from the launching intent, checks the
 * local favorites store, and requests the product detail and its comment list over HTTP. Both
 * responses are parsed with fastjson on the callback thread, and view changes are posted with
 * runOnUiThread. The detail response fills the header, banner, detail images, spec, coupon and
 * desc rows, then asks TaoWordLoader for the bean that the copy, share and buy actions use.
 * itemBean and taoWordBean stay null until their requests succeed, so the click handlers check
 * them first. While the screen is resumed, a popup appears after one second and then every ten
 * seconds.
 */
package com.sybezo.shoppingguide.app773026.activity.detail;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sybezo.shoppingguide.app773026.R;
import com.sybezo.shoppingguide.app773026.activity.detail.adapter.ImageAdapter;
import com.sybezo.shoppingguide.app773026.activity.detail.adapter.ViewPagerAdapter;
import com.sybezo.shoppingguide.app773026.activity.detail.base.BaseDetailActivity;
import com.sybezo.shoppingguide.app773026.activity.detail.fragment.CommentFragment;
import com.sybezo.shoppingguide.app773026.activity.detail.fragment.DetailFragment;
import com.sybezo.shoppingguide.app773026.bean.sybezo.SybezoGoodsDetailBean;
import com.sybezo.shoppingguide.app773026.bean.sybezo.SybezoGoodsDetailResBean;
import com.sybezo.shoppingguide.app773026.bean.sybezo.SybezoTaoWordBean;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import f1.PopupHelper;
import f1.StatusBarUtils;
import f1.TaoWordLoader;
import f1.TextFormatUtils;
import f1.ToastUtils;
import f1.HttpClientUtils;
import f1.UrlOpener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import s3.HttpCall;
import s3.HttpCallback;
import s3.HttpResponse;

import z0.DbManager;
import z0.FavoriteEntity;

import m0.CommentListResBean;

public class SybezoProductDetailActivity extends BaseDetailActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.shop_tablayout)
    public TabLayout shopTablayout;
    @BindView(R.id.shop_banner)
    public Banner shopBanner;
    @BindView(R.id.shop_name_tv)
    public TextView shopNameTv;
    @BindView(R.id.shop_end_price_tv)
    public TextView shopEndPriceTv;
    @BindView(R.id.sales_volume_tv)
    public TextView salesVolumeTv;
    @BindView(R.id.shop_price_tv)
    public TextView shopPriceTv;
    @BindView(R.id.shop_specif_tv)
    public TextView shopSpecifTv;
    @BindView(R.id.coupon_content_tv)
    public TextView couponContentTv;
    @BindView(R.id.coll_toolbar_layout)
    public CollapsingToolbarLayout collToolbarLayout;

    @BindView(R.id.coupon_rl)
    public LinearLayout couponRl;

    @BindView(R.id.content_cl)
    public FrameLayout contentCl;
    @BindView(R.id.add_cart_btn)
    public Button addCartBtn;
    @BindView(R.id.buy_now_btn)
    public Button buyNowBtn;

    @BindView(R.id.share_tv)
    public TextView shareTv;
    @BindView(R.id.collection_tv)
    public TextView collectionTv;

    @BindView(R.id.ll_take)
    public LinearLayout llTake;

    @BindView(R.id.tv_take_name)
    public TextView tvTakeName;
    @BindView(R.id.ll_cart)
    public LinearLayout llCart;

    /**
     * Created together with the activity; the detail fragment is always page 0, and the comment
     * fragment is appended as page 1 only when comments load.
     */
    private CommentFragment commentFragment=new CommentFragment();
    private DetailFragment detailFragment =new DetailFragment();

    private List<Fragment> list;
    /**
     * Kept in step with the collection icon by setFavDrawable, and it decides whether a tap
     * deletes or inserts the favorite.
     */
    private boolean isCollect=false;
    public String goodsId;
    /**
     * Bound to the looper of the thread building the activity, so toastRun runs on that thread.
     */
    private Handler toastHandler = new Handler(Looper.myLooper());
    /**
     * Each run posts itself again through delayShowAv, so the popup repeats every 10000 ms until
     * onPause removes the callback.
     */
    public Runnable toastRun = () -> {
        PopupHelper.showPopup(SybezoProductDetailActivity.this);
        delayShowAv();
    };
    public void delayShowAv() {
        toastHandler.postDelayed(toastRun,10000);
    }

    private SybezoGoodsDetailBean itemBean;
    private SybezoTaoWordBean taoWordBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        // Keeps up to three pages on each side alive so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        // Order matters: initBanner sets goodsId, which initTabLayout puts into the comment
        // request.
        initBanner();
        initTabLayout();
        initData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent over the header image, then pads the content by the
        // status bar height so it is not drawn underneath.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.setPadding(this, StatusBarUtils.getStatusBarHeight(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating popup; onResume starts it again.
        toastHandler.removeCallbacks(toastRun);
    }

    private void initData() {

    }

    /**
     * Sets the collection icon and derives isCollect from it: only the selected icon counts as
     * collected.
     */
    public void setFavDrawable(int id){
        Drawable drawable = getResources().getDrawable(id);
        // Bounds are required because setCompoundDrawables does not size the drawable itself.
        drawable.setBounds(0, 0, 52, 52);
        collectionTv.setCompoundDrawables(null,drawable, null, null);
        if (id == R.mipmap.product_collection_selected) {
            isCollect = true;
        } else {
            isCollect = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first popup comes one second after each resume; later ones come every ten seconds.
        toastHandler.postDelayed(toastRun, 1000);
    }

    private void initTabLayout() {
        // The adapter starts with one fragment; the comment fragment may be added later, so the
        // list must stay a mutable ArrayList.
        list=new ArrayList<>();
        list.add(detailFragment);
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(shopTablayout));
        shopTablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Requests this product's comments; the callback runs off the UI thread, so every tab
        // change is posted with runOnUiThread.
        HttpClientUtils.get(String.format("https://api.shopguide.example/app/api/getCommentList?goodsId=%s",goodsId),new HttpCallback(){
            @Override
            public void onFailure(@NonNull HttpCall call, @NonNull IOException e) {
                System.out.println("失败");
                runOnUiThread(() -> removeCommentTab());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(@NonNull HttpCall call, @NonNull HttpResponse response) throws IOException {
                try {

                    CommentListResBean commentBean = JSON.parseObject(response.body().string(), CommentListResBean.class);
                    // Needs code 0 and a non-null comment list; a null data object throws, and the
                    // catch removes the tab as well.
                    if (commentBean.getCode() == 0 && commentBean.getData().getCommentList() != null){
                        runOnUiThread(() -> addCommentTab(commentBean,adapter));
                    } else {
                        runOnUiThread(() -> removeCommentTab());
                    }
                } catch (Exception e) {
                    runOnUiThread(() -> removeCommentTab());
                }
            }

            private void addCommentTab(CommentListResBean commentBean, ViewPagerAdapter adapter) {
                Bundle bundle = new Bundle();
                // Cast to ArrayList because putSerializable takes a Serializable and a plain List
                // is not one.
                bundle.putSerializable("data", (ArrayList) commentBean.getData().getCommentList());
                commentFragment.setArguments(bundle);
                // Arguments are set before the fragment is added, and notifyDataSetChanged makes
                // the adapter report the second page.
                list.add(commentFragment);
                adapter.notifyDataSetChanged();
            }

            private void removeCommentTab() {
                if (shopTablayout!=null) {
                    // Index 1 is the comment tab's position. A failed request or response removes that tab.
                    shopTablayout.removeTabAt(1);

                }
            }
         });
        }

    private void initBanner() {
        // Reads the product id that both requests and the favorites lookup use.
        goodsId = getIntent().getStringExtra("productId");
        try {
            // A stored favorite switches to the selected icon; a lookup error is only logged and
            // leaves the default icon.
            FavoriteEntity favoriteEntity = DbManager.getInstance().getDao().queryById(goodsId);
            if(favoriteEntity!=null){
                setFavDrawable(R.mipmap.product_collection_selected);
            }
        } catch (Exception e) {
            Log.e("SybezoProductDetailActivity", e.getMessage());
        }
        // 自动轮播关闭
        shopBanner.isAutoLoop(false);
        // Requests the product detail; the JSON is parsed on the callback thread and views are
        // filled on the UI thread.
        HttpClientUtils.get(String.format("https://api.shopguide.example/app/api/goodsDetail?goodsId=%s",goodsId),new HttpCallback(){
            @Override
            public void onFailure(@NonNull HttpCall call, @NonNull IOException e) {
                System.out.println("失败");
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(@NonNull HttpCall call, @NonNull HttpResponse response) throws IOException {
                try {
                    SybezoGoodsDetailResBean res = JSON.parseObject(response.body().string(), SybezoGoodsDetailResBean.class);
                    // Only code 0 stores the item; any other code or a parse error leaves the
                    // screen empty and itemBean null.
                    if (res.getCode() == 0){
                        itemBean = res.getData();
                        runOnUiThread(this::updateViews);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            private void updateViews() {
                shopNameTv.setText(itemBean.getTitle());
                // Appending an empty string turns the number into text for setText.
                shopEndPriceTv.setText(itemBean.getActualPrice() + "");
                salesVolumeTv.setText("已售" + TextFormatUtils.formatCount(itemBean.getMonthSales().longValue()) + "件");
                // The span covers the whole original-price text, so every character is struck
                // through.
                Spannable span = new SpannableString(itemBean.getOriginalPrice() + "");
                span.setSpan(new StrikethroughSpan(),
                        0, span.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                shopPriceTv.setText(span);

                // imgs holds comma-separated URLs; for example, "a.jpg,b.jpg" becomes two banner
                // pages. The same list serves as the detail images when detailPics is empty.
                List<String> imgList = Arrays.asList(itemBean.getImgs().split(","));
                shopBanner.addBannerLifecycleObserver(SybezoProductDetailActivity.this)//添加生命周期观察者
                        .setAdapter(new ImageAdapter(SybezoProductDetailActivity.this, imgList))
                        .setIndicator(new CircleIndicator(SybezoProductDetailActivity.this));

                String detailPics = itemBean.getDetailPics();
                if (TextUtils.isEmpty(detailPics)) {
                    detailFragment.initData(imgList);
                }else {
                    // detailPics is a JSON array of objects; the img field of each one goes
                    // through formatImage. The stream calls are why this callback requires API
                    // level N.
                    List<String> list = JSON.parseArray(detailPics, JSONObject.class)
                            .stream()
                            .map(jb -> formatImage(jb))
                            .collect(Collectors.toList());
                    detailFragment.initData(list);
                }

                // specialText is a JSON array of strings; entries containing 满 are skipped, and
                // when several remain, each one overwrites the last, so the final one is shown.
                List<String> all = JSON.parseArray(itemBean.getSpecialText(), String.class);
                if (all != null && !all.isEmpty()) {
                    for (String s : all) {
                        if (!s.contains("满")) {
                            shopSpecifTv.setText(s);
                        }
                    }
                }

                // The amount without trailing zeros: 20.0 is shown as "20元优惠券", 5.9 as "5.9元优惠券".
                couponContentTv.setText(itemBean.getCouponPrice().stripTrailingZeros().toPlainString() + "元优惠券");

                // The desc row is only made visible here, never hidden, so an empty desc leaves
                // the row's visibility as the layout sets it.
                if (!TextUtils.isEmpty(itemBean.getDesc())) {
                    llTake.setVisibility(View.VISIBLE);
                    tvTakeName.setText(itemBean.getDesc());
                }

                // load taoword
                TaoWordLoader.load(itemBean.getGoodsId(), bean -> taoWordBean = bean);
            }

            // Takes the img field of one detail-picture object and returns it after
            // TextFormatUtils.formatUrl.
            private String formatImage(JSONObject jb) {
                String url = jb.getString("img");
                return TextFormatUtils.formatUrl(url);
            }
        });
    }

    @Override
    public void addListener() {

    }


    /**
     * The buy button and the coupon row share one action; the collection, copy and share actions
     * all depend on the beans loaded earlier.
     */
    @OnClick({R.id.iv_back, R.id.collection_tv,  R.id.add_cart_btn,R.id.share_tv,R.id.buy_now_btn,
            R.id.coupon_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.collection_tv:
                // Does nothing until the detail has loaded, since the favorite record is built
                // from itemBean.
                if (itemBean != null){
                    if(isCollect){
                        // A delete needs only the goods id, so that is the only field set.
                        FavoriteEntity favoriteEntity = new FavoriteEntity();
                        favoriteEntity.setGoodsId(itemBean.getGoodsId());
                        DbManager.getInstance().getDao().delete(favoriteEntity);
                        setFavDrawable(R.mipmap.product_collection_normal);
                    }else{
                        FavoriteEntity favoriteEntity = new FavoriteEntity();
                        favoriteEntity.setGoodsId(itemBean.getGoodsId());
                        favoriteEntity.setImage(itemBean.getMainPic());
                        favoriteEntity.setTitle(itemBean.getTitle());
                        favoriteEntity.setType(1);
                        // The icon switches to selected only if the insert reports success; on
                        // failure isCollect stays false.
                        boolean insert = DbManager.getInstance()
                                .getDao().insert(favoriteEntity);
                        if (insert) {
                            setFavDrawable(R.mipmap.product_collection_selected);
                        }
                    }
                }
                break;
            case R.id.add_cart_btn:
                // Copies the token once the TaoWordLoader result has arrived.
                if (taoWordBean != null) {
                    setClipboard(taoWordBean.getTpwd(), "复制成功，打开【淘宝】领券购买");
                } else {
                    ToastUtils.show(getApplicationContext(), "复制成功，打开【淘宝】领券购买", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.buy_now_btn:
            case R.id.coupon_rl:
                buy();
                break;
            case R.id.share_tv:
                // Builds multi-line share text from the item title and the bean's prices, token
                // and link, and copies it.
                if (itemBean != null && taoWordBean != null) {
                    setClipboard(itemBean.getTitle()+"\n原价："+taoWordBean.getOriginalPrice()
                                    +"  券后："+taoWordBean.getActualPrice()+"\n下单口令："+ taoWordBean.getTpwd()+"\n下单链接："
                                    +taoWordBean.getKuaiZhanUrl(),
                            "复制成功，分享给好友");
                } else {
                    ToastUtils.show(getApplicationContext(), "复制成功，分享给好友", Toast.LENGTH_SHORT);
                }
                break;
        default:
                break;
        }
    }

    // 去购买
    private void buy() {
        // Opens the coupon URL when it is known; otherwise, if the item has loaded, it only
        // requests the bean again, so a later tap can open the link.
        if (taoWordBean != null && taoWordBean.getCouponClickUrl() != null) {
            UrlOpener.open(this, taoWordBean.getCouponClickUrl());
        } else if (itemBean != null) {
            TaoWordLoader.load(itemBean.getGoodsId(), bean -> taoWordBean = bean);
        }
    }

}

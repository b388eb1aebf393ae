/*
 * Shows a list of PersonalTkConfigBean entries as a one-row grid of icon-and-label cells. Each
 * constructor creates an empty adapter and then calls initView, which sets up spacing, a
 * three-column vertical grid and the adapter. New lists arrive through setNewData or
 * setNewDataLocked, and both set the span count to the list size. The lock flag stored by
 * setNewDataLocked decides whether later setNewData calls are applied.
 */
package com.telrono.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.shoppingguide.app773026.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 个人中心-代理专区 组件
 * {@link com.dtk.lib_base.entity.PersonalTkConfigBean}
 */
public class HotProxyAreaView extends RecyclerView {

    private ScrollerGridLayoutManager layoutManager;
    private MineProxyGridAdapter adapter;
    /**
     * Only setNewDataLocked writes this flag, and it starts false. While it is true, setNewData
     * does nothing, so the locked list stays until setNewDataLocked is called again.
     */
    private boolean dataLocked;

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5,false));
        // Three columns is only the starting count; the first list passed in replaces it with the
        // list size.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.h(false);
        // With nested scrolling off, the grid takes no part in a scrolling parent's nested scroll.
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The adapter must exist before initView hands it to setAdapter; calling initView first
        // would attach null.
        adapter = new MineProxyGridAdapter(null);
        dataLocked = false;
        initView();
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context) {
        this(context, null, 0);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Reads from the adapter's current list, so a position passed to the click listener maps to
     * the entry shown in that cell.
     */
    public PersonalTkConfigBean getItemAt(int position) {
        return (PersonalTkConfigBean) adapter.getItem(position);
    }

    /**
     * Skipped while locked. The list must not be null, and its size becomes the span count (at least
     * 1), so all items share one row: 4 items give 4 columns.
     */
    public void setNewData(List<PersonalTkConfigBean> datas) {
        if (!dataLocked) {
            adapter.setNewData(datas);
            setSpanCount(datas.size());
        }
    }

    public void setNewDataLocked(List<PersonalTkConfigBean> datas, boolean isLocked) {
        // The flag is stored and the list applied whatever the old lock state was. Passing true
        // freezes this list against setNewData, and passing false releases the lock. The list must
        // not be null, because its size sets the span count.
        dataLocked = isLocked;
        adapter.setNewData(datas);
        setSpanCount(datas.size());
    }

    public void setSpanCount(int count) {
        // An empty list still needs one column: the grid takes no span count below 1.
        layoutManager.setSpanCount(Math.max(count, 1));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PersonalTkConfigBean mTkConfigBean) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);
            if (!StringUtil.isEmpty(mTkConfigBean.getImg())) {
                // A recycled cell drops the local resource it may have shown.
                imageView.setBackgroundResource(0);
                Glide.with(imageView.getContext())
                        .load(mTkConfigBean.getImg())
                        .into(imageView);
            } else {
                // A recycled cell drops the picture it may have loaded, or is still loading.
                Glide.clear(imageView);
                imageView.setBackgroundResource(mTkConfigBean.getImgResourceId());
            }
            // The label falls back to getName when getText is empty, so an entry with text "A" and
            // name "B" shows "A".
            if (StringUtil.isEmpty(mTkConfigBean.getText())) {
                helper.setText(R.id.tv_label, mTkConfigBean.getName());
            } else {
                helper.setText(R.id.tv_label, mTkConfigBean.getText());
            }
        }
    }
}

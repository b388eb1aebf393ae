/*
 * Builds a pager from a list of CategoryLevel2Base, one PageFragment per category, and that
 * fragment gets its category as a serialized argument. The page shows the items in a three-column
 * grid: type 1 items share a row three at a time, and all other types take the full row. Views are
 * built in code, pictures are loaded with Glide, and a tap on any item goes to JumpHandler with
 * the item and its title. setData replaces the list and makes every page rebuild.
 */
package com.telrono.shoppingguide.page.index.category1.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrono.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.telrono.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;
import com.telrono.shoppingguide.util.system.ScreenUtil;

import java.util.List;

/** One page per level-1 category: its items in order, the header and banner across, the sub-categories three to a row. */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * These match CategoryLevel2.item_type values; any type other than these two is drawn as a
     * sub-category cell.
     */
    private static final int HEADER = 4;
    private static final int BANNER = 2;
    /**
     * Columns in the grid; full-row items take all of them.
     */
    private static final int SPAN = 3;
    /**
     * Kept by reference: setData clears and refills this same list, so the caller's list changes
     * with it.
     */
    private final List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    public void setData(List<CategoryLevel2Base> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The whole category travels in the arguments, so PageFragment needs no link back to the
        // adapter to build its grid.
        args.putSerializable("category", data.get(position));
        Fragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild each
        // page, so data from setData always shows.
        return POSITION_NONE;
    }

    /** A category page; a tap on an item follows its jump. */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<CategoryLevel2> items = ((CategoryLevel2Base) getArguments().getSerializable("category")).getCategoryLevel2();
            RecyclerView list = new RecyclerView(getContext());
            list.setBackgroundColor(Color.WHITE);
            GridLayoutManager grid = new GridLayoutManager(getContext(), SPAN);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: items of types 4, 2, 1, 1, 1, 1 give a header row, a banner row, a
                    // row of three sub-categories and then a fourth row with one.
                    return items.get(position).getItem_type() == 1 ? 1 : SPAN;
                }
            });
            list.setLayoutManager(grid);
            list.setAdapter(new ItemAdapter(items));
            return list;
        }
    }

    static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryLevel2> items;

        ItemAdapter(List<CategoryLevel2> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // The item type is used directly as the view type, so onCreateViewHolder gets 4, 2 or
            // anything else.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int pad = ScreenUtil.dp2px(8);
            View view;
            if (viewType == HEADER) {
                TextView title = new TextView(parent.getContext());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(0xFF333333);
                view = title;
            } else if (viewType == BANNER) {
                ImageView banner = new ImageView(parent.getContext());
                banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                banner.setBackgroundColor(0xFFEEEEEE);
                view = banner;
            } else {
                LinearLayout sub = new LinearLayout(parent.getContext());
                sub.setOrientation(LinearLayout.VERTICAL);
                sub.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView icon = new ImageView(parent.getContext());
                icon.setBackgroundColor(0xFFEEEEEE);
                // A 56dp square icon above the name.
                sub.addView(icon, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56));
                TextView name = new TextView(parent.getContext());
                name.setTextColor(0xFF666666);
                name.setGravity(Gravity.CENTER);
                sub.addView(name);
                view = sub;
            }
            view.setPadding(pad, pad, pad, pad);
            // Banners are a fixed 106dp high; headers and sub-category cells wrap their content,
            // all filling the width of their span.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == BANNER ? ScreenUtil.dp2px(106) : ViewGroup.LayoutParams.WRAP_CONTENT));
            // A plain anonymous holder is enough, because binding finds the views through itemView
            // by class and child order.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryLevel2 item = items.get(position);
            View view = holder.itemView;
            // The view's class, not the item type, picks the branch: a header is the only bare
            // TextView, a banner the only bare ImageView, and a sub-category cell a LinearLayout
            // with the icon at child 0 and the name at child 1.
            if (view instanceof TextView) {
                ((TextView) view).setText(item.getTitle());
            } else if (view instanceof ImageView) {
                Glide.with(view.getContext()).load(item.getPic()).into((ImageView) view);
            } else {
                Glide.with(view.getContext()).load(item.getPic()).into((ImageView) ((ViewGroup) view).getChildAt(0));
                ((TextView) ((ViewGroup) view).getChildAt(1)).setText(item.getTitle());
            }
            // The cast requires the grid's context to be an Activity; JumpHandler receives the
            // item itself as the jump and its title.
            view.setOnClickListener(v -> JumpHandler.jump((android.app.Activity) v.getContext(), item, item.getTitle()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

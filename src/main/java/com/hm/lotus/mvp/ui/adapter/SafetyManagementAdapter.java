/*
 * Drives a tabbed pager of safety-management categories. Each SafetyTitleEntity supplies one tab
 * label and one ManagementCategoryFragment page built from its type. The list starts empty, so
 * there are zero pages until setData swaps in a list and refreshes. getItemPosition reports every
 * page as gone, so the pager recreates its pages against the replaced list.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.hm.core.tab.view.indicator.IndicatorViewPager;
import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.entity.SafetyTitleEntity;
import com.hm.lotus.mvp.ui.fragment.safety.ManagementCategoryFragment;
import com.hm.lotus.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SafetyManagementAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Starts as an empty list so getCount returns 0 before setData is called.
     */
    private List<SafetyTitleEntity> mChannelDatas = new ArrayList<>();

    public SafetyManagementAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return mChannelDatas.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {

        // Only the entry's type reaches the page; its title is used only for the tab.
        return ManagementCategoryFragment.newInstance(mChannelDatas.get(position).getType());
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(HMApplication.getContext()).inflate(R.layout.layout_tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(mChannelDatas.get(position).getTitle());
        // Measured text width times 1.06, truncated to int, plus 10dp in pixels. For 80 px of
        // text, 84.8 becomes 84 px, and the padding is added to that.
        textView.setWidth((int) (1.06f * getTextWidth(textView)) + DensityUtil.dp2px(HMApplication.getContext(), 10F));
        return convertView;
    }

    @Override
    public PagerAdapter getPagerAdapter() {

        return super.getPagerAdapter();
    }

    private int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        Rect bounds = new Rect();
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Right edge of the text bounds, counting any left offset of the first glyph.
        int width = bounds.left + bounds.width();
        return width;
    }

    /**
     * 可设置数据和刷新数据
     */
    public void setData(List<SafetyTitleEntity> mChannelDatas) {
        // Keeps the caller's list reference, not a copy, so later changes to that list appear
        // after the next refresh.
        this.mChannelDatas = mChannelDatas;
        notifyDataSetChanged();
    }


    /**
     * 必须重写且返回 {@link androidx.viewpager.widget.PagerAdapter#POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}

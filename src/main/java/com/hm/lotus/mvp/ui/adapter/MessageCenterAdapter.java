/*
 * Drives a message pager whose tab labels come from a string array set through setData. Position 0
 * shows a transaction record fragment and every other position shows a system information
 * fragment. The array starts empty, so there are no tabs until setData supplies one. A null array
 * is ignored and the previous titles are kept. getItemPosition makes the pager rebuild its pages
 * after each refresh.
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
import com.hm.lotus.mvp.ui.fragment.mine.SystemInformationFragment;
import com.hm.lotus.mvp.ui.fragment.mine.TransactionRecordFragment;
import com.hm.lotus.util.DensityUtil;

public class MessageCenterAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * This array sets both the page count and the labels, so its length decides how many pages
     * exist.
     */
    String[] title = {};

    public MessageCenterAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Only index 0 is special. With three titles, positions 1 and 2 would both get a
        // SystemInformationFragment.
        if (position == 0)
            return TransactionRecordFragment.newInstance();
        else
            return SystemInformationFragment.newInstance();

    }

    @Override
    public PagerAdapter getPagerAdapter() {

        return super.getPagerAdapter();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(HMApplication.getContext()).inflate(R.layout.layout_tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(title[position]);
        // Measured text width times 1.06 plus 10dp. A 50 px label becomes 53 px plus the converted
        // padding.
        textView.setWidth((int) (1.06f * getTextWidth(textView)) + DensityUtil.dp2px(HMApplication.getContext(), 10F));
        return convertView;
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

    public void setData(String[] title) {
        if (title != null) {
            this.title = title;
            notifyDataSetChanged();
        }
    }


    /**
     * 必须重写且返回 {@link PagerAdapter#POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        // Recreating every page on refresh keeps the pages in step with a newly set title array.
        return PagerAdapter.POSITION_NONE;
    }
}

/*
 * Drives a tabbed pager of market categories. Each DappTypeEntity in the list becomes one tab
 * label and one MarketTabFragment page, and every page gets the wallet type fixed at construction.
 * setData swaps the list and refreshes. Because getItemPosition reports every page as gone, the
 * pager then rebuilds its pages against the new list. Each tab's width is computed from its own
 * measured label text.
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
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.ui.fragment.market.MarketTabFragment;
import com.hm.lotus.util.DensityUtil;

import java.util.List;

public class MarketTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<DappTypeEntity> mChannelDatas;
    private int WalletType;

    public MarketTabAdapter(FragmentManager fragmentManager, int WalletType) {
        super(fragmentManager);
        this.WalletType = WalletType;
    }

    /**
     * Reads the list directly, so setData must run before the pager asks for a count.
     */
    @Override
    public int getCount() {
        return mChannelDatas.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {

        // Each call builds a new fragment from the title and channel value of the entry at this
        // position.
        return MarketTabFragment.newInstance(mChannelDatas.get(position).getTitle(), mChannelDatas.get(position).getCh(),WalletType);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(HMApplication.getContext()).inflate(R.layout.layout_tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(mChannelDatas.get(position).getTitle());
        // The width is the measured text width times 1.06, plus 10dp converted to pixels by
        // DensityUtil.dp2px. For text measuring 100 px this is 106 px plus the converted padding.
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
        // Left plus width gives the right edge of the text bounds, so any leading offset of the
        // first glyph is included.
        int width = bounds.left + bounds.width();
        return width;

    }

    /**
     * 可设置数据和刷新数据
     */
    public void setData(List<DappTypeEntity> mChannelDatas) {
        this.mChannelDatas = mChannelDatas;
        notifyDataSetChanged();
    }


    /**
     * 必须重写且返回 {@link androidx.viewpager.widget.PagerAdapter#POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat each existing page as removed on
        // notifyDataSetChanged, so all pages are recreated from the current list.
        return PagerAdapter.POSITION_NONE;
    }
}

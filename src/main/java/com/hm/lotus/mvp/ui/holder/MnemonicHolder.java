/*
 * Holds one text view per list row and shows the string at the given position of the list passed
 * in.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;

import java.util.List;

public class MnemonicHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_mnemonic)
    TextView mTvMemonic;

    public MnemonicHolder(View itemView) {
        super(itemView);
    }

    /**
     * position must be a valid index into datas, or get throws.
     */
    public void setData(List<String> datas, int position) {
        mTvMemonic.setText(datas.get(position));
    }

}

/*
 * Renders one stored security record: it decrypts the record's info with PwEncryUtil, parses the
 * resulting JSON into SecInfoEntityAddEntity, and fills time, category, summary and title
 * according to the record's type from 1 to 5. The parse result can be null, so each type that
 * reads from it checks first. Tapping the row opens SafetyDetailActivity for the record.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.mvp.ui.activity.safety.SafetyDetailActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;

public class ManagementListHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    private Context context;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * Both fields are overwritten on every setData call and hold only the latest bound record.
     */
    private SecInfoEntityAddEntity secInfoEntityAddEntity;
    private String data;

    public ManagementListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(SecInfoEntity data) {
        // Decryption has to come before parsing because the JSON is inside the encrypted info
        // string.
        this.data = PwEncryUtil.decrypt(data.getInfo());
        secInfoEntityAddEntity = GsonUtil.fromJson(this.data, SecInfoEntityAddEntity.class);
        TextUtil.setText(mTvTime, DateUtil.getTimeShort(data.getUpdateTime()));
        // Types outside 1 to 5 match no case, so the summary, category and name views keep
        // whatever text they already held.
        switch (data.getType()) {
            case 1:
                TextUtil.setText(mTvInfo, context.getString(R.string.wallet));
                TextUtil.setText(mTvType, context.getString(R.string.safety_digital_account));
                setTitle(data.getTitle(), context.getString(R.string.safety_digital_account));
                break;
            case 2:
                // Password records show no summary; the empty string clears text left by a
                // previous row.
                TextUtil.setText(mTvInfo, "");
                TextUtil.setText(mTvType, context.getString(R.string.safety_password));
                setTitle(data.getTitle(), context.getString(R.string.safety_password));
                break;
            case 3:
                TextUtil.setText(mTvInfo, secInfoEntityAddEntity != null ? secInfoEntityAddEntity.getName() : "");
                TextUtil.setText(mTvType, context.getString(R.string.safety_certificate));
                setTitle(data.getTitle(), context.getString(R.string.safety_certificate));
                break;
            case 4:
                // The check covers both a failed parse and a card record with no number.
                if (secInfoEntityAddEntity != null && secInfoEntityAddEntity.getCrdnumber() != null) {
                    // A number longer than 12 characters goes through VerifyUtil.getString with 4
                    // and 4. Shorter numbers are shown as stored; a card without one shows none.
                    if (secInfoEntityAddEntity.getCrdnumber().length() > 12) {
                        TextUtil.setText(mTvInfo, VerifyUtil.getString(secInfoEntityAddEntity.getCrdnumber(), 4, 4));
                    } else {
                        TextUtil.setText(mTvInfo, secInfoEntityAddEntity.getCrdnumber());
                    }
                } else {
                    TextUtil.setText(mTvInfo, "");
                }
                TextUtil.setText(mTvType, context.getString(R.string.safety_bank_card));
                setTitle(data.getTitle(), context.getString(R.string.safety_bank_card));
                break;
            case 5:
                TextUtil.setText(mTvInfo, secInfoEntityAddEntity != null ? secInfoEntityAddEntity.getContent() : "");
                TextUtil.setText(mTvType, context.getString(R.string.safety_customize));
                setTitle(data.getTitle(), context.getString(R.string.safety_customize));
                break;
        }
        // The lambda captures the setData parameter, which hides the field of the same name, so
        // the detail screen gets the SecInfoEntity and not the decrypted string.
        mLlContent.setOnClickListener(v -> {
            SafetyDetailActivity.start(context, data, false);
        });

    }

    /**
     * Uses the record's own title when it is neither null nor empty and otherwise the category
     * name; for example a password record with no title shows the safety_password string.
     */
    public void setTitle(String title, String name) {
        if (!TextUtils.isEmpty(title)) {
            TextUtil.setText(mTvName, title);
        } else {
            TextUtil.setText(mTvName, name);
        }
    }
}

/*
 * Asks for a serial number, checks it locally, and sends it to the server through
 * RequestUtil.devicenumber. On a code of 200 it records Preferences.setSerial(true), closes, and
 * reports SELECT_FINISH through the inherited click callback. A failed local check, or any other
 * server code, shows a toast and leaves the dialog open.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.request.RequestUtil;

public class SerialNumberDialog extends BaseDialog implements View.OnClickListener{
    private Context mcontext;
    private ImageView mIvClose;
    private EditText mEtSerial;
    private TextView mCoifim;
    /**
     * Value passed to onClickType after the server accepts the serial.
     */
    public static final int SELECT_FINISH=1;
    public SerialNumberDialog(@NonNull Context context) {
        super(context);
        mcontext = context;
    }
    @Override
    protected float getDialogWith() {
        return 0.8f;
    }
    @Override
    protected int getContentView() {
        return R.layout.dialog_serial_number;
    }
    @Override
    protected void initView() {
        super.initView();
        mIvClose = findViewById(R.id.iv_close);
        mEtSerial = findViewById(R.id.et_serial);
        mCoifim = findViewById(R.id.tv_cofim);
    }
    @Override
    protected void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
        mCoifim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cofim:
                // checkSerial returns an error message for bad input and an empty result when the
                // input passes; the message is computed a second time for the toast.
                if(!StringUtil.isEmpty(StringUtil.checkSerial(mcontext, mEtSerial.getText().toString()))){
                    ToastUtil.create().showImgToast(StringUtil.checkSerial(mcontext, mEtSerial.getText().toString()));
                }else{
                    // The dialog stays open while the request runs; it closes only inside the
                    // success branch.
                    RequestUtil.create().devicenumber(mEtSerial.getText().toString(), new RequestUtil.OnResponseParserEntityCallBack<BaseEntity>() {
                        @Override
                        public void onResponse(BaseEntity entity) {
                            // A null entity gets no toast, so the dialog simply stays open.
                            if(entity!=null&&entity.getCode()==200){
                                Preferences.setSerial(true);
                                dismiss();
                                if(onClickCallback!=null){
                                    onClickCallback.onClickType(SELECT_FINISH);
                                }
                            }else if(entity!=null){
                                ToastUtil.create().showToast(entity.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }
}

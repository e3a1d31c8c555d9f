/*
 * Bottom sheet with three invite actions. Each tappable view maps to one of the constants below,
 * and the chosen constant is reported through the inherited onClickCallback. The dialog neither
 * dismisses itself nor performs the action, so the caller decides what each code does.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 邀请好友
 */
public class InviteFriendsDialog extends BaseDialog implements View.OnClickListener {


    /**
     * The codes passed to onClickType are 1 for saving the picture, 2 for the invite link and 3
     * for the next arrow.
     */
    public static  final  int  SELECT_PICTURE = 1;
    public static  final  int  SELECT_LINK  = 2;
    public static  final  int  SELECT_FINISH  = 3;


    private ImageView mInviteNext;
    private LinearLayout mLlinviteFriend;
    private LinearLayout mLlSavePic;

    private Context context;
    public InviteFriendsDialog(Context context) {
        super(context);
        this.context= context;
    }

    /**
     * Pins the window to the bottom of the screen and applies the PictureDialog animation style.
     */
    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        // The null check skips positioning when there is no window, leaving the default placement.
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            //此处可以设置dialog显示的位置为居中 底部等
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }



    @Override
    protected void initView() {
        super.initView();
        mInviteNext = findViewById(R.id.iv_invite_next);
        mLlinviteFriend = findViewById(R.id.ll_invite_link);
        mLlSavePic = findViewById(R.id.ll_save_pic);

    }



    @Override
    protected void initEvents() {
        super.initEvents();
        mInviteNext.setOnClickListener(this);
        mLlinviteFriend.setOnClickListener(this);
        mLlSavePic.setOnClickListener(this);
    }

    /**
     * Each branch checks onClickCallback for null, so without a callback a tap does nothing and
     * the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The next arrow reports SELECT_FINISH. The caller is expected to close the sheet, because
        // this dialog does not.
        if (id == R.id.iv_invite_next) {
            if (onClickCallback !=null){
                onClickCallback.onClickType(SELECT_FINISH);
            }
        } else if(id == R.id.ll_invite_link){
            if (onClickCallback !=null){
                onClickCallback.onClickType(SELECT_LINK);
            }
        }else if(id == R.id.ll_save_pic){
            if (onClickCallback !=null){
                onClickCallback.onClickType(SELECT_PICTURE);
            }
        }

    }



    @Override
    protected int getContentView() {
        return R.layout.dialog_invite_friends;
    }

    /**
     * Returns the int 1, which is widened to a float. It matches the other full-width bottom
     * sheets.
     */
    @Override
    protected float getDialogWith() {
        return 1;
    }
}

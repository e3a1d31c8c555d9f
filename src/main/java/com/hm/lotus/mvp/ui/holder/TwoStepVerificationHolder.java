/*
 * Shows one stored two-step verification account in a list and drives its codes. setData decrypts
 * the secret and labels the row. For type 0 it shows a time-based code with a ring countdown that
 * countTime keeps restarting. For other types it shows a counter-based HOTP code with a button
 * that advances the counter. The more button opens a popup whose choices rename, export or delete
 * the account, updating the view, the adapter and the database.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.data.event.VerificationEvent;
import com.hm.lotus.mvp.ui.adapter.TwoStepVerificationAdapter;
import com.hm.lotus.mvp.ui.dialog.VerifyDeleteDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyEditDialog;
import com.hm.lotus.mvp.ui.dialog.VerifyExportAccountDialog;
import com.hm.lotus.mvp.ui.popwindow.EditVerifyPopup;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.GoogleAuth;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.hm.lotus.view.RingProgressBar;
import com.jess.arms.base.BaseHolder;

import org.greenrobot.eventbus.EventBus;

public class TwoStepVerificationHolder extends BaseHolder<TwostepVerificationEntity> {
  @BindView( R.id.ll_click )
  LinearLayout        mLlclick;
  @BindView( R.id.countdown )
  RingProgressBar     countdown;
  @BindView( R.id.iv_blue )
  ImageView           mIvBlue;
  @BindView( R.id.code )
  TextView            mCode;
  @BindView( R.id.user )
  TextView            mUser;
  @BindView( R.id.iv_more )
  ImageView           more;
  @BindView( R.id.iv_sellect )
  CheckBox            ivSellect;
  private long                            longtime;
  private String                          secret;
  private VerifyEditDialog                editVerifyDialog;
  private TwoStepVerificationAdapter      mAdapter;
  private Context                         mContext;
  /**
   * HOTP counter for counter-based accounts. It starts at 1 and grows by one per click on the blue
   * icon, and it is held only in this holder.
   */
  private int                             count = 1;
  private String                          codeStr;
  private EditVerifyPopup                 editVerifyPopup;
  private String                          encodedString;
  private VerifyExportAccountDialog       verifyExportAccountDialog;
  private VerifyDeleteDialog              verifyDeleteDialog;

  public TwoStepVerificationHolder( View itemView, TwoStepVerificationAdapter twoStepVerificationAdapter ) {
    super(itemView);
    this.mContext = itemView.getContext();
    this.mAdapter = twoStepVerificationAdapter;
  }

  @Override
  public void setData( TwostepVerificationEntity data, int position ) {
    // An issuer that is empty or a single space is treated as absent. Otherwise the label reads
    // "(Issuer) user".
    if ( !TextUtils.isEmpty(data.getIssuer()) && !TextUtils.equals(data.getIssuer()," ")) {
      StringBuilder builder = new StringBuilder();
      builder.append("(").append(data.getIssuer()).append(")").append(" ").append(data.getUser());
      TextUtil.setText(mUser, builder.toString());
    } else {
      TextUtil.setText(mUser, data.getUser());
    }
    // The decrypted secret feeds both code generation and the export string.
    secret = PwEncryUtil.decrypt(data.getSecret());

    if ( data.getType() == 0 ) {
      countdown.setVisibility(View.VISIBLE);
      mIvBlue.setVisibility(View.GONE);
      codeStr = VerifyUtil.getAuthCode(secret, System.currentTimeMillis());
      mCode.setText(setCode(codeStr));
      // Preferences keeps the absolute time the running countdown ends. A rebind before that time
      // resumes with the remaining milliseconds instead of starting a full cycle.
      if ( System.currentTimeMillis() < Preferences.getStepTime() ) {
        longtime = Preferences.getStepTime() - System.currentTimeMillis();
      } else {
        longtime = GoogleAuth.getSecond();
      }
      countTime(longtime, secret, mCode);
    } else {
      countdown.setVisibility(View.GONE);
      mIvBlue.setVisibility(View.VISIBLE);
      codeStr = GoogleAuth.generateHOTP(count, secret);
      mCode.setText(setCode(codeStr));
    }
    // Each click raises count before generating, so the second code shown uses counter 2.
    mIvBlue.setOnClickListener(v -> {
      // 生产下一个6位码
      ++count;
      codeStr = GoogleAuth.generateHOTP(count, secret);
      mCode.setText(setCode(codeStr));
    });
    if ( mAdapter.isIdDelete() ) {
      ivSellect.setVisibility(View.VISIBLE);
    } else {
      ivSellect.setVisibility(View.INVISIBLE);
    }
    // When the adapter has no selection list, the checkbox keeps its previous checked state.
    if ( mAdapter.getSelectEntities() != null ) {
      if ( mAdapter.getSelectEntities().contains(data) ) {
        ivSellect.setChecked(true);
      } else {
        ivSellect.setChecked(false);
      }
    }

    ivSellect.setOnClickListener(v -> mAdapter.onItemCheckChange(data));
    // The export string is built on click from the decrypted secret and, when present, the issuer,
    // then handed to the popup.
    more.setOnClickListener(v -> {
      if ( !TextUtils.isEmpty(data.getIssuer()) ) {
        encodedString = HMConstant.Authenticator + data.getUser() + "?secret=" + secret + "&issuer= " + data.getIssuer();
      } else {
        encodedString = HMConstant.Authenticator + data.getUser() + "?secret=" + secret;
      }
      showPopWindow(more, data, mUser, position, encodedString);
    });

  }

  /**
   * Counts down in one-second ticks. Each tick saves now plus the remaining time as the step time,
   * sets the ring progress in whole seconds, and switches the code to color_51 at 5 seconds or
   * less; 4800 ms left gives 4. On finish it shows a fresh time-based code and restarts itself
   * with 30000 ms, so the cycle repeats.
   */
  public void countTime( long todayTime, String secret, TextView code ) {
    new CountDownTimer(todayTime, 1000) {
      @Override
      public void onTick( long millisUntilFinished ) {
        Preferences.setStepTime(System.currentTimeMillis() + millisUntilFinished);
        countdown.setProgress((int)millisUntilFinished / 1000);
        if ( (int)millisUntilFinished / 1000 <= 5 ) {
          code.setTextColor(mContext.getResources().getColor(R.color.color_51));
        } else {
          code.setTextColor(mContext.getResources().getColor(R.color.color_02));
        }
      }

      @Override
      public void onFinish() {
        String authCode = VerifyUtil.getAuthCode(secret, System.currentTimeMillis());
        code.setText(setCode(authCode));
        countTime(30 * 1000, secret, code);
      }
    }.start();
  }

  /**
   * 弹窗
   *
   * @param data
   * @param user
   * @param position
   */
  private void showPopWindow( ImageView more, TwostepVerificationEntity data, TextView user, int position, String encodeString ) {
    editVerifyPopup = new EditVerifyPopup();
    editVerifyPopup.create(mContext);
    editVerifyPopup.showdate(more);
    editVerifyPopup.setOnClickCallback(new EditVerifyPopup.OnClickCallback() {
      @Override
      public void onClickType( int type ) {
        // Type 1 renames, 2 exports and 3 deletes; other values do nothing.
        if ( type == 1 ) {
          editVerifyDialog = new VerifyEditDialog(mContext, data.getUser());
          editVerifyDialog.show();
          // A rename updates the text view, the entity and the database row by id before closing
          // the dialog.
          editVerifyDialog.setOnContentClickCallback(( content ) -> {
            user.setText(content);
            data.setUser(content);
            TwostepVerificationManager.UpdateVerification(data.getId(), content);
            editVerifyDialog.dismiss();
          });
        } else if ( type == 2 ) {
          verifyExportAccountDialog = new VerifyExportAccountDialog(mContext, encodeString);
          verifyExportAccountDialog.show();
        } else if ( type == 3 ) {
          verifyDeleteDialog = new VerifyDeleteDialog(mContext);
          verifyDeleteDialog.show();
          verifyDeleteDialog.setOnClickCallback(( select ) -> {
            // Only select 1 deletes. The row leaves the adapter first, an emptied list posts a
            // VerificationEvent, and then the database row goes by id. position is the one
            // captured at bind time.
            if ( select == 1 ) {
              mAdapter.delete(position);
              if ( mAdapter.getItemCount() == 0 ) {
                //发送  清空   数据的通知
                EventBus.getDefault().post(new VerificationEvent());
              }
              TwostepVerificationManager.DeleteVerification(data.getId());
              verifyDeleteDialog.dismiss();
            }
          });
        }
      }
    });
  }

  /**
   * Splits a code after its third character, so "123456" becomes "123 456". Null or empty input
   * returns null, and a non-empty code shorter than three characters makes substring throw.
   */
  private String setCode( String authCode ) {
    if ( authCode == null || authCode.length() == 0 ) {
      return null;
    }
    String code = authCode.substring(0, 3) + " " + authCode.substring(3, authCode.length());
    return code;
  }
}

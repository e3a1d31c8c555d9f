/*
 * Shows a new version's number and notes. On update it downloads the package from mUrl, shows the
 * percentage as it goes, and then opens the system installer with the file. The constructor only
 * stores values. initView fills the texts and applies the forced-update rules, and initEvents then
 * sets listeners on those views. The update button's enabled state is the guard against
 * overlapping downloads: download disables it, and both success and failure enable it again.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.downloadutil.OkHttpUtil;

import java.io.File;

/**
 * 版本更新对话框
 * Shows the new version and its notes. Update downloads the package through OkHttpUtil, shows
 * the progress, and hands the file to the system installer through DownLoadFileProvider.
 */
public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * changelevel 1 is a forced update: no cancel button, and the dialog cannot be dismissed.
     */
    public static final int LEVEL_FORCE = 1;

    /**
     * Serves as context for strings and the download, as the thread for runOnUiThread, and as the
     * starter of the installer activity.
     */
    private Activity mActivity;
    private String mVersion;
    /**
     * Compared only with LEVEL_FORCE. Any other value gives a normal dialog that can be dismissed.
     */
    private int mChangelevel;
    private String mIntro;
    private String mUrl;

    private TextView mTvVersion, mTvContent, mTvCancel, mTvUpdate, mTvProgress;
    private LinearLayout mLlProgress;
    private ProgressBar mPbDownload;
    /**
     * Set while a download runs, so a second tap on update starts none.
     */

    public VersionUpdateDialog(Activity activity, String version, int changelevel, String intro, String url) {
        super(activity);
        this.mActivity = activity;
        this.mVersion = version;
        this.mChangelevel = changelevel;
        this.mIntro = intro;
        this.mUrl = url;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvVersion = findViewById(R.id.tv_version);
        mTvContent = findViewById(R.id.tv_content);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvUpdate = findViewById(R.id.tv_update);
        mLlProgress = findViewById(R.id.ll_progress);
        mPbDownload = findViewById(R.id.pb_download);
        mTvProgress = findViewById(R.id.tv_progress);
        // new_version is a format string that takes mVersion as its argument.
        mTvVersion.setText(mActivity.getString(R.string.new_version, mVersion));
        mTvContent.setText(mIntro);
        // The progress row stays hidden until download() shows it.
        mLlProgress.setVisibility(View.GONE);
        // In forced mode the only way forward is to update. Cancel is hidden, and neither back nor
        // a tap outside closes the dialog.
        if (mChangelevel == LEVEL_FORCE) {
            mTvCancel.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                // download() disables the button, so a tap while a download runs starts no second
                // one.
                if (mTvUpdate.isEnabled()) {
                    download();
                }
                break;
        }
    }

    /**
     * The callbacks arrive on OkHttp's thread, so every view change goes through runOnUiThread.
     */
    private void download() {
        mTvUpdate.setEnabled(false);
        mTvUpdate.setText(R.string.downloading);
        mLlProgress.setVisibility(View.VISIBLE);
        // The file name carries the version, so version 1.2.0 gives lotus_1.2.0.apk.
        OkHttpUtil.downLoadFile(mActivity, mUrl, "lotus_" + mVersion + ".apk", new OkHttpUtil.DownloadCallback() {
            @Override
            public void onDownloading(long current, long total) {
                // total is -1 when the server sends no length; the bar then stays where it is.
                if (total > 0) {
                    // Multiplying before dividing keeps the long math exact. For example, 512 of
                    // 2048 bytes gives 51200 / 2048 = 25, while dividing first would give 0 until
                    // the end.
                    int progress = (int) (current * 100 / total);
                    mActivity.runOnUiThread(() -> {
                        mPbDownload.setProgress(progress);
                        mTvProgress.setText(progress + "%");
                    });
                }
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                mActivity.runOnUiThread(() -> {
                    // Set to 100 by hand, because the last progress call may have been below it,
                    // or none came when the length was unknown.
                    mPbDownload.setProgress(100);
                    mTvProgress.setText("100%");
                    // The button is enabled again, so if the installer is left, a tap downloads
                    // the package again.
                    mTvUpdate.setEnabled(true);
                    mTvUpdate.setText(R.string.update_now);
                    installApk(new File(filePath));
                });
            }

            @Override
            public void onDownloadFailure(Exception e) {
                mActivity.runOnUiThread(() -> {
                    // Hides the progress and restores the update button, so the user can retry.
                    mLlProgress.setVisibility(View.GONE);
                    mTvUpdate.setEnabled(true);
                    mTvUpdate.setText(R.string.update_now);
                    ToastUtil.create().showToast(mActivity.getString(R.string.download_failed));
                });
            }
        });
    }

    /**
     * From Android 7 the file goes out as a content uri of DownLoadFileProvider, whose authority
     * is the package name plus ".fileprovider".
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }
}

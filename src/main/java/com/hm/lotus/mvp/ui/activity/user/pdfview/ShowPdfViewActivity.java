package com.hm.lotus.mvp.ui.activity.user.pdfview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.CloseUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.downloadutil.OkHttpUtil;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;

/**
 * PDF页面
 * Shows a PDF page by page with the platform's PdfRenderer. The caller names it by its http(s)
 * url; it is downloaded into the cache first.
 */
public class ShowPdfViewActivity extends BaseManagerActivity {

    private static final String EXTRA_PDF_TITLE = "extra_pdf_title";
    private static final String EXTRA_PDF_URL = "extra_pdf_url";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_pdf)
    RecyclerView mRcyPdf;
    @BindView(R.id.fl_container)
    FrameLayout flState;

    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;

    /**
     * When isFinish is true, context must be an Activity, or the cast throws.
     */
    public static void start(Context context, boolean isFinish, String title, String url) {
        Intent intent = new Intent(context, ShowPdfViewActivity.class);
        intent.putExtra(EXTRA_PDF_TITLE, title);
        intent.putExtra(EXTRA_PDF_URL, url);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_show_pdf;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getIntent().getStringExtra(EXTRA_PDF_TITLE));
        mRcyPdf.setLayoutManager(new LinearLayoutManager(this));
        loadPdf(getIntent().getStringExtra(EXTRA_PDF_URL));
    }

    private void loadPdf(String source) {
        ViewUtil.create().setAnimation(this, flState);
        if (source != null && source.startsWith("http")) {
            File cacheFile = new File(getCacheDir(), "pdf_" + Integer.toHexString(source.hashCode()) + ".pdf");
            // The callbacks arrive on OkHttp's thread.
            OkHttpUtil.download(source, cacheFile.getAbsolutePath(), new OkHttpUtil.DownloadCallback() {
                @Override
                public void onDownloading(long current, long total) {

                }

                @Override
                public void onDownloadSuccess(String filePath) {
                    runOnUiThread(() -> openPdf(new File(filePath)));
                }

                @Override
                public void onDownloadFailure(Exception e) {
                    runOnUiThread(() -> ViewUtil.create().setView(ShowPdfViewActivity.this, flState, 1));
                }
            });
        } else {
            ViewUtil.create().setView(this, flState, 1);
        }
    }

    private void openPdf(File file) {
        // The screen may have closed while the file was downloading.
        if (isFinishing() || mRcyPdf == null) {
            return;
        }
        try {
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        } catch (IOException | SecurityException e) {
            ViewUtil.create().setView(this, flState, 1);
            return;
        }
        ViewUtil.create().setView(flState);
        mRcyPdf.setAdapter(new PdfPageAdapter());
    }

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPdfRenderer != null) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        CloseUtil.close(mFileDescriptor);
    }

    /**
     * One image per page, rendered when the page is bound, at the list's width. PdfRenderer
     * holds one page open at a time, so each page is closed right after rendering.
     */
    private class PdfPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PdfRenderer.Page page = mPdfRenderer.openPage(position);
            int width = mRcyPdf.getWidth() > 0 ? mRcyPdf.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Pages are drawn onto white, since a PDF page has no background of its own.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return mPdfRenderer == null ? 0 : mPdfRenderer.getPageCount();
        }
    }
}

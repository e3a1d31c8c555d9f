package com.hm.lotus.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 * <p>
 * While an image loads, and when it fails, a plain light grey fill stands in for it.
 */

public class GlideUtil {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E4E4E4");
    /**
     * Corner radius of DApp icons in dp.
     */
    private static final int MARKET_CORNER_DP = 8;

    private static GlideUtil mGlideUtil;

    public static GlideUtil create() {
        if (mGlideUtil == null) {
            synchronized (GlideUtil.class) {
                if (mGlideUtil == null) {
                    mGlideUtil = new GlideUtil();
                }
            }
        }
        return mGlideUtil;
    }

    /**
     * Banners and other pictures, cropped to fill the view.
     */
    public void loadNormalPic(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder().centerCrop());
    }

    /**
     * Coin logos, scaled to fit whole.
     */
    public void loadNormalArtworkPic(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder().fitCenter());
    }

    /**
     * DApp icons, cropped with rounded corners.
     */
    public void loadNormalMarketPic(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder().transform(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, MARKET_CORNER_DP))));
    }

    /**
     * Chain pictures, scaled to fit whole.
     */
    public void loadNormalPlaceholderMapPic(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder().fitCenter());
    }

    /**
     * Avatars and peer icons, cropped to a circle.
     */
    public void loadCirclePic(Context context, String url, ImageView imageView) {
        load(context, url, imageView, placeholder().circleCrop());
    }

    private RequestOptions placeholder() {
        return new RequestOptions()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR));
    }

    /**
     * Glide refuses a destroyed activity, so nothing is loaded for one.
     */
    private void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

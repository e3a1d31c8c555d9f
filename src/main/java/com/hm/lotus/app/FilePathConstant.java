package com.hm.lotus.app;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. Each path ends with a separator, so callers append a
 * file name directly.
 */
public class FilePathConstant {
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Lotus" + File.separator;
    /**
     * 下载的图片等
     */
    public static final String DOWNLOADS_IMG_PATH = ROOT_PATH + "downloads" + File.separator;
    /**
     * 下载的其他文件（安装包、视频等）
     */
    public static final String DOWNLOADS_OTHER = ROOT_PATH + "other" + File.separator;

    /**
     * 创建APP目录
     */
    public static void initDir() {
        new File(DOWNLOADS_IMG_PATH).mkdirs();
        new File(DOWNLOADS_OTHER).mkdirs();
    }
}

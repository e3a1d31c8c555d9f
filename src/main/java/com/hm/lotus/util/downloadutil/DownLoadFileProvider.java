package com.hm.lotus.util.downloadutil;

import androidx.core.content.FileProvider;

/**
 * 类描述：自定义FileProvider
 */
public class DownLoadFileProvider extends FileProvider {
}

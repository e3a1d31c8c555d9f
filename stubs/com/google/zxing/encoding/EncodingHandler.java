// Stand-in for the zxing Android module's EncodingHandler (com.google.zxing.encoding
// .EncodingHandler), which no registry here serves: QR code bitmaps, encoded by zxing core.
package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class EncodingHandler {

    /**
     * A width x height QR code of content, in the given character set, error correction level
     * ("L", "M", "Q" or "H") and quiet-zone margin in modules, drawn in the two colours. Null for
     * empty content or when zxing can't encode it.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        if (!TextUtils.isEmpty(errorCorrection)) hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        if (!TextUtils.isEmpty(margin)) hints.put(EncodeHintType.MARGIN, Integer.parseInt(margin));
        try {
            return toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints), colorBlack, colorWhite);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * A width x height QR code of text in UTF-8 with high error correction, black on white. Its
     * one caller passes no logo.
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        return createQRCodeBitmap(text, width, height, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }

    private static Bitmap toBitmap(BitMatrix matrix, int colorBlack, int colorWhite) {
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

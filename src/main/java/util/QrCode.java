package util;

import android.graphics.Bitmap;
import android.graphics.Color;

import barcode.encode.MultiFormatWriter;
import barcode.encode.WriterException;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/** A QR code of some text as a black-on-white bitmap, for the screens that show one in img_code. */
public final class QrCode {
    private QrCode() {
    }

    public static Bitmap draw(String content, int size) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, new Hashtable());
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

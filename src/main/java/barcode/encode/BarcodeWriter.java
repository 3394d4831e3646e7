package barcode.encode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/** Encodes contents as a barcode. */
public interface BarcodeWriter {

    /**
     * Encode the contents to a BitMatrix.
     *
     * @param contents The contents to encode
     * @param format The barcode format to generate
     * @param hints Additional parameters to supply to the encoder
     * @return {@link BitMatrix} representing a encoded barcode image.
     * @throws WriterException if contents cannot be encoded
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Hashtable hints) throws WriterException;

}

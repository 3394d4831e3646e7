package barcode.encode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

/** This is a factory class which finds the appropriate writer for the format
 * requested and encodes the barcode with the supplied contents. */
public final class MultiFormatWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Hashtable hints)
            throws WriterException {

        Writer writer;
        // Writers are selected by the format's ordinal.
        switch (format.ordinal()) {
            case 0:
                writer = new AztecWriter();
                break;
            case 1:
                writer = new CodaBarWriter();
                break;
            case 2:
                writer = new Code39Writer();
                break;
            case 3:
                writer = new Code93Writer();
                break;
            case 4:
                writer = new Code128Writer();
                break;
            case 5:
                writer = new DataMatrixWriter();
                break;
            case 6:
                writer = new EAN8Writer();
                break;
            case 7:
                writer = new EAN13Writer();
                break;
            case 8:
                writer = new ITFWriter();
                break;
            case 10:
                writer = new PDF417Writer();
                break;
            case 11:
                writer = new QRCodeWriter();
                break;
            case 14:
                writer = new UPCAWriter();
                break;
            case 15:
                writer = new UPCEWriter();
                break;
            // Ordinals 9, 12 and 13, and any above 15, have no writer and fail here.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        try {
            return writer.encode(contents, format, width, height, toZxingHints(hints));
        } catch (com.google.zxing.WriterException e) {
            WriterException exception = new WriterException(e.getMessage());
            exception.initCause(e);
            throw exception;
        }
    }

    /**
     * The writers know only ZXing's own hint keys, so each key is passed on under the ZXing key of
     * the same name.
     */
    private static Map<com.google.zxing.EncodeHintType, Object> toZxingHints(Hashtable hints) {
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        for (Object key : hints.keySet()) {
            zxingHints.put(com.google.zxing.EncodeHintType.valueOf(((Enum<?>) key).name()), hints.get(key));
        }
        return zxingHints;
    }

}

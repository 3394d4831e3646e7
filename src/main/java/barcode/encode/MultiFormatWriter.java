/*
 * Encodes text as a barcode by picking a ZXing writer for the requested format, converting this
 * package's hint keys to ZXing's and rethrowing ZXing's WriterException as this package's
 * WriterException with the original as cause. A new writer is made on each call, so calls share no
 * state.
 */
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
        // A null format throws NullPointerException in the switch, before any writer is made.
        switch (format) {
            case AZTEC:
                writer = new AztecWriter();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            // MAXICODE, RSS_14, RSS_EXPANDED and UPC_EAN_EXTENSION have no writer and fail here.
            default:
                // IllegalArgumentException is unchecked, so a caller catching only WriterException
                // does not see it.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        try {
            // Contents, width and height pass through unchanged; contents the format cannot hold
            // make the ZXing writer throw, which is handled below.
            return writer.encode(contents, format, width, height, toZxingHints(hints));
        } catch (com.google.zxing.WriterException e) {
            // The String constructor takes no cause, so initCause attaches ZXing's exception to
            // keep its stack trace.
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
        // Null hints stay null, so the ZXing writer uses its defaults.
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        // Each key must be an enum whose name exists in ZXing's EncodeHintType, or the cast throws
        // ClassCastException or valueOf throws IllegalArgumentException. Example: key MARGIN with
        // value 2 becomes ZXing MARGIN with value 2.
        for (Object key : hints.keySet()) {
            zxingHints.put(com.google.zxing.EncodeHintType.valueOf(((Enum<?>) key).name()), hints.get(key));
        }
        return zxingHints;
    }

}

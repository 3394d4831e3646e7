package barcode.encode;

import java.io.UnsupportedEncodingException;

/** Thrown when a {@link BarcodeWriter} cannot encode the given contents. */
public final class WriterException extends Exception {

    public WriterException() {
    }

    public WriterException(String message) {
        super(message);
    }

    /**
     * Keeps a charset failure as the cause, so callers catch one exception type.
     */
    public WriterException(UnsupportedEncodingException exception) {
        super(exception);
    }
}

package barcode.encode;

public final class NotFoundException extends BarcodeException {

    /** Shared instance without a stack trace. */
    public static final NotFoundException INSTANCE = new NotFoundException();
    static {
        // The one instance is thrown again and again, so it carries an empty trace.
        INSTANCE.setStackTrace(NO_STACK_TRACE);
    }

    public NotFoundException() {

    }

}

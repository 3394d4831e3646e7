package barcode.encode;

/** Base exception that never records a stack trace. */
public abstract class BarcodeException extends Exception {

    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    public static final boolean IS_TEST_ENV = System.getProperty("surefire.test.class.path") != null;

    /**
     * Skipping trace capture keeps construction cheap for every subclass.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}

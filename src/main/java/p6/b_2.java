package p6;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds two values fixed at construction. Neither field is ever reassigned.
 */
public final class b_2 {
    public final Request a;
    public final Response b;

    public b_2(Request a, Response b) {
        this.a = a;
        this.b = b;
    }

}

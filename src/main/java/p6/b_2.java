/*
 * Pairs an OkHttp Request with a Response, and both fields are final, set only in the constructor.
 */
package p6;

import okhttp3.Request;
import okhttp3.Response;

public final class b_2 {
    public final Request request;
    public final Response response;

    public b_2(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

}

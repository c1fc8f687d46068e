/*
 * Sends every offer request as a GET through one AsyncHttpClient shared by all callers, with the
 * parameters encoded into the URL's query string.
 */
package com.jy.func;

import com.jy.func.http.JsonResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Sends the SDK's requests to the offer server; answers reach the handler on the thread that made it.
 */
public final class OfferService {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    private OfferService() {
    }

    public static void request(String uri, RequestParams params, JsonResponseHandler handler) {
        client.get(uri, params, handler);
    }
}

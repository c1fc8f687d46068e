package com.jy.func.http;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * The JSON answer handler of the SDK's requests.
 */
public class JsonResponseHandler extends JsonHttpResponseHandler {
}

/*
 * Packs a task request's parameters and signs them: the task id, the type and the host app's
 * package name are sent as they are, and are also hashed together into the sign value. ApiClient
 * reads this signer's context to find the server root.
 */
package com.jy.func.codec;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the signed parameters of one offer request: the task id, the request type, the app's
 * package name and sign, the MD5 hex digest of those three values in that order.
 */
public final class RequestSigner {
    final Context context;

    public RequestSigner(Context context) {
        this.context = context;
    }

    public RequestParams buildParams(int taskId, int type) {
        String packageName = context.getPackageName();
        RequestParams params = new RequestParams();
        params.put("id", String.valueOf(taskId));
        params.put("type", String.valueOf(type));
        params.put("package", packageName);
        // The three values are joined with no separator before hashing: task 101, type 1 and
        // package com.example.dl hash the string 1011com.example.dl.
        params.put("sign", md5Hex(taskId + "" + type + packageName));
        return params;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each signed byte a value from 0 to 255, so every byte
                // gives exactly two lowercase digits (-1 gives ff) and the 16-byte digest gives 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

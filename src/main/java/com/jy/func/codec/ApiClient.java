/*
 * Builds the offer endpoint's URL from the root set in the app's manifest meta-data and hands it
 * out as an Identifiable key. The RequestSigner supplies the context used to read the manifest.
 */
package com.jy.func.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Names the offer server's endpoints, under the root URL that the manifest's meta-data
 * OFFER_SERVER_URL gives.
 */
public final class ApiClient {
    private final RequestSigner signer;

    public ApiClient(RequestSigner signer) {
        this.signer = signer;
    }

    public Identifiable getOffer() {
        // The root is read once here and captured, so getKey keeps returning the same URL. "offer"
        // is appended with no separator, so the root must end with a slash for it to become its
        // own path segment.
        final String url = serverRoot() + "offer";
        return new Identifiable() {
            @Override
            public String getKey() {
                return url;
            }
        };
    }

    private String serverRoot() {
        Context context = signer.context;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("OFFER_SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

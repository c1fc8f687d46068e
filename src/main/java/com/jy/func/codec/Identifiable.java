/*
 * A single string key by which the SDK addresses something, used as a request URL.
 */
package com.jy.func.codec;

/**
 * Something the SDK addresses by a key: for an offer, its endpoint's URL.
 */
public interface Identifiable {
    String getKey();
}

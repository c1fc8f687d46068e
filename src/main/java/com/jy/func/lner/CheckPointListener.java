/*
 * Adds onResponse, which receives the current Point, to the error callback.
 */
package com.jy.func.lner;

public interface CheckPointListener extends BaseListener
{
	void onResponse( Point curPoint );
}

/*
 * Base callback whose onError receives an ErrorInfo describing a failure.
 */
package com.jy.func.lner;

public interface BaseListener
{
	void onError( ErrorInfo errorInfo );
}

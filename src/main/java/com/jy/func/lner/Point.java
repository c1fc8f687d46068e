package com.jy.func.lner;

/**
 * What CheckPointListener.onResponse reports.
 */
public class Point
{
}

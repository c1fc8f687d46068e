/*
 * Declares an empty final class with no fields or methods.
 */
package com.jy.func.appitem;

public final class ViewUtils
{
}

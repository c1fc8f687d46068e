/*
 * Holds an error code and message for BaseListener.onError. Both stay null after the no-argument
 * constructor, and toString prints the pair on one line.
 */
package com.jy.func.lner;

public class ErrorInfo
{

    String strCode = null;
    String strText = null;

    public ErrorInfo()
    {

    }

    public ErrorInfo( String errCode , String errMsg )
    {
        strCode = errCode;
        strText = errMsg;
    }

    public String getCode()
    {
        return strCode;
    }

    public String getText()
    {
        return strText;
    }

    @Override
    public String toString()
    {
        return "ErrorInfo [code=" + strCode + ", text=" + strText + "]";
    }

}

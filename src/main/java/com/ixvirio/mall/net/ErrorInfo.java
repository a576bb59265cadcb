/*
 * Holds a request error's category, codes and message, adding fields to NetError.
 */
package com.ixvirio.mall.net;

public class ErrorInfo extends NetError {
    //错误类型
    public int type;

    //公共错误码
    public int code;

    //子错误码
    public int subCode;

    public String message;

}

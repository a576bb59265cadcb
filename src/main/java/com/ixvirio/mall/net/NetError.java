package com.ixvirio.mall.net;

/**
 * A failed request as the upload callbacks take it; ErrorInfo is its one form.
 */
public class NetError {
}

package com.ixvirio.mall.constant;

/**
 * After-sale service types: the type chosen on the refund form, which also picks the request the
 * apply job sends.
 */
public class AfterSaleType {

    /** No type chosen yet. */
    public static final int NONE = 0;

    /** Refund with a description only; it takes no reason or photos. */
    public static final int CONTENT_ONLY = 1;

    /** Refund with a reason, a description and photos. */
    public static final int WITH_IMAGES = 2;

    /** Return of the goods with a reason, a description and photos. */
    public static final int WITH_IMAGES_ALTERNATE = 3;

    /** The type the form opens with from an order; the user may pick another there. */
    public static final int AFTER_SALE = WITH_IMAGES;

    /** The type whose form needs no reason. */
    public static final int REASON_NOT_REQUIRED = CONTENT_ONLY;
}

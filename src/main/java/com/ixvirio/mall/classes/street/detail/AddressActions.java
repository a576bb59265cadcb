package com.ixvirio.mall.classes.street.detail;

/**
 * Common base of the binders and presenters behind the street views; the views hand them out
 * under this type.
 */
public abstract class AddressActions {
}

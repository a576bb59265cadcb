package com.ixvirio.mall.annotation.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists how a JsonBean's properties map to JSON keys. The models give the list as elements or as
 * value; JsonBean reads whichever is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonParser {
    JsonElement[] elements() default {};

    JsonElement[] value() default {};
}

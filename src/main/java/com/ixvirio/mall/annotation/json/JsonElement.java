package com.ixvirio.mall.annotation.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One property of a JsonBean and its JSON key. The models name the pair field/key or
 * property/jsonKey: the first of each pair is the property (its setter and getter), the second the
 * JSON key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonElement {
    String field() default "";

    String key() default "";

    String property() default "";

    String jsonKey() default "";
}

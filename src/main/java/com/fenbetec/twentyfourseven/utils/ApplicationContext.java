/*
 * Marker annotation kept at runtime, so reflection can detect it on annotated elements.
 */
package com.fenbetec.twentyfourseven.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ApplicationContext
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}

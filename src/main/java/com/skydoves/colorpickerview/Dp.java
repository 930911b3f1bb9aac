/*
 * A package-private annotation with no members, allowed on parameters and fields and kept at
 * runtime so reflection can read it.
 */
package com.skydoves.colorpickerview;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@interface Dp {
}

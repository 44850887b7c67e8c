/*
 * Runtime-retained method annotation that describes a named API flow. Only name is required;
 * group, preconditions, description and the ordered steps default to empty.
 */
package org.jsondoc.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiFlow {

	String name();
	String group() default "";
	String[] preconditions() default {};
	String description() default "";
	ApiFlowStep[] steps() default {};
	
}

/*
 * Annotation usable only inside other annotations, such as in ApiFlow.steps. Each step must give
 * its apimethodid.
 */
package org.jsondoc.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApiFlowStep {
	
	String apimethodid();
	
}

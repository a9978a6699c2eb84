/*
 * Annotation kept at runtime for types and fields that holds a Class value and a nullSafe flag,
 * which defaults to true.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    boolean nullSafe() default true;

    Class<?> value();
}

/*
 * Meta-annotation naming the Validator class that handles any annotation marked with it, readable
 * at run time.
 */
package validation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {

	Class<? extends Validator> value();

}

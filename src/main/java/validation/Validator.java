package validation;

import java.util.Collections;
import java.util.List;

/**
 * Base type for the classes named by ValidatedBy; ValidationRunner creates each one through its
 * no-argument constructor.
 */
public abstract class Validator {

	/**
	 * Shared immutable empty list, so callers must never add to it.
	 */
	public static final List<Exception> NO_ERRORS = Collections.emptyList();

}

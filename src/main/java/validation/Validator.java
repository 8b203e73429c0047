package validation;

import ba.ClassInfo;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;

/**
 * Base type for the classes named by ValidatedBy; ValidationRunner creates each one through its
 * no-argument constructor.
 */
public abstract class Validator {

	/**
	 * Shared immutable empty list, so callers must never add to it.
	 */
	public static final List<Exception> NO_ERRORS = Collections.emptyList();

	/**
	 * The errors found in an element carrying the annotation: none unless a subclass overrides it.
	 */
	public List<Exception> validateAnnotatedClass(ClassInfo info) {
		return NO_ERRORS;
	}

	public List<Exception> validateAnnotatedField(FrameworkField info) {
		return NO_ERRORS;
	}

	public List<Exception> validateAnnotatedMethod(FrameworkMethod info) {
		return NO_ERRORS;
	}

}

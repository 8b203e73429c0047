/*
 * Reports one error when the reflected class behind a ClassInfo lacks the public modifier, and
 * otherwise returns a shared, empty list.
 */
package validation;

import ba.ClassInfo;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

public class PublicClassChecker implements ClassChecker {

	public static final List<Exception> NO_ERRORS = Collections.emptyList();

	@Override
	public List<Exception> check(ClassInfo classInfo) {
		if (!Modifier.isPublic(classInfo.javaClass.getModifiers())) {
			return Collections.singletonList((Exception) new Exception("The class " + classInfo.getName() + " is not public."));
		}
		return NO_ERRORS;
	}

}

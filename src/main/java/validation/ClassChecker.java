/*
 * Checks a ClassInfo and returns each problem found as an exception.
 */
package validation;

import ba.ClassInfo;

import java.util.List;

public interface ClassChecker {

	public List<Exception> check(ClassInfo info);

}

/*
 * Wraps a reflected method as JUnit's FrameworkMethod that also counts as a MemberInfo.
 */
package ba;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;

/** JUnit's FrameworkMethod as a MemberInfo. */
public class MethodInfo extends FrameworkMethod implements MemberInfo {

	public MethodInfo(Method method) {
		super(method);
	}
}

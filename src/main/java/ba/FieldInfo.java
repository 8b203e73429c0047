/*
 * Wraps a reflected field as JUnit's FrameworkField that also counts as a MemberInfo.
 */
package ba;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkField;

/** JUnit's FrameworkField as a MemberInfo. */
public class FieldInfo extends FrameworkField implements MemberInfo {

	public FieldInfo(Field field) {
		super(field);
	}
}

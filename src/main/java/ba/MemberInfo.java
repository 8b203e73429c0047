package ba;

import org.junit.runners.model.Annotatable;

/** A class, field or method whose annotations the validation package reads. */
public interface MemberInfo extends Annotatable {
}

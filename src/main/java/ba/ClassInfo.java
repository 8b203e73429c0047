package ba;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

/**
 * JUnit's TestClass, with the members the validation package reads that TestClass keeps private:
 * the class, the annotated methods and fields by annotation type, collectValues and the field order.
 */
public class ClassInfo extends TestClass {

	/** Orders fields by name. */
	public static final Comparator<FrameworkField> FIELD_COMPARATOR = new Comparator<FrameworkField>() {
		@Override
		public int compare(FrameworkField left, FrameworkField right) {
			return left.getName().compareTo(right.getName());
		}
	};

	public final Class<?> javaClass;
	public final Map<Class<? extends Annotation>, List<FrameworkMethod>> methods = new LinkedHashMap<>();
	public final Map<Class<? extends Annotation>, List<FrameworkField>> fields = new LinkedHashMap<>();

	public ClassInfo(Class<?> clazz) {
		super(clazz);
		javaClass = getJavaClass();
		scanAnnotatedMembers(methods, fields);
	}

	/** Every member in the map once, in a new list the caller may change. */
	public <T> List<T> collectValues(Map<?, List<T>> map) {
		Set<T> values = new LinkedHashSet<>();
		for (List<T> members : map.values()) {
			values.addAll(members);
		}
		return new ArrayList<>(values);
	}
}

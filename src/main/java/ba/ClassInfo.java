/*
 * Rescans a test class's annotated members and wraps each one in a MethodInfo or FieldInfo, kept
 * in insertion-ordered maps keyed by annotation type. A member with several annotations is wrapped
 * only once, and that same object appears in each list. This lets collectValues flatten the maps
 * into a list without repeats.
 */
package ba;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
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
public class ClassInfo extends TestClass implements MemberInfo {

	/** Orders fields by name. */
	public static final Comparator<FrameworkField> FIELD_COMPARATOR = new Comparator<FrameworkField>() {
		@Override
		public int compare(FrameworkField left, FrameworkField right) {
			// Plain String comparison, which puts uppercase first: "Zeta" sorts before "alpha"
			// because uppercase letters come before lowercase ones.
			return left.getName().compareTo(right.getName());
		}
	};

	public final Class<?> javaClass;
	public final Map<Class<? extends Annotation>, List<MethodInfo>> methods = new LinkedHashMap<>();
	public final Map<Class<? extends Annotation>, List<FieldInfo>> fields = new LinkedHashMap<>();

	public ClassInfo(Class<?> clazz) {
		super(clazz);
		javaClass = getJavaClass();
		Map<Class<? extends Annotation>, List<FrameworkMethod>> scannedMethods = new LinkedHashMap<>();
		Map<Class<? extends Annotation>, List<FrameworkField>> scannedFields = new LinkedHashMap<>();
		// Fills fresh maps, separate from the ones TestClass built in its own constructor, so
		// these lists can be rebuilt from MethodInfo and FieldInfo objects.
		scanAnnotatedMembers(scannedMethods, scannedFields);
		// One MethodInfo or FieldInfo per member, shared by the lists of all its annotations.
		Map<Method, MethodInfo> methodInfos = new HashMap<>();
		for (Map.Entry<Class<? extends Annotation>, List<FrameworkMethod>> entry : scannedMethods.entrySet()) {
			List<MethodInfo> list = new ArrayList<>();
			for (FrameworkMethod method : entry.getValue()) {
				// Keyed by the reflected Method, so a method with both @Before and @Test gets one
				// MethodInfo shared by both lists.
				MethodInfo info = methodInfos.get(method.getMethod());
				if (info == null) {
					info = new MethodInfo(method.getMethod());
					methodInfos.put(method.getMethod(), info);
				}
				list.add(info);
			}
			methods.put(entry.getKey(), list);
		}
		Map<Field, FieldInfo> fieldInfos = new HashMap<>();
		for (Map.Entry<Class<? extends Annotation>, List<FrameworkField>> entry : scannedFields.entrySet()) {
			List<FieldInfo> list = new ArrayList<>();
			for (FrameworkField field : entry.getValue()) {
				FieldInfo info = fieldInfos.get(field.getField());
				if (info == null) {
					info = new FieldInfo(field.getField());
					fieldInfos.put(field.getField(), info);
				}
				list.add(info);
			}
			fields.put(entry.getKey(), list);
		}
	}

	/** Every member in the map once, in a new list the caller may change. */
	public <T> List<T> collectValues(Map<?, List<T>> map) {
		// A LinkedHashSet drops a member met under a second annotation and keeps the order members
		// were first seen: lists [a, b] and [b, c] give [a, b, c].
		Set<T> values = new LinkedHashSet<>();
		for (List<T> members : map.values()) {
			values.addAll(members);
		}
		return new ArrayList<>(values);
	}
}

/*
 * Runs annotation-driven validation over one class. Three selectors pick, in turn, the class
 * itself, its fields sorted by ClassInfo.FIELD_COMPARATOR and its methods. For each selected
 * member, every annotation whose type carries @ValidatedBy gets a Validator, built once per
 * ValidatedBy value and kept in a shared static map, and the selector routes the member to the
 * matching validate method. All errors end up in one list, ordered by selector, then member, then
 * annotation.
 */
package validation;

import ba.ClassInfo;
import ba.FieldInfo;
import ba.MemberInfo;
import ba.MethodInfo;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ValidationRunner implements ClassChecker {

	/**
	 * The list order sets the error order: class-level errors first, then field errors, then
	 * method errors.
	 */
	public static final List<ElementSelector<?>> VALIDATORS = Arrays.asList((ElementSelector<?>) new ClassSelector(), new FieldSelector(), new MethodSelector());

	@Override
	public List<Exception> check(ClassInfo classInfo) {
		final List<Exception> resultList = new ArrayList<>();
		for (ElementSelector<?> elementSelector : VALIDATORS) {
			@SuppressWarnings("unchecked")
			ElementSelector<MemberInfo> selector = (ElementSelector<MemberInfo>) elementSelector;
			List<Exception> selectionErrors = new ArrayList<>();
			for (MemberInfo memberInfo : selector.selectElements(classInfo)) {
				List<Exception> errorList = new ArrayList<>();
				for (Annotation annotation : memberInfo.getAnnotations()) {
					// Only annotations whose own type is marked @ValidatedBy are validated, and a
					// member with two such annotations is validated once for each.
					ValidatedBy validatedByAnn = annotation.annotationType().getAnnotation(ValidatedBy.class);
					if (validatedByAnn != null) {
						// Annotation equality compares values, so two annotation types that both
						// name the same Validator class share one cached validator instance.
						Validator validator = ElementSelector.CACHE.CACHE.get(validatedByAnn);
						if (validator == null) {
							Class<? extends Validator> validatorClazz = validatedByAnn.value();
							if (validatorClazz == null) {
								throw new IllegalArgumentException("Can't create validator, value is null in annotation " + validatedByAnn.getClass().getName());
							}
							try {
								// With putIfAbsent followed by get, threads that build a validator
								// for the same key at once all use the first stored instance and
								// the extra ones are dropped. Creation needs an accessible
								// no-argument constructor; any failure is rethrown as a
								// RuntimeException naming the class.
								ElementSelector.CACHE.CACHE.putIfAbsent(validatedByAnn, validatorClazz.newInstance());
								validator = ElementSelector.CACHE.CACHE.get(validatedByAnn);
							} catch (Exception cause) {
								throw new RuntimeException("Exception received when creating AnnotationValidator class " + validatorClazz.getName(), cause);
							}
						}
						errorList.addAll(selector.validate(validator, memberInfo));
					}
				}
				selectionErrors.addAll(errorList);
			}
			resultList.addAll(selectionErrors);
		}
		return resultList;
	}

	public static abstract class ElementSelector<T extends MemberInfo> {

		public static final ValidatorCache CACHE = new ValidatorCache();

		public ElementSelector() {
		}

		public abstract Iterable<T> selectElements(final ClassInfo ci);

		public abstract List<Exception> validate(Validator validator, T info);

	}

	public static class MethodSelector extends ElementSelector<MethodInfo> {

		@Override
		public Iterable<MethodInfo> selectElements(final ClassInfo ci) {
			return ci.collectValues(ci.methods);
		}

		@Override
		public List<Exception> validate(Validator validator, MethodInfo info) {
			return validator.validateAnnotatedMethod(info);
		}

	}

	public static class FieldSelector extends ElementSelector<FieldInfo> {

		@Override
		public Iterable<FieldInfo> selectElements(final ClassInfo ci) {
			List<FieldInfo> list = ci.collectValues(ci.fields);
			// Sorting fixes the field order, so field errors come out in a stable order;
			// Collections.sort needs collectValues to return a modifiable list.
			Collections.sort(list, ClassInfo.FIELD_COMPARATOR);
			return list;
		}

		@Override
		public List<Exception> validate(Validator validator, FieldInfo info) {
			return validator.validateAnnotatedField(info);
		}

	}

	public static class ClassSelector extends ElementSelector<ClassInfo> {

		@Override
		public Iterable<ClassInfo> selectElements(final ClassInfo ci) {
			// The class is its own only element, so its class-level annotations are checked once.
			return Collections.singletonList(ci);
		}

		@Override
		public List<Exception> validate(Validator validator, ClassInfo info) {
			return validator.validateAnnotatedClass(info);
		}

	}
}

/*
 * Tests check that ValidationRunner and PublicClassChecker behave correctly on small fixture
 * classes defined here. Each fixture annotation names a Validator subclass through @ValidatedBy.
 * The runner creates that validator and passes it the class and each annotated field and method,
 * then collects the exceptions it returns in order. messages() turns those exceptions into strings
 * so whole lists can be compared.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ba.ClassInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;

public class ValidationTest {

    @Retention(RetentionPolicy.RUNTIME)
    @ValidatedBy(NamingValidator.class)
    public @interface Named {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @ValidatedBy(AbstractValidator.class)
    public @interface Broken {
    }

    /**
     * Returns exactly one exception per element, tagged with its kind and name, so the returned
     * list records which elements were visited and in what order.
     */
    public static class NamingValidator extends Validator {
        @Override
        public List<Exception> validateAnnotatedClass(ClassInfo info) {
            return Collections.singletonList(new Exception("class " + info.javaClass.getSimpleName()));
        }

        @Override
        public List<Exception> validateAnnotatedField(FrameworkField info) {
            return Collections.singletonList(new Exception("field " + info.getName()));
        }

        @Override
        public List<Exception> validateAnnotatedMethod(FrameworkMethod info) {
            return Collections.singletonList(new Exception("method " + info.getName()));
        }
    }

    /**
     * Being abstract, reflective creation of this validator fails with InstantiationException,
     * which the second runner test depends on.
     */
    public abstract static class AbstractValidator extends Validator {
    }

    @Named
    public static class Annotated {
        /**
         * Declared before first yet expected after it, so the runner must report fields ordered by
         * name rather than by declaration.
         */
        @Named
        public int second;
        @Named
        public int first;
        /**
         * Carries no annotation and so must contribute no message.
         */
        public int plain;

        @Named
        public void run() {
        }
    }

    public static class WithBrokenValidator {
        @Broken
        public int value;
    }

    /**
     * Package-private, so PublicClassChecker must reject it while accepting Annotated.
     */
    static class Hidden {
    }

    private static List<String> messages(List<Exception> errors) {
        List<String> messages = new ArrayList<>();
        for (Exception error : errors) {
            messages.add(error.getMessage());
        }
        return messages;
    }

    @Test
    public void runnerHandsEachAnnotatedElementToItsValidator() {
        List<Exception> errors = new ValidationRunner().check(new ClassInfo(Annotated.class));
        // The class result comes first, then fields, then methods.
        assertEquals(Arrays.asList("class Annotated", "field first", "field second", "method run"), messages(errors));
    }

    @Test
    public void runnerStopsWhenAValidatorCannotBeCreated() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new ValidationRunner().check(new ClassInfo(WithBrokenValidator.class)));
        assertEquals("Exception received when creating AnnotationValidator class " + AbstractValidator.class.getName(), e.getMessage());
        // The creation failure is wrapped, not swallowed, so its original cause stays reachable.
        assertTrue(e.getCause() instanceof InstantiationException);
    }

    @Test
    public void publicClassCheckerReportsAClassThatIsNotPublic() {
        assertEquals(Collections.emptyList(), new PublicClassChecker().check(new ClassInfo(Annotated.class)));
        List<Exception> errors = new PublicClassChecker().check(new ClassInfo(Hidden.class));
        assertEquals(Collections.singletonList("The class validation.ValidationTest$Hidden is not public."), messages(errors));
    }
}

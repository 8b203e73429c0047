/*
 * Global map from each ValidatedBy annotation value to its Validator instance.
 */
package validation;

import java.util.concurrent.ConcurrentHashMap;

public class ValidatorCache {

	public static final ConcurrentHashMap<ValidatedBy, Validator> CACHE = new ConcurrentHashMap<>();

}

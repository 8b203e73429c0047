package mathfunc;

/**
 * A function of arguments of type double that produces a double value.
 */
public interface NumericFunction {

    double evaluate(final double[] args, int argsSize);

    /**
     * Reports whether count is an allowed argument count for evaluate.
     */
    boolean acceptsArity(int count);

}

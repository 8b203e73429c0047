/*
 * Evaluates one of three numeric functions picked by an integer code: 0 is ceil, 1 is min, and any
 * other code is tanh. The same switch on type drives evaluate, acceptsArity and toString, so a new
 * code must be added to all three.
 */
package mathfunc;

public class BuiltinFunction implements NumericFunction {
    // The type of this builtin function.
    public final int type;

    public BuiltinFunction(int type) {
        this.type = type;
    }

    @Override
    public double evaluate(final double[] args, int numArgs) {
        switch (type) {
            case 0:
                // ceil
                return Math.ceil(args[0]);
            case 1:
                // min
                if (numArgs == 0) {
                    // With no arguments the result is Double.MIN_VALUE, the smallest positive
                    // double, not an infinity.
                    return Double.MIN_VALUE;
                }
                double minValue = Double.MAX_VALUE;
                for (int i = 0; i < numArgs; i++) {
                    if (args[i] < minValue) {
                        minValue = args[i];
                    }
                }
                return minValue;
            default:
                // tanh
                double ex = Math.pow(Math.E, 2 * args[0]);
                // If e^(2x) overflows to infinity, the formula would give NaN, so 1 is returned
                // instead (for example x = 400). For large negative x, ex underflows to 0 and the
                // formula yields -1.
                return Double.isInfinite(ex) ? 1 : (ex - 1) / (ex + 1);
        }
    }

    @Override
    public boolean acceptsArity(int argSize) {
        switch (type) {
            case 0:
                // ceil(x)
                return argSize == 1;
            case 1:
                // min(x1, x2, ..., xn)
                return argSize >= 0;
            default:
                // tanh(x)
                return argSize == 1;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                return "ceil(x)";
            case 1:
                return "min(x1, x2, ..., xn)";
            default:
                return "tanh(x)";
        }
    }
}

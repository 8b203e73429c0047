/*
 * Checks three built-in functions chosen by index (0 ceil, 1 min, 2 tanh): their results, which
 * argument counts they accept and their printed signatures.
 */
package mathfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BuiltinFunctionTest {

    @Test
    public void ceilMinAndTanhEvaluateCheckArityAndPrint() {
        NumericFunction ceil = new BuiltinFunction(0);
        NumericFunction min = new BuiltinFunction(1);
        NumericFunction tanh = new BuiltinFunction(2);
        assertEquals(2.0, ceil.evaluate(new double[] {1.2}, 1), 0);
        // Only the first numArgs values count.
        assertEquals(1.0, min.evaluate(new double[] {3, 1, 2, -5}, 3), 0);
        assertEquals(Math.tanh(0.5), tanh.evaluate(new double[] {0.5}, 1), 1e-12);
        // tanh(400) rounds to exactly 1.0 in double precision, so no tolerance is needed.
        assertEquals(1.0, tanh.evaluate(new double[] {400}, 1), 0);
        assertFalse(ceil.acceptsArity(2));
        // min accepts zero arguments, unlike ceil, which accepts one and not two.
        assertTrue(min.acceptsArity(0));
        assertTrue(tanh.acceptsArity(1));
        assertEquals("ceil(x)", ceil.toString());
        assertEquals("min(x1, x2, ..., xn)", min.toString());
        assertEquals("tanh(x)", tanh.toString());
    }
}

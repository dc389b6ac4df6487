/*
 * Tests for the static helpers in UtilMethods: printing arrays, finding a maximum as an index and
 * value pair, wrapping angles into [0, 360), rounding, and vector arithmetic on Pair points and on
 * double arrays.
 */
package pdf.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UtilMethodsTest {

	@Test
	public void formatsArrays() {
		// Null and empty arrays print as "[ ]" with a space. A 2D array prints its rows joined by
		// newlines with no trailing newline, and an empty one prints as an empty string.
		assertEquals("[ ]", UtilMethods.arrayToString((double[]) null));
		assertEquals("[ ]", UtilMethods.arrayToString(new double[0]));
		assertEquals("[1.0, 2.5]", UtilMethods.arrayToString(new double[] { 1, 2.5 }));
		assertEquals("[a, 1]", UtilMethods.arrayToString(new Object[] { "a", 1 }));
		assertEquals("[ ]", UtilMethods.arrayToString(new Object[0]));
		assertEquals("", UtilMethods.array2DToString(new double[0][]));
		assertEquals("[1.0, 2.0]\n[3.0]", UtilMethods.array2DToString(new double[][] { { 1, 2 }, { 3 } }));
	}

	@Test
	public void maximumKeepsTheFirstOfEqualValues() {
		// For equal maxima the first index is kept (index 1, not 2). With no values the result is
		// null.
		assertEquals(new Pair<Integer, Double>(1, 5.0), UtilMethods.getMaximum(2, 5, 5));
		assertEquals(new Pair<Integer, Double>(0, -1.0), UtilMethods.getMaximum(-1, -2));
		assertNull(UtilMethods.getMaximum());
	}

	@Test
	public void rotatesAnglesIntoZeroTo360() {
		// Any angle maps into [0, 360) by whole turns: -360.5 + 720 = 359.5, 725 - 720 = 5, and
		// both -360 and 360 give 0.
		assertEquals(270, UtilMethods.rotate360(-90), 1e-12);
		assertEquals(359.5, UtilMethods.rotate360(-0.5), 1e-12);
		assertEquals(359.5, UtilMethods.rotate360(-360.5), 1e-12);
		assertEquals(0, UtilMethods.rotate360(-360), 0);
		assertEquals(0, UtilMethods.rotate360(360), 0);
		assertEquals(5, UtilMethods.rotate360(725), 1e-12);
		assertEquals(45, UtilMethods.rotate360(45), 0);
	}

	@Test
	public void roundsToDigits() {
		// 2.346 rounds to 2.35 at two digits and to 2 at zero digits; a negative digit count is
		// rejected.
		assertEquals(2.35, UtilMethods.roundTo(2.346, 2), 0);
		assertEquals(2, UtilMethods.roundTo(2.346, 0), 0);
		assertThrows(IllegalArgumentException.class, () -> UtilMethods.roundTo(2.346, -1));
	}

	@Test
	public void pointVectorsWorkComponentWise() {
		final Pair<Double, Double> a = new Pair<Double, Double>(1.0, 2.0);
		final Pair<Double, Double> b = new Pair<Double, Double>(3.0, -1.0);

		assertEquals(new Pair<Double, Double>(4.0, 1.0), UtilMethods.point2DAddition(a, b));
		assertEquals(new Pair<Double, Double>(-2.0, 3.0), UtilMethods.point2DSubtraction(a, b));
		// Scalar product 1 * 3 + 2 * (-1) = 1. A null point has length 0.
		assertEquals(1, UtilMethods.point2DScalarProduct(a, b), 0);
		assertEquals(5, UtilMethods.point2DLength(new Pair<Double, Double>(3.0, -4.0)), 1e-12);
		assertEquals(0, UtilMethods.point2DLength(null), 0);
		// The angle runs from b to the second point, along (4 - 3, -2 + 1) = (1, -1), which is 315
		// degrees.
		assertEquals(315, UtilMethods.point2DAngle(b, new Pair<Double, Double>(4.0, -2.0)), 1e-12);
	}

	@Test
	public void arrayVectorsWorkElementWise() {
		final double[] a = { 1, 2 };
		final double[] b = { 3, -1 };

		assertArrayEquals(new double[] { 4, 1 }, UtilMethods.vectorAddition(a, b), 0);
		assertArrayEquals(new double[] { -2, 3 }, UtilMethods.vectorSubtraction(a, b), 0);
		// Each element is multiplied by the scalar, and the results are new arrays, so the inputs
		// stay unchanged, as the next assert checks.
		assertArrayEquals(new double[] { 3, -6 }, UtilMethods.vectorSkalar(new double[] { 1, -2 }, 3), 0);
		assertArrayEquals("arguments stay untouched", new double[] { 1, 2 }, a, 0);
		// Length takes its values as varargs, so (3, 4) gives 5. A null array has length 0, and
		// vectors of different lengths are rejected.
		assertEquals(5, UtilMethods.vectorLength(3, 4), 1e-12);
		assertEquals(0, UtilMethods.vectorLength((double[]) null), 0);
		assertThrows(IllegalArgumentException.class, () -> UtilMethods.vectorAddition(a, new double[3]));
		assertThrows(IllegalArgumentException.class, () -> UtilMethods.vectorSubtraction(a, new double[1]));
	}

}

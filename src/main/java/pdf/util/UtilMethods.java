/*
 * Stateless static helpers: string formatting of arrays, a maximum search, 2D vector math on
 * Pair<Double, Double> with x and y as components, and element-wise math on double arrays. The 2D
 * helpers feed Point2D: subtraction forms the difference vector, length and scalar product measure
 * it, and point2DAngle combines atan2 with rotate360 to give a direction in degrees. Every vector
 * operation returns a new object and leaves its arguments untouched.
 */
package pdf.util;

/**
 * A helper class containing important general methods for the program, like conversions of different data formats.
 *
 *
 */
public final class UtilMethods {

	/**
	 * Creates a string representation of a double value array with the usage of a <code>StringBuilder</code> object.
	 * <p>
	 * You will only get a correct result when you don't change the given array while the method is running, because the method is not thread-safe!
	 *
	 * @param dblArray the array of double values to convert into a string.
	 * @return String representation of the given array.
	 */
	public static String arrayToString(final double[] dblArray) {
		String str = "[";
		// Null and empty arrays both give "[ ]"; otherwise {1.0, 2.5} gives "[1.0, 2.5]".
		if (dblArray == null || dblArray.length == 0) {
			return str + " ]";
		} else {
			for (int i = 0; i < dblArray.length - 1; i++) {
				str += dblArray[i] + ", ";
			}
			// The last element is appended separately so no trailing separator is written.
			str += dblArray[dblArray.length - 1] + "]";
			return str;
		}
	}

	/**
	 * Creates a string representing a double value two-dimensional array with the usage of a <code>StringBuilder</code> object.
	 *
	 * @param dblArray the matrix of double values to convert into a string.
	 * @return String representation of the given matrix.
	 */
	public static String array2DToString(final double[][] dblArray) {
		String str = "";
		// A matrix with no rows gives an empty text.
		if (dblArray.length == 0) {
			return str;
		}
		for (int i = 0; i < dblArray.length - 1; i++) {
			str += arrayToString(dblArray[i]) + "\n";
		}
		// Rows are joined by newlines, with none after the last row.
		return str + arrayToString(dblArray[dblArray.length - 1]);
	}


	/**
	 * Same as for the double-array toString method, but for every object, and not only for doubles.
	 * <p> As in the other method, the string builder might return unexpected results on tampereing the given array while iterating.
	 *
	 * @param objArray array with objects to convert into string.
	 * @return string representation of the object array.
	 */
	public static String arrayToString(final Object[] objArray) {
		String str = "[";
		// An empty array gives "[ ]", as in the double version.
		if (objArray.length == 0) {
			return str + " ]";
		}
		for (int i = 0; i < objArray.length - 1; i++) {
			str += objArray[i].toString() + ", ";
		}
		// Each element's own toString decides its text.
		str += objArray[objArray.length - 1].toString() + "]";
		return str;
	}

	/**
	 * Returns the index and value of the largest element, or null for a null or empty array. The
	 * strict comparison keeps the first of equal maxima, so {2, 5, 5} gives (1, 5.0).
	 */
	public static Pair<Integer, Double> getMaximum(final double... array) {
		if (array == null || array.length == 0) {
			return null;
		} else {
			double max = array[0];
			int index = 0;
			for (int i = 1; i < array.length; i++) {
				if (array[i] > max) {
					max = array[i];
					index = i;
				}
			}
			return new Pair<Integer, Double>(index, max);
		}
	}

	public static Pair<Double, Double> point2DAddition(final Pair<Double, Double> pointA,
	        final Pair<Double, Double> pointB) {
		// Component-wise sum returned as a new Pair.
		return new Pair<Double, Double>(pointA.getX() + pointB.getX(), pointA.getY() + pointB.getY());
	}

	/**
	 * Calculates the angle between the line between both points and the horizontal x axis of a two dimensional cooridinate
	 * system in its clockwise direction. The angle value is a double value between {@code 0} and {@code 360}, where 0 means
	 * that both points are in one line, and not more less rotated or tilted as the horizontal axis, in this case the
	 * coordinate system created by {@code pA} and {@code pB} as "origin". Additonally to 0, {@code pB} is
	 * located directly on the right to {@code pA}. With that knowledge, the angle {@code 90} means, that the two
	 * points are in 90 degrees of each other, i.e. in the vertical axis, {@code 180} and {@code 270} are both specular senses.
	 * <p>
	 * It has been calculated by an arctangens of the y difference divided by the x difference, itself divided
	 * by 2 Pi to gain the special angle in radiant. Then it was just multiplied by 360 to get the degree of rotation.
	 * Furthermore with the 360 modulo function important computation rules needed for satisfying the
	 * interval property (see above) were applied.
	 * <p>
	 * This method simplifies the code on its usage because one would otherwise have to write the argument of the vector
	 * between {@code pA} and {@code pB} on its own.
	 *
	 * @param pA 2D coordinate of the starting point.
	 * @param pB 2D coordinate of the ending point.
	 * @return angle between 2D points
	 */
	public static double point2DAngle(final Pair<Double, Double> pA, final Pair<Double, Double> pB) {
		// After conversion, atan2 yields -180 to 180 degrees, and rotate360 shifts negatives up. A
		// difference of (0, -1) gives -90 and then 270.
		return rotate360(Math.toDegrees(Math.atan2(pB.getY() - pA.getY(), pB.getX() - pA.getX())));
	}

	/**
	 * Calculates the two dimensional length of the given vector.
	 * <p>
	 * It is well-known as {@code L(X) := sqrt{ X1^2 + X2^2 } }
	 * which comes from an application of the theorem of Pytagoras.
	 *
	 * @param point 2D vector
	 * @return 2D vector length
	 */
	public static double point2DLength(final Pair<Double, Double> point) {
		if (point == null) {
			// A null vector counts as length zero.
			return 0;
		} else {
			return Math.sqrt(Math.pow(point.getX(), 2) + Math.pow(point.getY(), 2));
		}
	}

	/**
	 * Calculates the scalar product of two 2D Vectors only represented by the pairs of double values.
	 * <p>
	 * It is well-known as {@code <X1, Y1> * <X2, Y2> := X1 * X2 + Y1 * Y2 }
	 *
	 * @param pointA
	 * @param pointB
	 * @return scalar product
	 */
	public static double point2DScalarProduct(final Pair<Double, Double> pointA, final Pair<Double, Double> pointB) {
		// A vector with itself gives its squared length, which Point2D.inRangeOf compares without
		// a square root.
		return pointA.getX() * pointB.getX() + pointA.getY() * pointB.getY();
	}

	/**
	 * Returns pointA minus pointB, so the result points from B to A.
	 */
	public static Pair<Double, Double> point2DSubtraction(final Pair<Double, Double> pointA,
	        final Pair<Double, Double> pointB) {
		return new Pair<Double, Double>(pointA.getX() - pointB.getX(), pointA.getY() - pointB.getY());
	}

	/**
	 * A simple method which "rotates" a given angle in an interval between 0 and <b>nearly</b> 360 (excluding
	 * 360, but including 0). Intervals above 360, and those below (negative) will be handled as well; they will
	 * also be put out in an from 0 to 359.999.
	 * <p> The returned value is different to the input value if they belong to the above mentioned intervals, and
	 * equal to the original value if otherwise.
	 *
	 * @param value Value to rotate - could be any double value
	 * @return Value rotated into the interval between >=0 and <360
	 */
	public static double rotate360(double value) {
		if (value < 0) {
			// Negatives are shifted up by whole turns: -90 gives 270, -360 gives 0, -0.5 gives 359.5
			// and -360.5 gives 359.5.
			return (value % 360 + 360) % 360;
		} else if (value >= 360) {
			// 725 gives 5, and 360 itself gives 0.
			return value % 360;
		} else {
			return value;
		}
	}

	/**
	 * This method rounds the given double value to a level of the given number of digits (to the RIGHT of the decimal point).
	 *
	 * @param value Value to round
	 * @param numberOfdigits Numbers of digits to round as granularity size
	 * @return rounded value of the given double value.
	 */
	public static double roundTo(final double value, final int numberOfdigits) {
		if (numberOfdigits >= 0) {
			final double factor = Math.pow(10, numberOfdigits);
			// Scales, rounds to the nearest long and scales back: roundTo(2.346, 2) gives 234.6,
			// rounded to 235, then 2.35.
			return Math.round(value * factor) / factor;
		} else {
			// Zero digits is accepted and rounds to a whole number; only negative counts reach
			// this throw.
			throw new IllegalArgumentException("the number of digits must be greater than 0!");
		}
	}

	public static double[] vectorAddition(final double[] vecA, final double[] vecB) {
		// Lengths must match or it throws; the result is a new array.
		if (vecA.length == vecB.length) {
			final double[] res = new double[vecA.length];
			for (int i = 0; i < res.length; i++) {
				res[i] = vecA[i] + vecB[i];
			}
			return res;
		} else {
			throw new IllegalArgumentException("both vectors have to have the same length!");
		}
	}

	public static double vectorLength(final double ... vector) {
		// Null gives 0, and so does an empty array, since the sum stays 0.
		if (vector == null) {
			return 0;
		} else {
			double res = 0;
			for (int i = 0; i < vector.length; i++) {
				res += vector[i] * vector[i];
			}
			return Math.sqrt(res);
		}
	}

	public static double[] vectorSkalar(final double[] vector, final double scalar) {
		// Each component is multiplied by scalar into a new array, leaving vector unchanged.
		final double[] res = new double[vector.length];
		for (int i = 0; i < vector.length; i++) {
			res[i] = vector[i] * scalar;
		}
		return res;
	}

	public static double[] vectorSubtraction(final double[] vecA, final double[] vecB) {
		if (vecA.length == vecB.length) {
			final double[] res = new double[vecA.length];
			for (int i = 0; i < res.length; i++) {
				// Element-wise vecA minus vecB.
				res[i] = vecA[i] - vecB[i];
			}
			return res;
		} else {
			throw new IllegalArgumentException("both vectors have to have the same length!");
		}
	}

	/**
	 * Private contructor, because there could not be instances of this class - only
	 * static fields and methods.
	 */
	private UtilMethods() {
		// Throwing here stops even reflective construction.
		throw new AssertionError();
	}

}

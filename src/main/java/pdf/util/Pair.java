/*
 * A mutable pair of an x and a y value. SimpleCell keeps each link as a pair of target cell and
 * weight, UtilMethods returns index and value of a maximum and 2D vectors as pairs, and Point2D
 * builds on it. Equality and hash code cover both values, so arrays of pairs compare by content.
 */
package pdf.util;

import java.util.Objects;

/**
 * A pair of two values of the types X and Y.
 *
 * @param <X>
 *            type of the first value.
 * @param <Y>
 *            type of the second value.
 */
public class Pair<X, Y> {

	private X x;

	private Y y;

	/**
	 * Constructs a new Pair with both values null.
	 */
	public Pair() {
	}

	/**
	 * Constructs a new Pair with the given values.
	 *
	 * @param x
	 *            the first value.
	 * @param y
	 *            the second value.
	 */
	public Pair(final X x, final Y y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final Pair<?, ?> other = (Pair<?, ?>) obj;
		return Objects.equals(x, other.x) && Objects.equals(y, other.y);
	}

	public X getX() {
		return x;
	}

	public Y getY() {
		return y;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y);
	}

	/**
	 * Sets both values.
	 *
	 * @param x
	 *            the new first value.
	 * @param y
	 *            the new second value.
	 */
	public void set(final X x, final Y y) {
		this.x = x;
		this.y = y;
	}

	public void setX(final X x) {
		this.x = x;
	}

	public void setY(final Y y) {
		this.y = y;
	}

}

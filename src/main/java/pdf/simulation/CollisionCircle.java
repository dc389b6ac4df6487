/*
 * A point with a radius that is never negative. Both constructors and setRadius run the same
 * check, so an invalid radius throws before it is stored. edgeDistanceTo measures the gap between
 * the rims of two circles from the center distance given by Point2D: positive when apart, zero
 * when touching, negative when overlapping.
 */
package pdf.simulation;

/**
 * A CollisionCircle is a representation of a {@link pdf.simulation.Point2D} with an associated
 * radius. It could check explicitly the collision of itself with another
 * CollisionCircle instance.
 *
 *
 */
public class CollisionCircle extends Point2D {

	/**
	 * Kept at zero or above by setRadius; a subclass writing it directly skips that check.
	 */
	protected double radius;

	/**
	 * Constructs a new CollisionCircle with zero coordinates and the given radius.
	 *
	 * @param radius
	 *            the given radius length. (>= 0)
	 *
	 * @throws IllegalArgumentException
	 *             if given radius is less than zero.
	 */
	public CollisionCircle(final double radius) {
		super(0, 0);
		setRadius(radius);
	}

	/**
	 * Constructs a new CollisionCircle with the coordinates and radius given.
	 *
	 * @param radius
	 *            the given radius length. (>= 0)
	 * @param xPosition
	 *            x-coordinate of the new CollisionCircle.
	 * @param yPosition
	 *            y-coordinate of the new CollisionCircle.
	 *
	 * @throws IllegalArgumentException
	 *             if given radius is less than zero.
	 */
	public CollisionCircle(final double radius, final double xPosition, final double yPosition) {
		super(xPosition, yPosition);
		setRadius(radius);
	}

	/**
	 * Calculates the edge distance between two CollisionCircles and returns it.
	 * <p>
	 * It therefore substracts the summed radius of both CollisionCircle objects
	 * directly from the euclidian distance between the two centers of the circles.
	 * The result could therefore be negative, if the circles overlap.
	 *
	 * @param circleObj
	 *            the CollisionCircle object which should be compared with this
	 *            instance.
	 *
	 * @return the circles edge distance.
	 */
	public double edgeDistanceTo(final CollisionCircle circleObj) {
		// Centers (0,0) and (5,0) with radii 2 and 1 give 5 - 3 = 2. With radii 3 and 4 they give
		// -2, the overlap depth.
		return distanceTo(circleObj) - (radius + circleObj.radius);
	}

	/**
	 * Returns the current radius of the CollisionCircle.
	 *
	 * @return given radius.
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * Sets a new radius to the CollisionCircle.
	 *
	 * @param radius
	 *            the new radius. (>= 0)
	 *
	 * @throws IllegalArgumentException
	 *             if given radius is less than zero.
	 */
	public void setRadius(final double radius) {
		// The check runs before assignment, so a rejected value leaves the old radius in place.
		testRadiusPositive(radius);
		this.radius = radius;
	}

	/**
	 * Checks if a radius is greater or equal to zero. If it isn't an
	 * IllegalArgumentException is thrown.
	 *
	 * @param radius
	 *            radius to check.
	 * @throws IllegalArgumentException
	 *             if given radius is less than zero.
	 */
	private void testRadiusPositive(final double radius) {
		// Zero passes, so a circle may be a bare point.
		if (radius < 0) {
			throw new IllegalArgumentException("the radius must not be a negative number!");
		}
	}

}

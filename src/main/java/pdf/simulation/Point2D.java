/*
 * A mutable 2D point built on Pair<Double, Double>, whose x and y serve as the coordinates.
 * Distance, angle and range tests form a difference vector with UtilMethods and measure it. The
 * move methods write new coordinates back through the superclass setters. The boxed Pair accessors
 * are overridden only to mark them deprecated, so callers use the primitive coordinate methods
 * while the class itself still goes through super.
 */
package pdf.simulation;

import pdf.util.Pair;
import pdf.util.UtilMethods;

/**
 * A Point2D is an representation of a point in a 2D space. It contains methods
 * which could compare it to other points and some methods to manipulate it.
 *
 *
 */
public class Point2D extends Pair<Double, Double> {

	/**
	 * Constructs a new Point2D with given x and y coordinate values.
	 *
	 * @param x
	 *            x coordinate value.
	 * @param y
	 *            y coordinate value.
	 */
	public Point2D(final double x, final double y) {
		super(x, y);
	}

	/**
	 * Constructs a new Point2D with given Pair<Double, Double> coordiantes.
	 *
	 * @param pos
	 *            pair with the coordinates to set.
	 */
	public Point2D(final Pair<Double, Double> pos) {
		// Only the two values are read from pos; pos itself is not kept by this point.
		setCoordinates(pos.getX(), pos.getY());
	}

	/**
	 * Calculates the angle between two points. The angle is the clockwise direction
	 * between "0" the positive x axis and the connection vector which is laid
	 * between both points. Type of representation is by degress (from 0.0 to
	 * 360.0). For more information about the exact angle calculus take a look into
	 * <link>{@link UtilMethods}</link>.
	 *
	 * @param toPoint
	 *            the other point to which the angle should be calculated
	 *
	 * @return the angle between 0.0 to 360.0 degrees.
	 */
	public double angleTo(final Pair<Double, Double> toPoint) {
		// This point is the start. From (0,0) to (0,1), atan2 gives 90 degrees; to (0,-1) it gives
		// -90, which rotate360 maps to 270.
		return UtilMethods.point2DAngle(this, toPoint);
	}

	/**
	 * Calculates the distance between two points and returns it.
	 *
	 * @param toPoint
	 *            the other point to which the distance should be calculated.
	 *
	 * @return distance of the two points.
	 */
	public double distanceTo(final Pair<Double, Double> toPoint) {
		// A difference of (3,4) gives sqrt(9 + 16) = 5; swapping the points does not change the
		// length.
		return UtilMethods.point2DLength(UtilMethods.point2DSubtraction(this, toPoint));
	}

	@Override
	@Deprecated
	public Double getX() {
		return super.getX();
	}

	/**
	 * Returns the current x coordinate value.
	 *
	 * @return current x coordinate value.
	 */
	public double getXCoordinate() {
		return super.getX();
	}

	@Override
	@Deprecated
	public Double getY() {
		return super.getY();
	}

	/**
	 * Returns the current y coordinate value.
	 *
	 * @return current y coordinate value.
	 */
	public double getYCoordinate() {
		return super.getY();
	}

	/**
	 * Checks whether a point is in range of another. As parameter the given other
	 * point and a range needs to be given. The method then calculates the vector
	 * length between the coordinates of both points and compares it with the given
	 * range.
	 * <p>
	 * Internally its comparing the squared range with the sqared length between
	 * this point and the other given point, because of the better performance of
	 * that method.
	 *
	 * @param toPoint
	 *            the other point.
	 * @param range
	 *            range of the other point.
	 *
	 * @return true, if the other point is in range, otherwise false.
	 */
	public boolean inRangeOf(final Pair<Double, Double> toPoint, final double range) {
		// get the vector between both points as direct substraction
		final Pair<Double, Double> connectionVec = UtilMethods.point2DSubtraction(this, toPoint);
		// compare if the lenght of this vector is in range of the given range
		if (UtilMethods.point2DScalarProduct(connectionVec, connectionVec) < range * range) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Moves the internal coordinate values with given x and y velocities.
	 *
	 * @param xVelocity
	 *            the velocity for the x coordinate.
	 * @param yVelocity
	 *            the velocity for the y coordinate.
	 */
	public void move(final double xVelocity, final double yVelocity) {
		// Reads through super so the deprecated overrides are not used; coordinates change in
		// place.
		setCoordinates(super.getX() + xVelocity, super.getY() + yVelocity);
	}

	/**
	 * Another move method, which takes the angle direction in degrees by the
	 * x-axis. As second parameter a length/speed value is needed to instruct the
	 * method how much the coordinate values could be changed.
	 *
	 * @param angle
	 *            the angle by x-axis
	 * @param length
	 *            the speed
	 */
	public void moveAngleDirection(final double angle, final double length) {
		final double radians = Math.toRadians(angle);
		// Uses the same angle convention as angleTo, so moving by angleTo(p) heads straight toward
		// p. Angle 90 with length 2 gives a step of about (0, 2).
		move(length * Math.cos(radians), length * Math.sin(radians));
	}

	/**
	 * @deprecated Don't use this method!
	 */
	@Override
	@Deprecated
	public void set(final Double x, final Double y) {
		super.set(x, y);
	}

	/**
	 * Sets the internal coordinate values with given x and y coordinates.
	 *
	 * @param x
	 *            the x coordinate to set.
	 * @param y
	 *            the y coordinate to set.
	 */
	public void setCoordinates(final double x, final double y) {
		// All coordinate setters funnel into Pair's setters, with the double arguments boxed here.
		super.set(x, y);
	}

	/**
	 * @deprecated don't use this method!
	 */
	@Override
	@Deprecated
	public void setX(final Double x) {
		super.setX(x);
	}

	/**
	 * Sets the x coordinate value.
	 *
	 * @param x
	 *            x coordinate value to set.
	 */
	public void setXCoordinate(final double x) {
		super.setX(x);
	}

	/**
	 * @deprecated don't use this method!
	 */
	@Override
	@Deprecated
	public void setY(final Double y) {
		super.setY(y);
	}

	/**
	 * Sets the y coordinate value.
	 *
	 * @param y
	 *            y coordinate value to set.
	 */
	public void setYCoordinate(final double y) {
		super.setY(y);
	}

}

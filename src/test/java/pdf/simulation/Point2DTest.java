/*
 * Tests for Point2D: distance, angle in degrees measured counterclockwise from the positive x axis
 * within [0, 360), a strict range check, and moving by velocity or by angle.
 */
package pdf.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pdf.util.Pair;

public class Point2DTest {

	@Test
	public void measuresDistanceAngleAndRange() {
		final Point2D origin = new Point2D(0, 0);

		assertEquals(5, origin.distanceTo(new Point2D(3, 4)), 1e-12);
		assertEquals(90, origin.angleTo(new Point2D(0, 1)), 1e-12);
		assertEquals(270, origin.angleTo(new Point2D(0, -1)), 1e-12);
		// Going from (1, 1) to (0, 1) points along the negative x axis, hence 180.
		assertEquals(180, new Point2D(1, 1).angleTo(new Point2D(0, 1)), 1e-12);
		assertFalse("the range is strict", origin.inRangeOf(new Point2D(3, 4), 5));
		assertTrue(origin.inRangeOf(new Point2D(3, 4), 5.01));
	}

	@Test
	public void angleJustBelowTheAxisStaysBelow360() {
		// A y just below zero gives an angle near 360, and it must not be rounded up to 360
		// itself.
		final double angle = new Point2D(0, 0).angleTo(new Point2D(1, -1e-17));
		assertTrue(angle >= 0 && angle < 360);
	}

	@Test
	public void movesByVelocityAndByAngle() {
		final Point2D point = new Point2D(new Pair<Double, Double>(1.0, 2.0));

		// Velocity is added per axis: (1, 2) becomes (1.5, -1). Moving 2 units at 90 degrees then
		// adds only to y: -1 + 2 = 1.
		point.move(0.5, -3);
		assertEquals(1.5, point.getXCoordinate(), 0);
		assertEquals(-1, point.getYCoordinate(), 0);

		point.moveAngleDirection(90, 2);
		assertEquals(1.5, point.getXCoordinate(), 1e-12);
		assertEquals(1, point.getYCoordinate(), 1e-12);
	}

}

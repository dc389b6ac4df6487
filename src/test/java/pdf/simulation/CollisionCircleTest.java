/*
 * Tests for CollisionCircle: the distance between two circles' edges, and radius checks. A circle
 * built from a radius alone sits at the origin, and in the three-argument form the radius comes
 * first.
 */
package pdf.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CollisionCircleTest {

	@Test
	public void edgeDistanceIsPositiveApartZeroTouchingNegativeOverlapping() {
		final CollisionCircle circle = new CollisionCircle(2);

		// Centre distance minus both radii: 5 - 2 - 1 = 2, then 5 - 2 - 3 = 0, and after the
		// resize 5 - 3 - 4 = -2.
		assertEquals(2, circle.edgeDistanceTo(new CollisionCircle(1, 5, 0)), 1e-12);
		assertEquals(0, circle.edgeDistanceTo(new CollisionCircle(3, 3, 4)), 1e-12);
		circle.setRadius(3);
		assertEquals(-2, circle.edgeDistanceTo(new CollisionCircle(4, 5, 0)), 1e-12);
	}

	@Test
	public void negativeRadiusThrowsAndKeepsTheOldOne() {
		final CollisionCircle circle = new CollisionCircle(2, 1, 1);

		// The rejected radius leaves the old value of 2 in place.
		assertThrows(IllegalArgumentException.class, () -> circle.setRadius(-1));
		assertEquals(2, circle.getRadius(), 0);
		assertThrows(IllegalArgumentException.class, () -> new CollisionCircle(-0.5));
	}

}

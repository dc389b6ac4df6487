/*
 * JUnit tests for DNA: a gene array kept inside a min and max bound, mapped onto other ranges,
 * sliced, compared, filled at random, and guarded against bounds that cross. Each test builds its
 * own DNA, so no state is shared between tests.
 */
package pdf.ai.dna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class DNATest {

	@Test
	public void holdsNormsSlicesAndComparesGenes() {
		final DNA dna = new DNA(new double[] { 0, -1, 1, 0.5 }, -1, 1);

		// Mapping [-1, 1] onto [10, 20] sends each gene to 10 + (gene + 1) / 2 * 10, so 0 gives
		// 15, -1 gives 10, 1 gives 20 and 0.5 gives 17.5.
		assertArrayEquals(new double[] { 15, 10, 20, 17.5 }, dna.normTo(10, 20), 1e-12);
		assertEquals(15, dna.getNormedGene(0, 10, 20), 1e-12);
		assertEquals("(min=-1.0, max=1.0, [0.0, -1.0, 1.0, 0.5])", dna.toString());
		// The genes differ by 1 in one place and by 0 in the other, and the expected 0.25 equals 1
		// / (range width 2 * two genes).
		assertEquals(0.25, new DNA(new double[] { 0, 1 }, -1, 1)
				.percentageDifference(new DNA(new double[] { 1, 1 }, -1, 1)), 1e-12);
	}

	@Test
	public void clampsGenesIntoBounds() {
		final double[] given = { 2, -3, 0.5 };
		final DNA dna = new DNA(given, -1, 1);
		// Out-of-range genes are clamped to the nearest bound rather than rejected: 2 becomes 1
		// and -3 becomes -1.
		assertArrayEquals(new double[] { 1, -1, 0.5 }, dna.getGeneValues(), 0);
		assertArrayEquals("the caller's array is copied", new double[] { 2, -3, 0.5 }, given, 0);

		final double[] values = { 5, -5, 0 };
		// Unlike the constructor, setValues writes the clamped values back into the array it is
		// given, as the assert below shows.
		dna.setValues(values);
		assertArrayEquals(new double[] { 1, -1, 0 }, dna.getGeneValues(), 0);
		assertArrayEquals("setValues clamps the caller's array in place", new double[] { 1, -1, 0 }, values, 0);
	}

	@Test
	public void sequenceIsACopiedSlice() {
		final DNA dna = new DNA(new double[] { 0.1, 0.2, 0.3, 0.4 }, -1, 1);
		// The first argument is the start index and the second is the number of genes, so (1, 2)
		// takes 0.2 and 0.3.
		final DNA sequence = dna.getSequence(1, 2);

		assertEquals(new DNA(new double[] { 0.2, 0.3 }, -1, 1), sequence);
		// Writing into the slice must leave the source gene at 0.2, which proves the slice holds
		// its own array.
		sequence.getGeneValues()[0] = 0.9;
		assertEquals(0.2, dna.getGeneValues()[1], 0);
		assertThrows(IllegalArgumentException.class, () -> dna.getSequence(0, -1));
	}

	@Test
	public void equalityCoversGenesAndBoundsOnly() {
		final DNA one = new DNA(new double[] { 0.5, 0.2 }, -1, 1);
		final DNA two = new DNA(new double[] { 0.5, 0.2 }, -1, 1);
		// The recorded mutation rate and strength are left out of equality and the hash code, so
		// this DNA still equals one.
		two.setUsedMutation(0.5, 0.5);

		assertEquals(one, two);
		assertEquals(one.hashCode(), two.hashCode());
		assertNotEquals(one, new DNA(new double[] { 0.5, 0.3 }, -1, 1));
		// A different min bound alone is enough to break equality, even when the genes match.
		assertNotEquals(one, new DNA(new double[] { 0.5, 0.2 }, -2, 1));
		// A null gene array gives an empty DNA instead of an exception.
		assertEquals("(min=-1.0, max=1.0, [])", new DNA(null, -1, 1).toString());
	}

	@Test
	public void randomGenesStayInBounds() {
		// Random genes must fall in [2, 3), with the upper bound excluded.
		final DNA dna = new DNA(200, 2, 3);
		dna.setRandom(new Random(1));
		for (final double gene : dna.getGeneValues())
			assertTrue(gene >= 2 && gene < 3);
	}

	@Test
	public void crossingBoundsThrowAndKeepTheOldOnes() {
		// A DNA built only from a gene count gets the bounds -1 and 1, which the last two asserts
		// check.
		final DNA dna = new DNA(2);

		assertThrows(IllegalArgumentException.class, () -> new DNA(null, 1, 0));
		assertThrows(IllegalArgumentException.class, () -> new DNA(2, 1, 0));
		// A min bound equal to the max is rejected, so the bounds must be strictly increasing, and
		// each failed call leaves the old bounds in place.
		assertThrows(IllegalArgumentException.class, () -> dna.setMinValue(1));
		assertThrows(IllegalArgumentException.class, () -> dna.setMaxValue(-1));
		assertThrows(IllegalArgumentException.class, () -> dna.setMinMaxValue(0.5, 0.5));
		assertThrows(IllegalArgumentException.class, () -> dna.normTo(1, 0));
		assertEquals(-1, dna.getMinValue(), 0);
		assertEquals(1, dna.getMaxValue(), 0);
	}

}

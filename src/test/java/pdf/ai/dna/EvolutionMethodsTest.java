/*
 * Tests for EvolutionMethods: in-place mutation driven by a rate and a strength, repeatable seeded
 * mutation, splitting one percentage into rate times strength, range checks on these values, three
 * ways to recombine two parents, and the size and bounds check that parents must pass before they
 * can combine. Both helpers serve several tests.
 */
package pdf.ai.dna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class EvolutionMethodsTest {

	/**
	 * Default bounds [-1, 1] filled from a seeded Random, so equal seeds give equal genes;
	 * seededMutationRepeats depends on this.
	 */
	private static DNA randomDNA(final int size, final long seed) {
		final DNA dna = new DNA(size);
		dna.setRandom(new Random(seed));
		return dna;
	}

	/**
	 * Checks against the DNA's own bounds, with both ends included.
	 */
	private static void assertInBounds(final DNA dna) {
		for (final double gene : dna.getGeneValues())
			assertTrue(gene >= dna.getMinValue() && gene <= dna.getMaxValue());
	}

	@Test
	public void mutateChangesTheSameDNAInPlaceWithinBounds() {
		final DNA dna = randomDNA(50, 1);
		final double[] before = dna.getGeneValues().clone();

		// mutate changes and returns the instance it is given, so a caller that needs the parent
		// unchanged has to pass a copy, as Evolve does with getSequence(0, n).
		assertSame(dna, EvolutionMethods.mutate(dna, 1.0, 1.0));
		assertFalse(Arrays.equals(before, dna.getGeneValues()));
		assertInBounds(dna);
		// The DNA records the rate and strength that were used for the mutation.
		assertEquals(1.0, dna.getUsedMutationRate(), 0);
		assertEquals(1.0, dna.getUsedMutationStrength(), 0);
	}

	@Test
	public void seededMutationRepeats() {
		// Both the gene seed (2) and the mutation seed (7) are fixed, so both results must match;
		// the next line checks that the mutation did change the genes.
		final DNA one = EvolutionMethods.mutate(randomDNA(30, 2), 0.5, 0.5, new Random(7));
		final DNA two = EvolutionMethods.mutate(randomDNA(30, 2), 0.5, 0.5, new Random(7));

		assertEquals(one, two);
		assertNotEquals(randomDNA(30, 2), one);
	}

	@Test
	public void percentageSplitsIntoRateTimesStrength() {
		for (int i = 0; i < 50; i++) {
			// Across 50 seeds, the single-value form chooses a rate between 0.25 and 1 and sets
			// strength = 0.25 / rate, so rate * strength is always 0.25.
			final DNA dna = EvolutionMethods.mutate(randomDNA(10, i), 0.25);
			assertEquals(0.25, dna.getUsedMutationRate() * dna.getUsedMutationStrength(), 1e-12);
			assertTrue(dna.getUsedMutationRate() >= 0.25 && dna.getUsedMutationRate() <= 1);
			assertInBounds(dna);
		}
		// a single gene raises the rate to 1 / 1
		final DNA single = EvolutionMethods.mutate(new DNA(1), 0.3);
		// The strength then carries the whole percentage: 0.3 / 1 = 0.3.
		assertEquals(1.0, single.getUsedMutationRate(), 0);
		assertEquals(0.3, single.getUsedMutationStrength(), 1e-12);
	}

	@Test
	public void mutationValuesOutsideZeroToOneThrow() {
		final DNA dna = new DNA(3);
		final Random rnd = new Random();

		// A percentage, rate or strength of 0 or above 1 is rejected, so each must lie in (0, 1].
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 0));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 1.1));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 0, 0.5));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 0.5, 1.5));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 1.1, 0.5, rnd));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.mutate(dna, 0.5, 0, rnd));
		// The rejected calls record nothing, so validation happens before any mutation value is
		// stored.
		assertEquals(0, dna.getUsedMutationRate(), 0);
	}

	@Test
	public void recombineConVecMovesAlongTheLineAndClamps() {
		final DNA one = new DNA(new double[] { 0, 0.5 }, -1, 1);
		final DNA two = new DNA(new double[] { 1, 0 }, -1, 1);

		// With factor f each child gene is one + f * (two - one): f = 0 returns the first parent,
		// f = 1 the second, and f = 0.5 gives 0 + 0.5 * 1 = 0.5 and 0.5 + 0.5 * (0 - 0.5) = 0.25.
		assertEquals(one, EvolutionMethods.recombineConVec(one, two, 0));
		assertEquals(two, EvolutionMethods.recombineConVec(one, two, 1));
		assertArrayEquals(new double[] { 0.5, 0.25 }, EvolutionMethods.recombineConVec(one, two, 0.5).getGeneValues(), 1e-12);
		// 0 + 1 * 2 = 2 is clamped to 1; 0.5 - 0.5 * 2 = -0.5 stays
		assertArrayEquals(new double[] { 1, -0.5 }, EvolutionMethods.recombineConVec(one, two, 2).getGeneValues(), 1e-12);
	}

	@Test
	public void recombineXORTakesEachGeneFromAParent() {
		final double[] low = new double[40];
		final double[] high = new double[40];
		Arrays.fill(low, -0.5);
		Arrays.fill(high, 0.5);
		// The parents are constant at -0.5 and 0.5, so every child gene shows which parent it came
		// from, and the two asserts below expect genes from both parents across the 40 picks.
		final DNA child = EvolutionMethods.recombineXOR(new DNA(low, -1, 1), new DNA(high, -1, 1));

		for (final double gene : child.getGeneValues())
			assertTrue(gene == -0.5 || gene == 0.5);
		assertFalse(Arrays.equals(low, child.getGeneValues()));
		assertFalse(Arrays.equals(high, child.getGeneValues()));
	}

	@Test
	public void recombineIntermediateLiesBetweenTheParents() {
		final double[] one = { -1, 0.2, 0.5 };
		final double[] two = { 1, 0.4, -0.5 };
		// Only the range is checked: each child gene must lie between the two parents' genes at
		// that index, with no exact value expected.
		final double[] child = EvolutionMethods.recombineIntermediate(new DNA(one, -1, 1), new DNA(two, -1, 1)).getGeneValues();

		for (int i = 0; i < child.length; i++)
			assertTrue(child[i] >= Math.min(one[i], two[i]) && child[i] <= Math.max(one[i], two[i]));
	}

	@Test
	public void partnersOfAnotherSizeOrBoundsDoNotCombine() {
		final DNA dna = new DNA(3);
		final DNA shorter = new DNA(2);
		final DNA otherBounds = new DNA(3, -2, 1);

		// Two DNAs combine only when they have the same gene count and the same min and max. A
		// null partner returns false here, while the recombine methods, testCombinability and
		// percentageDifference throw IllegalArgumentException for a partner that fails.
		assertTrue(EvolutionMethods.combinable(dna, new DNA(3)));
		assertFalse(EvolutionMethods.combinable(dna, shorter));
		assertFalse(EvolutionMethods.combinable(dna, otherBounds));
		assertFalse(EvolutionMethods.combinable(dna, new DNA(3, -1, 2)));
		assertFalse(EvolutionMethods.combinable(dna, null));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.testCombinability(dna, shorter));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.recombineConVec(dna, shorter, 0.5));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.recombineIntermediate(dna, otherBounds));
		assertThrows(IllegalArgumentException.class, () -> EvolutionMethods.recombineXOR(dna, otherBounds));
		assertThrows(IllegalArgumentException.class, () -> dna.percentageDifference(shorter));
	}

}

package pdf.ai.nnetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

import pdf.ai.dna.DNA;
import pdf.ai.dna.EvolutionMethods;

public class IOINeuralNetTest {

	private static double[] firstOutputs(final IOINeuralNet net) {
		net.setInputValues(0.5, -0.25, 1);
		net.calculateNet();
		return net.getOutputValues();
	}

	@Test
	public void netFromAnotherNetsDNAComputesTheSameAndAMutatedOneDiffers() {
		final IOINeuralNet parent = new IOINeuralNet(3, 4, 2);
		// input layers 3 x 4, free net 4 x 4, output layers 4 x 2
		assertEquals(12 + 16 + 8, parent.getNumberOfNeededGenes());
		assertEquals(36, parent.getDNA().getNumberOfGenes());

		final DNA dna = parent.getDNA();
		final double[] expected = firstOutputs(parent);
		assertArrayEquals(expected, firstOutputs(new IOINeuralNet(dna, 3, 4, 2)), 0);

		final IOINeuralNet mutant = new IOINeuralNet(dna, 3, 4, 2);
		mutant.compoundDNA(EvolutionMethods.mutate(dna.getSequence(0, 36), 1.0, 1.0));
		assertFalse(Arrays.equals(expected, firstOutputs(mutant)));
	}

	@Test
	public void inputNetFeedsTheFreeNetThatFeedsTheOutputNet() {
		// genes: input cells 0 and 1 to the middle cell, the free cell to itself, the middle cell to the output
		final IOINeuralNet net = new IOINeuralNet(new DNA(new double[] { 0.5, 0.25, 0.75, 0.5 }, -1, 1), 2, 1, 1);
		net.setInputValue(0, 2);
		net.setInputValue(1, 1);
		net.calculateNet();
		// the free cell's memory is still 0 when it pushes, so it hands 1.25 on unchanged
		assertEquals(0.625, net.getOutputValue(0), 1e-12);

		net.setInputValues(2, 1);
		net.calculateNet();
		// the free cell, now positive, adds 1 x 0.75 to the next 1.25
		assertEquals(1.0, net.getOutputValue(0), 1e-12);
	}

	@Test
	public void badSizesAndAShortDNAThrow() {
		final IOINeuralNet net = new IOINeuralNet(1, 1, 1);

		assertThrows(IllegalArgumentException.class, () -> new IOINeuralNet(1, 0, 1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> net.compoundDNA(new DNA(2)));
		assertThrows(IllegalArgumentException.class, () -> net.setInputValues(1, 2));
	}

}

package pdf.ai.nnetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import pdf.ai.dna.DNA;

public class NeuralFreeNetTest {

	@Test
	public void signalsMoveOneStepThroughTheFreeCells() {
		// cells 0 (input), 1 (free) and 2 (output); cell i links to cells 0, 1, 2 with genes 3i to 3i+2
		final NeuralFreeNet net = new NeuralFreeNet(
				new DNA(new double[] { 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9 }, -1, 1), 1, 1, 1);
		net.setInputValues(0.7);
		net.calculateNet();
		assertEquals("the input cell sends 1 x its weight to the output", 0.3, net.getOutputValue(0), 1e-12);

		net.calculateNet();
		// input cell 0.1 and free cell 0.2 in memory, output cell 0.3: 0.3 + 0.6 + 0.9 reach the output
		assertEquals(1.8, net.getOutputValue(0), 1e-12);
	}

	@Test
	public void everyCellIsInputAndOutputInTheSingleSizeNet() {
		final NeuralFreeNet net = new NeuralFreeNet(2);
		net.compoundDNA(new DNA(new double[] { 0.1, 0.2, 0.3, 0.4 }, -1, 1));
		net.setInputValues(0.5, -1);
		net.calculateNet();
		assertArrayEquals(new double[] { 0.5, -1 }, net.getOutputValues(), 0);

		net.calculateNet();
		// only cell 0 is positive and sends its weights 0.1 and 0.2
		assertArrayEquals(new double[] { 0.1, 0.2 }, net.getOutputValues(), 1e-12);
	}

	@Test
	public void badSizesIndicesAndDNAThrow() {
		final NeuralFreeNet net = new NeuralFreeNet(1, 1, 1);

		assertThrows(IllegalArgumentException.class, () -> new NeuralFreeNet(0));
		assertThrows(IllegalArgumentException.class, () -> new NeuralFreeNet(0, 1, 1));
		assertThrows(IllegalArgumentException.class, () -> new NeuralFreeNet(1, -1, 1));
		assertThrows(IllegalArgumentException.class, () -> new NeuralFreeNet(1, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> new NeuralFreeNet(new DNA(8), 1, 1, 1));
		assertThrows(IllegalArgumentException.class, () -> net.compoundDNA(new DNA(10)));
		assertThrows(IllegalArgumentException.class, () -> net.setInputValues(1, 2));
		assertThrows(IllegalArgumentException.class, () -> net.setInputValue(1, 1));
		assertThrows(IllegalArgumentException.class, () -> net.getOutputValue(1));
	}

}

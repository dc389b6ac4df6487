package pdf.ai.nnetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import pdf.ai.dna.DNA;

public class NeuralFreeNetTest {

	@Test
	public void signalsMoveOneStepThroughTheFreeCells() {
		// cells 0 (input), 1 (free), 2 and 3 (outputs 1 and 0); cell i links to cells 0 to 3 with genes 4i to 4i+3
		final NeuralFreeNet net = new NeuralFreeNet(new DNA(new double[] { 0.05, 0.1, 0.15, 0.2, 0.25, 0.3, 0.35,
				0.4, 0.45, 0.5, 0.55, 0.6, 0.65, 0.7, 0.75, 0.8 }, -1, 1), 1, 1, 2);
		net.setInputValues(0.7);
		net.calculateNet();
		assertArrayEquals("the input cell sends 1 x its weights to the outputs", new double[] { 0.2, 0.15 },
				net.getOutputValues(), 1e-12);

		// the input cell holds 0.05 from itself, so with -0.03 added it still sends; all four cells send:
		// cell 3 gets 0.2 + 0.4 + 0.6 + 0.8, cell 2 gets 0.15 + 0.35 + 0.55 + 0.75
		net.setInputValues(-0.03);
		net.calculateNet();
		assertArrayEquals(new double[] { 2.0, 1.8 }, net.getOutputValues(), 1e-12);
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

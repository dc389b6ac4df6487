/*
 * Tests for NeuralLayerNet in its FLOATING_POINT and THRESHOLD_SIMPLE modes: how weighted sums
 * pass from layer to layer, the order in which genes map to links, inputs being used up by each
 * calculation, and the checks on layer sizes, DNA length and indices.
 */
package pdf.ai.nnetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import pdf.ai.dna.DNA;

public class NeuralLayerNetTest {

	@Test
	public void floatingPointNetSumsWeightedInputs() {
		// With two inputs and one output, the output is 2 * 0.5 + 1 * (-0.25) = 0.75.
		final NeuralLayerNet net = new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT,
				new DNA(new double[] { 0.5, -0.25 }, -1, 1), 2, 1);
		net.setInputValues(2, 1);
		net.calculateNet();
		assertEquals(0.75, net.getOutputValue(0), 1e-12);

		// Only input 1 is set again, so the result is 4 * (-0.25) = -1; input 0's earlier value of
		// 2 was used up by the previous calculation.
		net.setInputValue(1, 4);
		net.calculateNet();
		assertEquals("only input 1 is set", -1, net.getOutputValue(0), 1e-12);
	}

	@Test
	public void floatingPointNetComputesLayerByLayerWithGenesInOrder() {
		// Genes are grouped by source cell: input 0 sends 0.1 to 0.4 to hidden cells 0 to 3, and
		// so on. So hidden 0 = 1 * 0.1 + 2 * (-0.1) + 1 * 0.5 = 0.4, and output 0 = 0.4 * 1 +
		// (-0.3) * 0.5 + 0.1 * (-1) = 0.15.
		final DNA dna = new DNA(new double[] {
				0.1, 0.2, 0.3, 0.4, -0.1, -0.2, -0.3, -0.4, 0.5, 0, 0, 0.5, // input cells to hidden cells
				1, 0, 0, 1, 0.5, 0.5, -1, 1 }, -1, 1); // hidden cells to output cells
		final NeuralLayerNet net = new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, dna, 3, 4, 2);
		// 3 * 4 input-to-hidden links plus 4 * 2 hidden-to-output links make 20 genes.
		assertEquals(20, net.getNumberOfNeededGenes());

		net.setInputValues(1, 2, 1);
		net.calculateNet();
		// hidden: 0.4, -0.2, -0.3, 0.1
		assertArrayEquals(new double[] { 0.15, -0.25 }, net.getOutputValues(), 1e-12);

		net.calculateNet();
		assertArrayEquals("pushed values are not sent twice", new double[] { 0, 0 }, net.getOutputValues(), 0);
	}

	@Test
	public void thresholdNetSendsOneTimesWeightForPositiveInputsOnly() {
		// In threshold mode only positive inputs send, and they send 1 * weight: 0.3 sends 0.5,
		// while 0 and -2 send nothing. Later, all three inputs are positive, so 0.5 - 0.25 + 0.75
		// = 1.0.
		final NeuralLayerNet net = new NeuralLayerNet(NeuralLayerNet.THRESHOLD_SIMPLE,
				new DNA(new double[] { 0.5, -0.25, 0.75 }, -1, 1), 3, 1);
		net.setInputValues(0.3, 0, -2);
		net.calculateNet();
		assertEquals(0.5, net.getOutputValue(0), 1e-12);

		net.setInputValues(2, 5, 0.1);
		net.calculateNet();
		assertEquals(1.0, net.getOutputValue(0), 1e-12);
	}

	@Test
	public void badShapesInputsAndDNAThrow() {
		final NeuralLayerNet net = new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, 3, 4, 2);
		final DNA dna = net.getDNA();

		// A net needs at least an input layer and an output layer, no empty layer, and exactly as
		// many genes as links (here 20). A rejected compoundDNA leaves the old DNA in place.
		assertThrows(IllegalArgumentException.class, () -> new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, 3));
		assertThrows(IllegalArgumentException.class, () -> new NeuralLayerNet(NeuralLayerNet.THRESHOLD_SIMPLE, 3, 0, 2));
		assertThrows(IllegalArgumentException.class, () -> new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, new DNA(19), 3, 4, 2));
		assertThrows(IllegalArgumentException.class, () -> net.compoundDNA(new DNA(21)));
		assertEquals(dna, net.getDNA());
		assertThrows(IllegalArgumentException.class, () -> net.setInputValues(1, 2));
		assertThrows(IllegalArgumentException.class, () -> net.setInputValue(3, 1));
		assertThrows(IllegalArgumentException.class, () -> net.getOutputValue(2));
	}

}

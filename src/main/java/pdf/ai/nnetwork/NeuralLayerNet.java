package pdf.ai.nnetwork;

import pdf.ai.dna.DNA;
import pdf.ai.dna.Evolutionizable;
import pdf.ai.nnetwork.cell.ForwardCell;
import pdf.ai.nnetwork.cell.ForwardSwitchCell;
import pdf.ai.nnetwork.cell.SimpleCell;

/**
 * represent a neural-netzwerk that has the following structure:
 * <code><pre>
 * 
 *              ->    |--+--|    ->   |--+--|   ->  |--+--|  ->    |--+--|  ....
 *              ->    |--+--|    ->   |--+--|   ->  |--+--|  ->    |--+--|  ....
 * (input-cells)->    |--+--|    ->   |--+--|   ->  |--+--|  ->    |--+--|  ....
 * </pre></code>
 * 
 * 
 */
public class NeuralLayerNet implements NNetWork, Evolutionizable{

	// ////////////////////////////////////////////////////////
	// components
	// ///////////////////////////////////////////////////////
	/** layer[0] is the input-layer - layer[layer.lehgth-1] is the output layer */
	protected ForwardCell[][] layer = null;
	/** defines the type of this net - used types are <b>switching</b> or <b>floating-point</b> */
	protected final Mode mode;
	/** the genotype of this NeuralLayerNet */
	protected DNA dna;

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// types and constannts
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	/**
	 * the type of the used cells at creating the network<br>
	 * {@value #THRESHOLD_SIMPLE}<br>
	 * {@value #FLOATING_POINT}<br>
	 */
	private static enum Mode {

		/**
		 * all used cells are ForwardSwitchCells<br>
		 * so the input of the network is a binary row (e.g. 0 0 1 0 1 ...) and also the output is a
		 * binary row.
		 * 
		 * @see ForwardSwitchCell
		 */
		THRESHOLD_SIMPLE,
		/**
		 * all used cells are ForwardCells<br>
		 * so the input and the output of the network is a row of floating-point values.
		 * 
		 * @see ForwardCell
		 */
		FLOATING_POINT,
	};
	/**
	 * a short-cut for {@link Mode#THRESHOLD_SIMPLE}
	 * 
	 * @see #THRESHOLD_SIMPLE
	 */
	public static final Mode THRESHOLD_SIMPLE = Mode.THRESHOLD_SIMPLE;
	/**
	 * a short-cut for {@link Mode#FLOATING_POINT}
	 * 
	 * @see #FLOATING_POINT
	 */
	public static final Mode FLOATING_POINT = Mode.FLOATING_POINT;

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// constructors
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	/**
	 * with this constructor it is possible to create a clone of another NeuralLayerNet<br>
	 * <br>
	 * 
	 * @param modus
	 *            - {@link #NeuralLayerNet(Mode, int...)}
	 * @param dna
	 * @param layerCellNumbers
	 *            - {@link #NeuralLayerNet(Mode, int...)}
	 */
	public NeuralLayerNet(Mode modus, DNA dna, int... layerCellNumbers) {

		// The delegated constructor already builds a random DNA. That DNA is then replaced by the
		// given one after a length check.
		this(modus, layerCellNumbers);
		compoundDNA(dna);
	}

	/**
	 * constructs a NeuralLayerNet with the given type and the number of cells of each layer
	 * 
	 * @param modus
	 *            - {@link #THRESHOLD_SIMPLE} or {@link #FLOATING_POINT}
	 * @param layerCellNumbers
	 *            - the number of layers (at least 2 layers = 1 input-layer and 1 output-layer) must
	 *            at least 2!
	 * @see #THRESHOLD_SIMPLE
	 * @see #FLOATING_POINT
	 */
	public NeuralLayerNet(Mode modus, int... layerCellNumbers) {

		// The mode is set first because createAndConnectCells switches on this.mode.
		this.mode = modus;
		// A null array or fewer than 2 layers is rejected, and so is any layer with fewer than 1
		// cell.
		if (layerCellNumbers == null || layerCellNumbers.length < 2)
			throw new IllegalArgumentException("a NeuralLayerNet needs at least 2 layers of cells.");
		final int numberOfLayers = layerCellNumbers.length;
		for (int i = 0; i < numberOfLayers; i++) {
			if (layerCellNumbers[i] < 1)
				throw new IllegalArgumentException(
						"The number of cells in a layer must be greater than 0! found: "
								+ layerCellNumbers[i] + " at index: " + i);
		}
		// Layers are built from the output layer backwards, because each cell is created with the
		// array of the next layer, which must already exist. The output layer cells get null.
		int lastIndex = numberOfLayers - 1;
		// A null mode throws NullPointerException at this switch.
		switch (this.mode) {
		case FLOATING_POINT:
			// create and connect all layers that sees the first cell of this net on the left side
			this.layer = new ForwardCell[numberOfLayers][];
			this.layer[lastIndex] = new ForwardCell[layerCellNumbers[lastIndex]];
			createAndConnectCells(this.layer[lastIndex], null);
			lastIndex--;
			while (lastIndex >= 0) {
				this.layer[lastIndex] = new ForwardCell[layerCellNumbers[lastIndex]];
				createAndConnectCells(this.layer[lastIndex], this.layer[lastIndex + 1]);
				lastIndex--;
			}
			break;
		case THRESHOLD_SIMPLE:
			// create and connect all layers that sees the first cell of this net on the left side
			this.layer = new ForwardSwitchCell[numberOfLayers][];
			this.layer[lastIndex] = new ForwardSwitchCell[layerCellNumbers[lastIndex]];
			createAndConnectCells(this.layer[lastIndex], null);
			lastIndex--;
			while (lastIndex >= 0) {
				this.layer[lastIndex] = new ForwardSwitchCell[layerCellNumbers[lastIndex]];
				createAndConnectCells(this.layer[lastIndex], this.layer[lastIndex + 1]);
				lastIndex--;
			}
			break;
		default:
			break;
		}
		this.dna = new DNA(getNumberOfNeededGenes());
		this.dna.setRandom();
		compoundDNA();
	}

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// public methods
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +

	public void calculateNet() {
		/* clear all input values of the output-level */
		for (int j = 0; j < this.layer[this.layer.length - 1].length; j++) {
			// The output layer is never pushed itself. Its inputs are set to 0.0 before the other
			// layers push into it.
			this.layer[this.layer.length - 1][j].setInput(0.0);
		}
		/* update values of each level (including memory-update til input-level) */
		for (int i = 0; i < this.layer.length - 1; i++) {
			for (int j = 0; j < this.layer[i].length; j++) {
				// Layers are pushed from input toward output, so each layer pushes after its
				// predecessor has pushed into it in this call.
				this.layer[i][j].push();
			}
		}
	}

	public void compoundDNA() {
		int pos = 0;
		// Each cell of layer i gets a run of layer[i+1].length genes. For layers 3, 4, 2 that is
		// 3*4 + 4*2 = 20 genes, and the output layer gets none.
		for (int i = 0; i < this.layer.length - 1; i++) {
			for (int j = 0; j < this.layer[i].length; j++) {
				this.layer[i][j].compoundDNA(this.dna.getSequence(pos, this.layer[i + 1].length));
				pos += this.layer[i + 1].length;
			}
		}
	}

	public void compoundDNA(DNA newDNASet) {
		// The check runs before dna is replaced, so a mismatch keeps the current genes.
		if (newDNASet.getNumberOfGenes() != getNumberOfNeededGenes())
			throw new IllegalArgumentException("length mismatch: number of genes ("
					+ newDNASet.getNumberOfGenes() + ") must match number of needed genes ("
					+ getNumberOfNeededGenes() + ")");
		this.dna = newDNASet;
		compoundDNA();
	}

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// private methods
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +

	/**
	 * creates all cells of the currentLayer-level and connect all cells of the currentLayer-level
	 * with all cells of the connectedLayer-level by setting their connectedCells[] to the right
	 * value.
	 * 
	 * @param currentLayer
	 *            - the set of all cells that are created and connected by this method
	 * @param connectedLayer
	 *            - the set of all cells that cells of the currentLayer have as memberCells in it's
	 *            connectedCells[]
	 */
	private void createAndConnectCells(ForwardCell[] currentLayer, ForwardCell[] connectedLayer) {
		switch (this.mode) {
		case FLOATING_POINT:
			for (int i = 0; i < currentLayer.length; i++) {
				currentLayer[i] = new ForwardCell(connectedLayer);
			}
			break;
		case THRESHOLD_SIMPLE:
			for (int i = 0; i < currentLayer.length; i++) {
				currentLayer[i] = new ForwardSwitchCell(connectedLayer);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @return - the DNA-Sequence of this NeuralLayerNet
	 */
	public DNA getDNA() {
		return this.dna;
	}

	/**
	 * 
	 * @return layer[0] - the input-layer
	 */
	protected SimpleCell[] getInputLayer() {
		// Returns the live input layer array, not a copy.
		return this.layer[0];
	}

	public int getNumberOfNeededGenes() {
		int sum = 0;
		// The output layer is skipped, matching compoundDNA, which hands it no genes.
		for (int i = 0; i < this.layer.length - 1; i++) {
			for (int j = 0; j < this.layer[i].length; j++) {
				sum += this.layer[i][j].getNumberOfNeededGenes();
			}
		}
		return sum;
	}

	/**
	 * 
	 * @return layer[layer.length-1] - the output-layer
	 */
	protected SimpleCell[] getOutputLayer() {
		return this.layer[this.layer.length - 1];
	}

	public double getOutputValue(int indexOfOutput) {
		if (indexOfOutput < 0 || indexOfOutput > getOutputLayer().length - 1)
			throw new IllegalArgumentException("the index of the input");
		return getOutputLayer()[indexOfOutput].getMemory();
	}

	public double[] getOutputValues() {
		// A new array is filled with each output cell's memory, so changing it does not touch the
		// cells.
		double[] result = new double[this.layer[this.layer.length - 1].length];
		for (int i = 0; i < result.length; i++) {
			result[i] = this.layer[this.layer.length - 1][i].getMemory();
		}
		return result;

	}

	public void setInputValue(int indexOfInput, double valueOfInput) {
		// Valid indices run from 0 to the input layer length - 1.
		if (indexOfInput < 0 || indexOfInput > getInputLayer().length - 1)
			throw new IllegalArgumentException("the index of the input");
		getInputLayer()[indexOfInput].setInput(valueOfInput);
	}

	public void setInputValues(double... newInput) {
		// Exactly one value per input cell is required.
		if (newInput.length != getInputLayer().length)
			throw new IllegalArgumentException(
					"length mismatch: number of input-values (input: " + newInput.length
							+ ") must match number of input-cells ( " + getInputLayer().length
							+ " )");
		for (int i = 0; i < newInput.length; i++) {
			getInputLayer()[i].setInput(newInput[i]);
		}
	}

}

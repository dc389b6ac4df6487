/*
 * Builds a network of SwitchCells in which every cell is connected to every cell of the array,
 * itself included, and drives it from one gene sequence. The constructors create and wire the
 * cells, then size a DNA from the summed gene needs of the cells and give each cell its slice
 * through compoundDNA. Callers feed values into the input cells, run calculateNet, then read the
 * output cells' memory. inputCells and outputCells are views onto entries of network, so all three
 * share the same cell objects.
 */
package pdf.ai.nnetwork;

import pdf.ai.dna.DNA;
import pdf.ai.dna.Evolutionizable;
import pdf.ai.nnetwork.cell.SwitchCell;

/**
 * represent a neural-netzwerk in that any cell can connected with any other cells (also itself)<br>
 * 
 */
public class NeuralFreeNet implements NNetWork, Evolutionizable{

	// ////////////////////////////////////////////////////////
	// members
	// ///////////////////////////////////////////////////////
	/** all cells of this network */
	protected SwitchCell[] network;
	/**
	 * The first numberOfInput cells of network, in the same order.
	 */
	protected SwitchCell[] inputCells;
	/**
	 * The last numberOfOutput cells of network in reverse order, so outputCells[0] is the final
	 * cell; with the single-size constructor both arrays are network itself.
	 */
	protected SwitchCell[] outputCells;
	/** the genotype of this NeuralFreeNet */
	protected DNA dna;

	// ////////////////////////////////////////////////////////
	// constructors
	// ///////////////////////////////////////////////////////
	/**
	 * with this constructor it is possible to create a clone of another NeuralFreeNet<br>
	 * 
	 * @param newDNA
	 * @param numberOfInput
	 * @param numberOfFreeCells
	 * @param numberOfOutput
	 */
	public NeuralFreeNet(DNA newDNA, int numberOfInput, int numberOfFreeCells, int numberOfOutput) {

		this.constructNetwork(numberOfInput, numberOfFreeCells, numberOfOutput);
		compoundDNA(newDNA);
	}

	/**
	 * @param numberOfCells
	 *            - the total number of cells in this FreeNetwork (>=1)
	 */
	public NeuralFreeNet(int numberOfCells) {

		if (numberOfCells < 1)
			throw new IllegalArgumentException();
		this.network = new SwitchCell[numberOfCells];
		// Every cell is both input and output here, so calculateNet skips its first loop, since
		// network.length minus outputCells.length is zero.
		this.inputCells = this.network;
		this.outputCells = this.network;
		for (int i = 0; i < this.network.length; i++) {
			this.network[i] = new SwitchCell();
		}
		// Wiring starts only after every cell exists, so no cell is handed an array with null
		// slots.
		for (int i = 0; i < this.network.length; i++) {
			this.network[i].connectCells(this.network);
		}
		this.dna = new DNA(getNumberOfNeededGenes());
		this.dna.setRandom();
		compoundDNA();
	}

	public NeuralFreeNet(int numberOfInput, int numberOfFreeCells, int numberOfOutput) {

		this.constructNetwork(numberOfInput, numberOfFreeCells, numberOfOutput);
		this.dna = new DNA(getNumberOfNeededGenes());
		this.dna.setRandom();
		compoundDNA();
	}

	// ////////////////////////////////////////////////////////
	// public methods
	// ///////////////////////////////////////////////////////

	public void calculateNet() {
		/*
		 * push values all to the memory of the cells excluding the output-cells
		 */
		for (int i = 0; i < this.network.length - this.outputCells.length; i++) {
			// The order matters: non-output cells transfer input to memory before any cell pushes,
			// and output cells transfer only after every push.
			this.network[i].transferInputToMemory();
		}
		/* push values to de connected cells of each cell */
		for (int i = 0; i < this.network.length; i++) {
			this.network[i].push();
		}
		/* transfer input to memory of the output-cells */
		for (int i = 0; i < this.outputCells.length; i++) {
			this.outputCells[i].transferInputToMemory();
		}
	}

	public void compoundDNA() {
		int pos = 0;
		for (int i = 0; i < this.network.length; i++) {
			// Genes are dealt out in array order; for example, three cells needing 4 genes each
			// get the slices starting at 0, 4 and 8, using all 12.
			this.network[i].compoundDNA(this.dna.getSequence(pos, this.network[i]
					.getNumberOfNeededGenes()));
			pos += this.network[i].getNumberOfNeededGenes();
		}
	}

	public void compoundDNA(DNA newDNA) {
		// Checked before the assignment, so a mismatched DNA leaves the current genotype in place.
		if (newDNA.getNumberOfGenes() != getNumberOfNeededGenes())
			throw new IllegalArgumentException("length mismatch: number of genes ("
					+ newDNA.getNumberOfGenes() + ") must match number of needed genes ("
					+ getNumberOfNeededGenes() + ")");
		this.dna = newDNA;
		compoundDNA();
	}

	// ////////////////////////////////////////////////////////
	// private methods
	// ///////////////////////////////////////////////////////

	/**
	 * constructs the free-neural-net
	 * 
	 * @param numberOfInput
	 * @param numberOfFreeCells
	 * @param numberOfOutput
	 */
	private void constructNetwork(int numberOfInput, int numberOfFreeCells, int numberOfOutput) {
		// Free cells may be zero; for example, 2 inputs, 0 free and 1 output give 3 cells, with
		// inputs at indices 0 and 1 and the output at index 2.
		if (numberOfInput < 1 || numberOfFreeCells < 0 || numberOfOutput < 1)
			throw new IllegalArgumentException(
					"there must be more than 0 input- and outputcells and no negativ number of cells in general!");
		this.inputCells = new SwitchCell[numberOfInput];
		this.outputCells = new SwitchCell[numberOfOutput];
		this.network = new SwitchCell[numberOfInput + numberOfFreeCells + numberOfOutput];
		for (int i = 0; i < this.network.length; i++) {
			this.network[i] = new SwitchCell();
		}
		for (int i = 0; i < this.network.length; i++) {
			this.network[i].connectCells(this.network);
		}
		for (int i = 0; i < numberOfInput; i++) {
			this.inputCells[i] = this.network[i];
		}
		for (int i = 0; i < numberOfOutput; i++) {
			this.outputCells[i] = this.network[this.network.length - 1 - i];
		}
	}

	/**
	 * 
	 * @return - the DNA-Sequence of this NeuralFreeNet
	 */
	public DNA getDNA() {
		return this.dna;
	}

	public int getNumberOfNeededGenes() {
		int number = 0;
		for (int i = 0; i < this.network.length; i++) {
			number += this.network[i].getNumberOfNeededGenes();
		}
		return number;
	}

	public double getOutputValue(int indexOfOutput) {
		if (indexOfOutput < 0 || indexOfOutput > this.outputCells.length - 1)
			throw new IllegalArgumentException("the index of the input");
		// Reads memory, which output cells receive only in the last step of calculateNet.
		return this.outputCells[indexOfOutput].getMemory();
	}

	public double[] getOutputValues() {
		double[] results = new double[this.outputCells.length];
		for (int i = 0; i < results.length; i++) {
			results[i] = this.outputCells[i].getMemory();
		}
		return results;
	}

	public void setInputValue(int indexOfInput, double valueOfInput) {
		if (indexOfInput < 0 || indexOfInput > this.inputCells.length - 1)
			throw new IllegalArgumentException("the index of the input");
		// Goes through addInput; the value reaches memory only through transferInputToMemory in
		// calculateNet.
		this.inputCells[indexOfInput].addInput(valueOfInput);
	}

	public void setInputValues(double... newInputs) {
		// All inputs must be given at once; a wrong count throws before any cell is touched.
		if (newInputs.length != this.inputCells.length)
			throw new IllegalArgumentException(
					"length mismatch: number of input-values (input: " + newInputs.length
					+ ") must match number of input-cells ( " + this.inputCells.length + " )");
		for (int i = 0; i < this.inputCells.length; i++) {
			this.inputCells[i].addInput(newInputs[i]);
		}
	}

}

package pdf.ai.nnetwork;

import pdf.ai.dna.DNA;
import pdf.ai.dna.Evolutionizable;

/**
 * represent a neural-netzwerk that has the following structure:
 * <code><pre>
 * 
 *          Inputs         intermediate            Outputs
 *              \   (layers)    /                  /
 *               \      |       /                  /
 *                \     |      /                  /
 *                 \    |     /                  /
 *           Neural-Layer-Network -> Neural-Free-Network (ALL-To-ALL) -> Neural-Layer-Network
 * 
 * </pre></code>
 * 
 */
public class IOINeuralNet implements NNetWork, Evolutionizable {

	// ////////////////////////////////////////////////////////
	// members
	// ///////////////////////////////////////////////////////
	/** the network that is connected with the input values of this IOINeuralNet */
	protected NeuralLayerNet inputNet;
	/** the intermediate neural net */
	protected NeuralFreeNet interNet;
	/**
	 * the network that is connected with the output values of this IOINeuralNet
	 */
	protected NeuralLayerNet outputNet;
	/** the genotype of this IOINeuralNet */
	protected DNA dna;

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// constructors
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	/**
	 * with this constructor it is possible to create a clone of another
	 * IOINeuralNet<br>
	 * 
	 * @param newDNA
	 * @param numberOfInputCells
	 * @param numberOfInterCells
	 * @param numberOfOutputCells
	 */
	public IOINeuralNet(DNA newDNA, int numberOfInputCells,
			int numberOfInterCells, int numberOfOutputCells) {

		// The sub-nets must exist before the DNA is applied, because compoundDNA splits the genes
		// by each sub-net's own gene count.
		constructNetwork(numberOfInputCells, numberOfInterCells,
				numberOfOutputCells);
		compoundDNA(newDNA);
	}


	public IOINeuralNet(int numberOfInputCells, int numberOfInterCells,
			int numberOfOutputCells) {

		constructNetwork(numberOfInputCells, numberOfInterCells,
				numberOfOutputCells);
		// The gene count is only known once constructNetwork has built the three sub-nets, so this
		// step cannot come first.
		this.dna = new DNA(getNumberOfNeededGenes());
		this.dna.setRandom();
		compoundDNA();
	}

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// public methods
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	@Override
	public void calculateNet() {
		// Order matters: each stage reads the outputs the stage before it has just computed in
		// this call.
		this.inputNet.calculateNet();
		this.interNet.setInputValues(this.inputNet.getOutputValues());
		this.interNet.calculateNet();
		this.outputNet.setInputValues(this.interNet.getOutputValues());
		this.outputNet.calculateNet();
	}

	public void compoundDNA() {
		int fromIndex = 0;
		// The genes are laid out as one run per sub-net in the order input, inter, output. For
		// example, with 20, 12 and 8 needed genes, the runs start at 0, 20 and 32.
		this.inputNet.compoundDNA(this.dna.getSequence(fromIndex, this.inputNet
				.getNumberOfNeededGenes()));
		fromIndex = this.inputNet.getNumberOfNeededGenes();
		this.interNet.compoundDNA(this.dna.getSequence(fromIndex, this.interNet
				.getNumberOfNeededGenes()));
		fromIndex += this.interNet.getNumberOfNeededGenes();
		this.outputNet.compoundDNA(this.dna.getSequence(fromIndex,
				this.outputNet.getNumberOfNeededGenes()));
	}

	public void compoundDNA(DNA newDNA) {
		// The DNA is stored before its runs are handed out. Each sub-net then checks that its run
		// has the gene count it needs.
		this.dna = newDNA;
		compoundDNA();

	}

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// private method
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	/**
	 * 
	 * constructs the NeuralNetWorks according to the given paranmeters
	 * 
	 * @param input
	 * @param inter
	 * @param output
	 */
	private void constructNetwork(int input, int inter, int output) {
		// Every stage needs at least one cell. inter is both the width of inputNet's last layer
		// and the width of outputNet's first layer, so the widths line up as input -> inter ->
		// inter -> output.
		if (input < 1 || inter < 1 || output < 1)
			throw new IllegalArgumentException();
		this.inputNet = new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, input, inter);
		this.interNet = new NeuralFreeNet(inter);
		this.outputNet = new NeuralLayerNet(NeuralLayerNet.FLOATING_POINT, inter, output);
	}

	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	// getter/setter
	// + + + + + + + + + + + + + + + + + + + + + + + + + + +
	public DNA getDNA() {
		return this.dna;
	}

	public int getNumberOfNeededGenes() {
		return this.inputNet.getNumberOfNeededGenes()
				+ this.interNet.getNumberOfNeededGenes()
				+ this.outputNet.getNumberOfNeededGenes();
	}

	public double getOutputValue(int indexOfOutput) {
		return this.outputNet.getOutputValue(indexOfOutput);
	}

	public double[] getOutputValues() {
		return this.outputNet.getOutputValues();

	}

	public void setInputValue(int indexOfInput, double valueOfInput) {
		this.inputNet.setInputValue(indexOfInput, valueOfInput);

	}

	public void setInputValues(double... newInputs) {
		this.inputNet.setInputValues(newInputs);

	}

}

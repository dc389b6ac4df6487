package pdf.ai.nnetwork;

// ////////////////////////////////////////////////////////////////////////////
public interface NNetWork {

	/**
	 * One pass through the net: set the inputs before calling it and read the outputs afterwards.
	 * IOINeuralNet follows this order for each of its stages.
	 */
	public void calculateNet();

	/**
	 * @param indexOfOutput
	 *            - the index of the requested output-value
	 * @return - the actual value of the normal output-value
	 */
	public double getOutputValue(int indexOfOutput);

	/**
	 * @return - an array that contains all results of the output-cells (normal
	 *         output-value 1 is saved in the array at index 1)
	 * @see #getOutputValue(int)
	 */
	public double[] getOutputValues();

	/**
	 * Adds an value for an specific input of this neural net.<br>
	 * 
	 * @param indexOfInput
	 *            - the index of the input-cell that gets the new value
	 * @param valueOfInput
	 *            - the input that is added to this cell
	 */
	public void setInputValue(int indexOfInput, double valueOfInput);

	/**
	 * Adds values for all inputs of this neural net.<br>
	 * 
	 * @param newInputs
	 *            - the input that is added to this cell
	 * @see #setInputValue(int, double)
	 */
	public void setInputValues(double... newInputs);

}

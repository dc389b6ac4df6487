/*
 * Accumulates every value it receives straight into memory. On push, it sends that sum, weighted
 * per link, to its targets and then clears it. The input field and SimpleCell's input-to-memory
 * transfer are bypassed because addInput and setInput both write memory.
 */
package pdf.ai.nnetwork.cell;

/**
 * A ForwardCell forwards the input it has gotten from other cells (or through
 * putting as data into the network), to the cells it points to, if asked to do
 * so, and not to itself (same input to itself could be implemented be creating
 * loops, which is not a good idea).
 * <p>
 * In this way, in each step the value is only forwarded to adjacent cells. If
 * loops were allowed, the information would get propagated through the network
 * in each simulation step instead.
 *
 * @see pdf.ai.nnetwork.cell.SimpleCell
 *
 *
 */
public class ForwardCell extends SimpleCell {

	/**
	 * Constructs a new ForwardCell with given connected cells.
	 *
	 * @param connectedCells
	 *            a list of SimpleCells to which this cell should point to.
	 */
	public ForwardCell(final SimpleCell... connectedCells) {
		super(connectedCells);
	}

	/**
	 * Adds the given double value to the inner {@link #memory} variable. It
	 * therefore doesn't change the {@link #input} field.
	 */
	@Override
	public void addInput(final double addedValue) {
		// Senders add straight into memory. So if this cell pushes after its sender in the same
		// round, it forwards that value in the same round.
		memory += addedValue;
	}

	/**
	 * @deprecated Don't use this method!
	 */
	@Override
	@Deprecated
	public double getInput() {
		return super.getInput();
	}

	/**
	 * {@inheritDoc} This is done by sending the inner {@link #memory} value to
	 * all connected cells. The memory is then set to zero.
	 */
	@Override
	public void push() {
		push(memory);
		// Clearing after sending means each received value is forwarded once and not carried into
		// the next push.
		memory = 0;
	}

	/**
	 * Keep in mind, that it only sets the value of the inner {@link #memory}
	 * field.
	 */
	@Override
	public void setInput(final double newValue) {
		memory = newValue;
	}

	/**
	 * @deprecated Don't use this method!
	 */
	@Override
	@Deprecated
	public void transferInputToMemory() {
		// Input is never written by this class's addInput or setInput, so calling this would
		// overwrite the accumulated memory with zero.
		super.transferInputToMemory();
	}

}

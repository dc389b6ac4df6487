/*
 * Sends a fixed signal of one, weighted per link, whenever its memory is positive, and nothing
 * otherwise.
 */
package pdf.ai.nnetwork.cell;

/**
 *
 *  A SwitchCell behaves like a SimpleCell so, that it could get connected to some other cells,
 *  but its only "sends" one that is the value one (as boolean: "true"). That has as
 *  implication, that its mostly used directly after the input network layer.
 *
 *  It is basicly an "AND" operator.
 *
 */
public class SwitchCell extends SimpleCell {

	/**
	 * Basic constructor setting all connected cells to the value of zero.
	 *
	 * @param connectedCells
	 *            cells to which this cell should point to.
	 */
	public SwitchCell(final SimpleCell... connectedCells) {
		super(connectedCells);
	}

	/**
	 * This methods overrides {@link SimpleCell#push()} in the way, that its only
	 * sends the value one to the connected cells, if the inner {@link #memory}
	 * variable has value above zero. Otherwise it won't send any data.
	 */
	@Override
	public void push() {
		// Unlike ForwardSwitchCell, memory is not cleared here, so the same signal goes out on
		// every push until transferInputToMemory replaces it. Memory -2 sends nothing; 0.001 sends
		// each link's weight.
		if (getMemory() > 0) {
			// sending one (i.e. "true") to the cells it points toward to
			super.push(1);
		}
	}

}

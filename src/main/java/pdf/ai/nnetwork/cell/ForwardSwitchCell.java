/*
 * Forwards like ForwardCell, but turns any positive accumulated memory into a fixed signal of one
 * per push.
 */
package pdf.ai.nnetwork.cell;

/**
 * This ForwardSwitchCell behavies like a {@link pdf.ai.nnetwork.cell.ForwardCell}, but it only
 * forwards the memory information as the value one (1).
 * <p>
 * It is basicly an "AND" operator.
 *
 *
 */
public class ForwardSwitchCell extends ForwardCell {

	/**
	 * Constructs a new ForwardSwitchCell with given connected cells.
	 *
	 * @param connectedCells
	 *            a list of SimpleCells to which this cell should point to.
	 */
	public ForwardSwitchCell(final SimpleCell... connectedCells) {
		super(connectedCells);
	}

	/**
	 * Only sends the value of one to the connected cells, if the inner
	 * {@link #memory} variable has value above zero. Otherwise it won't send any
	 * data.
	 */
	@Override
	public void push() {
		if (getMemory() > 0) {
			// sending one (i.e. "true") to the cells it points toward to
			super.push(1);
		}
		// Memory is cleared even when nothing was sent, so zero or negative sums are dropped.
		// Memory 0.3 with a link weight of 0.5 gives that target 0.5.
		memory = 0;
	}

}

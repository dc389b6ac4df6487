/*
 * Holds a weighted fan-out to other cells and moves values through it in two stages. Values pushed
 * in by other cells collect in input, transferInputToMemory moves them into memory, and push sends
 * memory times each link weight to the targets. Link weights start at zero and are set from the
 * DNA by compoundDNA, one gene per link in link order, so the DNA must be sized to the link count.
 * Subclasses change where received values land or what gets sent.
 */
package pdf.ai.nnetwork.cell;

import java.util.Arrays;

import pdf.ai.dna.DNA;
import pdf.ai.dna.Evolutionizable;
import pdf.util.Pair;

/**
 *
 *  A SimpleCell is a concept of a cell, which could be connected and disconnected to other
 *  SimpleCells through its methods.
 *
 *  It has an inner memory value, which is used by the cell to store its state.
 *
 */
public class SimpleCell implements Evolutionizable {

	/**
	 * A field for incoming inputs from other cells.
	 */
	protected double input = 0;

	/**
	 * An array of pointers to other SimpleCells. The Pair<SimpleCell, Double> stands
	 * for both, the cell and the multiplication value, which could be set by the
	 * network/dna.
	 */
	protected Pair<SimpleCell, Double>[] link = null;

	protected double memory = 0;

	protected double bias = 0;

	protected DNA dna = null;

	/**
	 * Set only by the int constructor; the varargs constructor leaves it at 0.
	 */
	protected int index = 0;

	/**
	 * Constructs a new SimpleCell and links all given cells to it.
	 *
	 * @param connectedCells
	 *            basic list of SimpleCells to which this SimpleCell points to.
	 */
	public SimpleCell(final SimpleCell... connectedCells) {
		// create new linkarray and add all these links
		connectCells(connectedCells);
		// Created after the links so its gene count equals the link count. A null array leaves
		// link null and asks for zero genes.
		dna = new DNA(getNumberOfNeededGenes());
	}

	/**
	 * Sets only the index, leaving link and dna null, so getNumberOfNeededGenes returns 0 until
	 * connectCells and compoundDNA(DNA) are called.
	 */
	public SimpleCell(final int theIndex) {
		index = theIndex;
	}

	/**
	 * @return returns the index of the Simple cell.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Just adds a new value to the {@link #input} field.
	 *
	 * @param addedValue
	 *            the new value.
	 */
	public void addInput(final double addedValue) {
		input += addedValue;
	}

	/**
	 * This method puts the information handled by the inner DNA inside this class
	 * so it could process it.
	 */
	@Override
	public void compoundDNA() {
		if (dna.getNumberOfGenes() != getNumberOfNeededGenes()) {
			throw new IllegalArgumentException("length mismatch: number of linkvalues (" + dna.getNumberOfGenes()
					+ ") has to match number of links (" + getNumberOfNeededGenes() + ")!");
		} else {
			final double[] values = dna.getGeneValues();
			// Gene i becomes the weight of link i, so reordering links changes which gene drives
			// which connection.
			for (int i = 0; i < link.length; i++) {
				link[i].setY(values[i]);
			}
		}
	}

	@Override
	public void compoundDNA(final DNA newDNASet) {
		dna = newDNASet;
		// The DNA is replaced before it is applied, so a DNA of the wrong size still replaces the
		// old one and then throws.
		compoundDNA();
	}

	/**
	 * Reconnects all cells in the parameter list and sets all new multiplication
	 * values to zero.
	 *
	 * @param connectedCells
	 *            the list of cells to which this cell should point to.
	 */
	@SuppressWarnings("unchecked")
	public void connectCells(final SimpleCell... connectedCells) {
		if (connectedCells != null) {
			// A fresh array replaces all earlier links and their weights. dna is not resized, so
			// if the count changes, compoundDNA throws until a matching DNA is supplied.
			link = new Pair[connectedCells.length];
			for (int i = 0; i < connectedCells.length; i++) {
				link[i] = new Pair<SimpleCell, Double>();
				link[i].set(connectedCells[i], 0.0);
			}
		}
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final SimpleCell other = (SimpleCell) obj;
		// Only input, memory and links are compared; bias, dna and index are ignored, matching the
		// fields hashCode mixes.
		if (Double.doubleToLongBits(input) != Double.doubleToLongBits(other.input)) {
			return false;
		}
		if (!Arrays.equals(link, other.link)) {
			return false;
		}
		if (Double.doubleToLongBits(memory) != Double.doubleToLongBits(other.memory)) {
			return false;
		}
		return true;
	}

	/**
	 * @return gets the DNA of this cell.
	 */
	@Override
	public DNA getDNA() {
		return dna;
	}

	/**
	 * @return gets the current value of the input field.
	 */
	public double getInput() {
		return input;
	}

	/**
	 * @return gets the current value of the memory Field.
	 */
	public double getMemory() {
		return memory;
	}

	/**
	 * @return the number of nedded genes (in fact its the length of the link
	 *         array).
	 */
	@Override
	public int getNumberOfNeededGenes() {
		if (link != null) {
			return link.length;
		} else {
			return 0;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		// Input and memory change during simulation, so a cell's hash changes with them.
		temp = Double.doubleToLongBits(input);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + Arrays.hashCode(link);
		temp = Double.doubleToLongBits(memory);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * This method calls internally {@link #push(double)} with the inner
	 * {@link #memory} field.
	 *
	 * @see #push(double)
	 */
	public void push() {
		push(memory);
	}

	/**
	 * This method makes the field set to the method's parameter pushed to all its
	 * connected cells. How much of parameter one is pushed there is defined by the
	 * the DNA, for each link is one gene responsible.
	 *
	 * @param value
	 *            how much of one value should be pushed to othen cells?
	 */
	protected void push(final double value) {
		// A zero value sends nothing at all, leaving targets untouched.
		if (value != 0) {
			for (int i = 0; i < link.length; i++) {
				// The target's own addInput decides where the value lands: input for a SimpleCell,
				// memory for a ForwardCell.
				link[i].getX().addInput(value * link[i].getY());
			}
		}
	}

	/**
	 * Sets the value of the {@link #input} field with the parameter.
	 *
	 * @param newValue
	 */
	public void setInput(final double newValue) {
		input = newValue;
	}

	/**
	 * Tansfers the value. of the {@link #input} field into the {@link #memory}
	 * field.
	 */
	public void transferInputToMemory() {
		// Input is cleared so the next round starts collecting from zero.
		memory = input;
		input = 0;
	}

	public Pair<SimpleCell, Double>[] getLinks() {
		return link;
	}

}

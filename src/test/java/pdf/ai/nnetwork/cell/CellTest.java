/*
 * Tests for SimpleCell and its subclasses ForwardCell, SwitchCell and ForwardSwitchCell. Each cell
 * keeps an input and a memory, takes its link weights from DNA in link order, and on push adds
 * weighted values to the inputs of its targets. For SimpleCell the order setInput, then
 * transferInputToMemory, then push is what makes a signal move.
 */
package pdf.ai.nnetwork.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import pdf.ai.dna.DNA;

public class CellTest {

	/**
	 * Sets the cell's link weights from the given values, in link order, and returns the same cell
	 * as its own subtype.
	 */
	private static <C extends SimpleCell> C weighted(final C cell, final double... weights) {
		cell.compoundDNA(new DNA(weights, -1, 1));
		return cell;
	}

	@Test
	public void simpleCellPushesMemoryTimesLinkWeights() {
		final SimpleCell first = new SimpleCell();
		final SimpleCell second = new SimpleCell();
		final SimpleCell cell = weighted(new SimpleCell(first, second), 0.5, -0.25);

		cell.setInput(2);
		// Nothing is sent yet, because push reads memory and the input has not been moved there.
		cell.push();
		assertEquals("memory is still empty", 0, first.getInput(), 0);

		// The transfer moves 2 into memory and resets the input to 0. The push then adds 2 * 0.5 =
		// 1 and 2 * (-0.25) = -0.5 to the targets' inputs, not to their memory.
		cell.transferInputToMemory();
		assertEquals(0, cell.getInput(), 0);
		cell.push();
		assertEquals(1.0, first.getInput(), 1e-12);
		assertEquals(-0.5, second.getInput(), 1e-12);
		assertEquals(0, first.getMemory(), 0);

		first.transferInputToMemory();
		assertEquals(1.0, first.getMemory(), 1e-12);
		// The cell has two links, so a DNA with three genes is rejected.
		assertThrows(IllegalArgumentException.class, () -> cell.compoundDNA(new DNA(3)));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void forwardCellCollectsIntoMemoryAndClearsItOnPush() {
		final SimpleCell target = new SimpleCell();
		final ForwardCell cell = weighted(new ForwardCell(target), 0.5);

		// In ForwardCell, addInput adds straight into memory (0.5 + 0.25) and leaves the input at
		// 0.
		cell.addInput(0.5);
		cell.addInput(0.25);
		assertEquals(0.75, cell.getMemory(), 0);
		assertEquals(0, cell.getInput(), 0);

		// The first push sends 0.75 * 0.5 = 0.375 and clears the memory, so the second push adds
		// nothing.
		cell.push();
		cell.push();
		assertEquals(0.375, target.getInput(), 1e-12);
		assertEquals(0, cell.getMemory(), 0);
	}

	@Test
	public void switchCellKeepsItsMemoryAndSendsOneWhenPositive() {
		final SimpleCell target = new SimpleCell();
		final SwitchCell cell = weighted(new SwitchCell(target), 0.5);

		// A SwitchCell with positive memory sends 1 * weight on each push and keeps its memory, so
		// two pushes give 0.5 + 0.5. Once memory is negative, a push sends nothing.
		cell.setInput(0.001);
		cell.transferInputToMemory();
		cell.push();
		cell.push();
		assertEquals(1.0, target.getInput(), 1e-12);

		cell.setInput(-2);
		cell.transferInputToMemory();
		cell.push();
		assertEquals(1.0, target.getInput(), 1e-12);
	}

	@Test
	public void forwardSwitchCellClearsItsMemory() {
		final SimpleCell target = new SimpleCell();
		final ForwardSwitchCell cell = weighted(new ForwardSwitchCell(target), 0.5);

		// ForwardSwitchCell sends without transferInputToMemory: a positive input sends 1 * 0.5
		// once, the second push adds nothing, and a negative input sends nothing and leaves memory
		// at 0.
		cell.setInput(0.3);
		cell.push();
		cell.push();
		assertEquals(0.5, target.getInput(), 1e-12);

		cell.setInput(-1);
		cell.push();
		assertEquals(0, cell.getMemory(), 0);
		assertEquals(0.5, target.getInput(), 1e-12);
	}

	@Test
	public void cellsEqualOnlyWithTheSameInputMemoryAndLinks() {
		// Equality covers input, memory, link targets and weights, so changing any one of them, as
		// below, makes the cells unequal.
		final SimpleCell target = new SimpleCell();
		final SimpleCell one = weighted(new SimpleCell(target), 0.5);
		final SimpleCell two = weighted(new SimpleCell(target), 0.5);

		assertEquals(one, two);
		assertEquals(one.hashCode(), two.hashCode());
		assertNotEquals("weight differs", one, weighted(new SimpleCell(target), 0.25));
		assertNotEquals("target differs", one, weighted(new SimpleCell(new SimpleCell(5)), 0.5));
		two.setInput(1);
		assertNotEquals("input differs", one, two);
		two.transferInputToMemory();
		assertNotEquals("memory differs", one, two);
	}

}

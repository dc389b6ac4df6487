/*
 * Declares methods for objects that expose a DNA, report how many genes they need, and take a DNA
 * through compoundDNA.
 */
package pdf.ai.dna;

/**
 * interface to mark an object as changeable by different evolutionmethods
 * 
 */
public interface Evolutionizable {

	public void compoundDNA();


	public void compoundDNA(final DNA dna);


	public DNA getDNA();


	public int getNumberOfNeededGenes();

}

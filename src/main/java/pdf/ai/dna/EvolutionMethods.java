/*
 * Static operators for evolving DNA: mutation changes a DNA's own gene array in place, and
 * recombination builds a new child from two parents. Every two-parent operation first calls
 * testCombinability, which requires equal gene counts and identical bounds so that genes can be
 * paired by index. Mutation reads the live array from getGeneValues, clamps each changed gene to
 * the DNA's bounds, then records the rate and strength on the DNA. Children take dnaOne's bounds,
 * and the DNA constructor clamps their genes.
 */
package pdf.ai.dna;

import java.util.Random;

import pdf.util.UtilMethods;

public final class EvolutionMethods {
	
	/**
	 * <p>provides whether two DNAs are exactly of the same type</p>
	 * <p><b>interpreted as same type:</b></p>
	 * <ul>
	 * <li>equal number of genes</li>
	 * <li>min-values are equal</li>
	 * <li>max-values are equal</li>
	 * </ul> 
	 * @param dna1 first partner to check
	 * @param dna2 second partner to check
	 * @return whether they are recombinable
	 */
	public static boolean combinable(final DNA dna1, final DNA dna2){
		if(dna1 == null || dna2 == null)
			return false;
		
		if(dna1.getGeneValues().length != dna2.getGeneValues().length)
			return false;
		
		if(dna1.getMinValue() != dna2.getMinValue())
			return false;
		
		if(dna1.getMaxValue() != dna2.getMaxValue())
			return false;
		
		return true;
	}
	
	
	/**
	 * mutates a DNA-type given by <b>dna</b>, with a used <b>percentage</b>.
	 * 
	 * @param dna reference to object that should be changed
	 * @param percentage used between 0.0 (excluded) and 1.0 included
	 * @return the modified reference to given DNA
	 * @throws IllegalArgumentException when percentage is not in range
	 */
	public static DNA mutate(final DNA dna, final double percentage){
		// Splits the overall percentage into a rate and a strength whose product equals it, so the
		// expected total change stays fixed while the mix varies.
		if(percentage <= 0.0 || percentage > 1.0)
			throw new IllegalArgumentException("The mutationpercentage must be between 0.0 (excluded) and 1.0 (included)! found: " + percentage);
		
		
		Random rnd = new Random();
		
		final double minimalRate = 1 / (double) dna.getNumberOfGenes();
		// Squaring biases the draw toward 0, which keeps the rate near the lower end of the
		// interval chosen below.
		final double rndvalue = Math.pow(rnd.nextDouble(), 2);
		final double sqrtPerc = Math.sqrt(percentage);
		
		double rate;
		
		// A coin flip picks the interval for the rate. With p = 0.25, one branch gives a rate in
		// [0.5, 1] and a strength of at most 0.5 (many genes, small steps). The other gives a rate
		// in [0.25, 0.5] and a strength in [0.5, 1] (few genes, large steps).
		if(rnd.nextBoolean())
			rate = (1 - sqrtPerc) * rndvalue + sqrtPerc;
		
		else
			rate = (sqrtPerc - percentage) * rndvalue + percentage;
		
		
		// Raising the rate to 1/n means at least one gene is expected to mutate. Since the rate
		// never drops below percentage, percentage / rate stays within (0, 1]. Example: 2 genes
		// and percentage 0.1 can give rate 0.5 and strength 0.2.
		if(rate < minimalRate)
			rate = minimalRate;
		
		return mutate(dna, rate, percentage / rate);
	}
	
	
	/**
	 * mutates a DNA-type given by <b>dna</b>, with using <b>rate</b> and <b>strength</b>.
	 * 
	 * @param dna (reference) to dna-object that should be changed
	 * @param rate used between 0.0 (excluded) and 1.0 included
	 * @param strength used between 0.0 (excluded) and 1.0 included
	 * @return the modified reference to given DNA
	 */
	public static DNA mutate(final DNA dna, final double rate, final double strength){
		if(rate <= 0.0 || rate > 1.0)
			throw new IllegalArgumentException("The chance of a gene to mutate must be between 0.0 (excluded) and 1.0 (included)! found: " + rate);
		
		if(strength <= 0.0 || strength > 1.0)
			throw new IllegalArgumentException("The strength of a change must be between 0.0 (excluded) and 1.0 (included)! found: " + strength);
		
		Random rnd = new Random();
		
		// Each chosen gene moves by a uniform amount in [-maxGeneChange, maxGeneChange); range
		// [-1, 1] with strength 0.1 allows at most 0.2 either way.
		final double maxGeneChange = (dna.getMaxValue() - dna.getMinValue()) * strength;
		// This is the DNA's own array, so the writes below change the passed DNA directly.
		final double[] genes = dna.getGeneValues();
		
		for (int i = 0; i < genes.length; i++) {
			
			// Each gene mutates independently with probability rate, so the number of changed
			// genes varies from call to call.
			if(rnd.nextDouble() < rate){
				genes[i] += (2 * rnd.nextDouble() - 1) * maxGeneChange;
				
				if(genes[i] < dna.getMinValue())
					genes[i] = dna.getMinValue();
				
				else if(genes[i] > dna.getMaxValue())
					genes[i] = dna.getMaxValue();
				
			}
			
		}
		
		dna.setUsedMutation(rate, strength);
		
		return dna;
	}
	

	/**
	 * mutates a DNA-type given by <b>dna</b>, with using <b>rate</b> and <b>strength</b>.
	 * 
	 * @param dna (reference) to dna-object that should be changed
	 * @param rate used between 0.0 (excluded) and 1.0 included
	 * @param strength used between 0.0 (excluded) and 1.0 included
	 * @param rnd a given random generator
	 * @return the modified reference to given DNA
	 */
	public static DNA mutate(final DNA dna, final double rate, final double strength, Random rnd){
		// Works like the overload above but draws from the given Random, so a seeded generator
		// repeats the same mutation.
		if(rate <= 0.0 || rate > 1.0)
			throw new IllegalArgumentException("The chance of a gene to mutate must be between 0.0 (excluded) and 1.0 (included)! found: " + rate);
		
		if(strength <= 0.0 || strength > 1.0)
			throw new IllegalArgumentException("The strength of a change must be between 0.0 (excluded) and 1.0 (included)! found: " + strength);
		
		final double maxGeneChange = (dna.getMaxValue() - dna.getMinValue()) * strength;
		final double[] genes = dna.getGeneValues();
		
		for (int i = 0; i < genes.length; i++) {
			
			if(rnd.nextDouble() < rate){
				genes[i] += (2 * rnd.nextDouble() - 1) * maxGeneChange;
				
				if(genes[i] < dna.getMinValue())
					genes[i] = dna.getMinValue();
				
				else if(genes[i] > dna.getMaxValue())
					genes[i] = dna.getMaxValue();
				
			}
			
		}
		
		dna.setUsedMutation(rate, strength);
		
		return dna;
	}
	
	
	/**
	 * creates a DNA that lies on the line from <b>dnaOne</b> towards <b>dnaTwo</b>, scaled by <b>percentage</b>.
	 */
	public static DNA recombineConVec(DNA dnaOne, DNA dnaTwo, double percentage){
		EvolutionMethods.testCombinability(dnaOne, dnaTwo);
		
		// Computes dnaOne + (dnaTwo - dnaOne) * percentage: 0 copies dnaOne, 1 copies dnaTwo, and
		// values outside [0, 1] extrapolate before the constructor clamps them. Genes 0 and 1 with
		// percentage 2 give 2, which is clamped to a maximum of 1.
		double[] difference = UtilMethods.vectorSubtraction(dnaTwo.getGeneValues(), dnaOne.getGeneValues());
		difference = UtilMethods.vectorSkalar(difference, percentage);
		
		final double[] newGenes = UtilMethods.vectorAddition(dnaOne.getGeneValues(), difference);
		
		return new DNA(newGenes, dnaOne.getMinValue(), dnaOne.getMaxValue());
	}
	
	
	/**
	 * recombining two DNAs, by creating another DNA that is something inbetween two given DNA.
	 * 
	 * @param dnaOne
	 * @param dnaTwo
	 * @return a crossprodukt of these two given DNA
	 */
	public static DNA recombineIntermediate(final DNA dnaOne, final DNA dnaTwo){
		testCombinability(dnaOne, dnaTwo);
		
		Random rnd = new Random();
		final double[] newGenes = new double[dnaOne.getGeneValues().length];
		
		// Each gene draws its own factor in [0, 1), so the child lies in the box spanned by the
		// parents rather than on the line between them.
		for (int i = 0; i < newGenes.length; i++)
			newGenes[i] = dnaOne.getGeneValues()[i] + (dnaTwo.getGeneValues()[i] - dnaOne.getGeneValues()[i]) * rnd.nextDouble();
		
		
		return new DNA(newGenes, dnaOne.getMinValue(), dnaOne.getMaxValue());
	}
	
	
	/**
	 * recombining two DNAs, by taking each gene randomly from one of the two given DNA.
	 * 
	 * @param dnaOne
	 * @param dnaTwo
	 * @return a crossprodukt of these two given DNA
	 */
	public static DNA recombineXOR(final DNA dnaOne, final DNA dnaTwo){
		testCombinability(dnaOne, dnaTwo);
		
		Random rnd = new Random();
		final double[] newGenes = new double[dnaOne.getGeneValues().length];
		
		for (int i = 0; i < newGenes.length; i++){
			
			// A fresh coin flip for each gene picks which parent donates it, so the child can mix
			// the parents in any pattern.
			if(rnd.nextBoolean())
				newGenes[i] = dnaOne.getGeneValues()[i];
			
			else
				newGenes[i] = dnaTwo.getGeneValues()[i];
			
		}
		
		return new DNA(newGenes, dnaOne.getMinValue(), dnaOne.getMaxValue());
	}
	
	
	/**
	 * Throws: IllegalArgumentException if dna One has different minValues, maxValues and number of genes.
	 * 
	 * @param dnaOne - DNA one to test
	 * @param dnaTwo - DNA two to test
	 */
	public static void testCombinability(final DNA dnaOne, final DNA dnaTwo){
		// Bounds are compared with ==, so they must match exactly, not approximately.
		if(!combinable(dnaOne, dnaTwo))
			throw new IllegalArgumentException("The (number of genes, minValue, maxValue) didn't match: "
					+ "first DNA (" + dnaOne.getGeneValues().length + ", " + dnaOne.getMinValue()
					+ ", " + dnaOne.getMaxValue() + ") to second DNA (" + dnaTwo.getGeneValues().length
					+ ", " + dnaTwo.getMinValue() + ", " + dnaTwo.getMaxValue() + ")");
	}
	
	
	/**
	 * Throws even when reached through reflection, so the class is used only through its static
	 * methods.
	 */
	private EvolutionMethods(){
		throw new AssertionError();
	}

}

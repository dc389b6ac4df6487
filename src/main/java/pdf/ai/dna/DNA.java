/*
 * Holds a vector of double genes bounded by a shared minimum and maximum, plus the rate and
 * strength of the last mutation applied to it. The constructors and setValues clamp incoming genes
 * into the range, while getGeneValues hands out the live array so that EvolutionMethods can mutate
 * it in place. Norming maps genes linearly from the stored range to any target range.
 * percentageDifference first has EvolutionMethods confirm that both DNAs share gene count and
 * bounds. Changing the bounds later does not reclamp genes already stored.
 */
package pdf.ai.dna;

import java.util.Arrays;
import java.util.Random;

/**
 * Gene/DNA representation
 * 
 */
public class DNA {
	
	/**
	 * values in range
	 */
	private double[] genes;
	
	/**
	 * current minimum
	 */
	private double minValue;
	
	/**
	 * current maximum
	 */
	private double maxValue;
	
	/**
	 * last mutation rate
	 */
	private double usedMutationRate;
	
	/**
	 * last mutation strength
	 */
	private double usedMutationStrength;
	
	
	/**
	 * Copies the given array while clamping each gene, so later changes to the caller's array do
	 * not reach this DNA; a null array gives zero genes. Equal bounds pass this check, although
	 * the setters reject them.
	 */
	public DNA(final double[] genes, final double minValue, final double maxValue){
		if(minValue > maxValue)
			throw new IllegalArgumentException("min-value (" + minValue + ") must be less than max-value (" + maxValue + ")!");
		
		if(genes != null){
			this.genes = new double[genes.length];
			
			for (int i = 0; i < genes.length; i++) {
				
				if(genes[i] > maxValue)
					this.genes[i] = maxValue;
				
				else if(genes[i] < minValue)
					this.genes[i] = minValue;
				
				else
					this.genes[i] = genes[i];
				
			}
			
		} else
			this.genes = new double[0];
		
		this.minValue = minValue;
		this.maxValue = maxValue;
		usedMutationRate = 0;
		usedMutationStrength = 0;
	}
	
	
	public DNA(final int size){
		this(size, -1, 1);
	}
	
	
	/**
	 * Genes start at 0.0 and are not clamped until setRandom or setValues overwrites them.
	 */
	public DNA(final int size, final double minValue, final double maxValue){
		if(minValue > maxValue)
			throw new IllegalArgumentException("min-value (" + minValue + ") must be less than max-value (" + maxValue + ")!");
		
		genes = new double[size];
		
		
		this.minValue = minValue;
		this.maxValue = maxValue;
		usedMutationRate = 0;
		usedMutationStrength = 0;
	}
	
	
	/**
	 * Equality covers genes and bounds but not the recorded mutation rate and strength; comparing
	 * bits makes NaN equal to NaN and makes 0.0 differ from -0.0.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		
		if (obj == null)
			return false;
		
		if (getClass() != obj.getClass())
			return false;
		
		DNA other = (DNA) obj;
		
		if (!Arrays.equals(genes, other.genes))
			return false;
		
		if (Double.doubleToLongBits(maxValue) != Double.doubleToLongBits(other.maxValue))
			return false;
		
		if (Double.doubleToLongBits(minValue) != Double.doubleToLongBits(other.minValue))
			return false;
		
		return true;
	}
	
	
	/**
	 * Returns the live array, not a copy, so writes through it change this DNA and skip clamping.
	 */
	public double[] getGeneValues(){
		return genes;
	}
	
	
	public double getMaxValue(){
		return maxValue;
	}
	
	
	public double getMinValue(){
		return minValue;
	}
	
	
	public double getNormedGene(int i, final double targetMin, final double targetMax){
		if(targetMin > targetMax)
			throw new IllegalArgumentException("min-value must be less than max-value!");
		
		// Example: gene 0 in range [-1, 1] normed to [0, 10] gives (0 + 1) / 2 * 10 + 0 = 5.
		return (genes[i] - minValue) / (maxValue - minValue) * (targetMax - targetMin) + targetMin;
	}
	
	
	public int getNumberOfGenes(){
		return genes.length;
	}
	
	
	/**
	 * returns a subset of the current gene-vector beginning at index <b>startIndex</b> with a length of <b>length</b>.
	 * 
	 * 
	 * @param startIndex
	 * @param length
	 * @return new sub-DNA
	 */
	public DNA getSequence(final int startIndex, final int length){
		if(length < 0)
			throw new IllegalArgumentException("the length of a sequence must be greater or equal to 0. found: " + length);
		
		
		// The slice is copied into a new DNA whose mutation record starts at zero; if startIndex
		// plus length runs past the end, ArrayIndexOutOfBoundsException is thrown.
		final double[] seq = new double[length];
		
		for(int i = 0; i<length; ++i)
			seq[i] = genes[startIndex + i];
		
		
		
		return new DNA(seq, minValue, maxValue);
	}
	
	
	public double getUsedMutationRate(){
		return usedMutationRate;
	}
	
	
	public double getUsedMutationStrength(){
		return usedMutationStrength;
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same fields as equals, so DNAs that are equal also hash alike.
		result = prime * result + Arrays.hashCode(genes);
		
		long temp;
		temp = Double.doubleToLongBits(maxValue);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		
		temp = Double.doubleToLongBits(minValue);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		
		return result;
	}
	
	
	public double[] normTo(final double minValue, final double maxValue){
		if(minValue > maxValue)
			throw new IllegalArgumentException("min-value must be less than max-value!");
		
		final double[] ret = new double[genes.length];
		
		for(int i = 0; i < genes.length; ++i)
			ret[i] = getNormedGene(i, minValue, maxValue);
		
		
		return ret;
	}
	
	
	/**
	 * Determines how much this DNA is different to another, by calculating the distances between the values in range from 0 to 1.
	 * 
	 * @param toDNA the second partner
	 * @return distance
	 */
	public double percentageDifference(final DNA toDNA){
		EvolutionMethods.testCombinability(this, toDNA);
		
		double difference = 0.0D;
		
		// Averages each gene's gap as a fraction of the range: genes [0, 1] against [1, 1] in
		// range [-1, 1] give (0.5 + 0) / 2 = 0.25.
		for(int i=0; i<genes.length; ++i)
			difference += Math.abs(this.genes[i] - toDNA.genes[i]) / (maxValue - minValue);
		
		return difference / genes.length;
	}
	
	
	public void setMaxValue(final double newMaxValue) {
		// Genes already stored are left as they are, even if they now fall outside the new bounds.
		if(newMaxValue <= minValue)
			throw new IllegalArgumentException("the new maximum value must be greater than the minimum value");
		
		this.maxValue = newMaxValue;
	}
	
	
	public void setMinMaxValue(final double newMinValue, final double newMaxValue){
		if(newMaxValue <= newMinValue)
			throw new IllegalArgumentException("the new maximum value must be greater than the minimum value");
		this.minValue = newMinValue;
		this.maxValue = newMaxValue;
	}
	
	
	public void setMinValue(final double newMinValue) {
		if(newMinValue >= maxValue)
			throw new IllegalArgumentException("the new minimum value must be lesser than the minimum value");
		
		this.minValue = newMinValue;
	}
	
	
	/**
	 * changes the complete DNA that it's constructed by random genes. using this.setValues() is the same except randomness
	 */
	public void setRandom() {
		setRandom(new Random());
	}
	
	
	/**
	 * changes the complete DNA that it's constructed by random genes. using this.setValues() is the same except randomness
	 * 
	 * @param rnd given random generator
	 */
	public void setRandom(final Random rnd) {
		for(int i = 0; i < genes.length; ++i)
			genes[i] = rnd.nextDouble() * (maxValue - minValue) + minValue;
		
	}
	
	
	/**
	 * EvolutionMethods.mutate calls this to record the values it just used; the values are not
	 * checked here.
	 */
	public void setUsedMutation(final double rate, final double strength){
		this.usedMutationRate = rate;
		this.usedMutationStrength = strength;
	}
	
	
	/**
	 * changes the complete DNA that it's constructed by this genes. minValue as maxValue are untouched.
	 * 
	 * @param genes new gene values
	 */
	public void setValues(final double... genes){
		// The caller's array becomes the gene array without a copy and is clamped in place, so the
		// caller sees its own values change.
		this.genes = genes;
		
		for(int i = 0; i < genes.length; ++i)
			if(genes[i] > maxValue)
				genes[i] = maxValue;
			
			else if(genes[i] < minValue)
				genes[i] = minValue;
		
	}
	
	@Override
	public String toString(){
		String str = "(min=" + minValue + ", max=" + maxValue + ", [";
		
		int i = 0;
		
		// Stops before the last gene so that it is appended without a trailing comma, for example
		// (min=-1.0, max=1.0, [0.5, 0.2]); an empty array prints [].
		for(i=0; i<genes.length - 1; ++i)
			str += genes[i] + ", ";
		
		if(genes.length != 0)
			str += genes[i];
		
		str += "])";
		
		return str;
	}
}

/*
 * Evolves a small IOINeuralNet once: prints the parent's outputs, then mutates a copy of its DNA,
 * recombines that with the parent's DNA and prints the outputs of a child net built from the child
 * DNA on the same inputs. Run after the build: java -cp target/classes examples/Evolve.java
 */
import java.util.Arrays;

import pdf.ai.dna.DNA;
import pdf.ai.dna.EvolutionMethods;
import pdf.ai.nnetwork.IOINeuralNet;

public class Evolve {

	public static void main(final String[] args) {
		final double[] inputs = { 0.5, -0.25, 1.0 };

		final IOINeuralNet parent = new IOINeuralNet(3, 4, 2);
		parent.setInputValues(inputs);
		parent.calculateNet();
		System.out.println("parent outputs: " + Arrays.toString(parent.getOutputValues()));

		final DNA parentDNA = parent.getDNA();
		final DNA mutant = EvolutionMethods.mutate(parentDNA.getSequence(0, parentDNA.getNumberOfGenes()), 0.5, 0.5);
		final DNA childDNA = EvolutionMethods.recombineXOR(parentDNA, mutant);

		final IOINeuralNet child = new IOINeuralNet(childDNA, 3, 4, 2);
		child.setInputValues(inputs);
		child.calculateNet();
		System.out.println("child outputs:  " + Arrays.toString(child.getOutputValues()));
		System.out.println("genes: " + childDNA.getNumberOfGenes() + ", differing from the parent by "
				+ parentDNA.percentageDifference(childDNA));
	}

}

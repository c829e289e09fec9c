package LanriLix;

import java.awt.EventQueue;

import org.encog.engine.network.activation.ActivationSigmoid;
import org.encog.mathutil.randomize.ConsistentRandomizer;
import org.encog.ml.data.basic.BasicMLData;
import org.encog.ml.data.basic.BasicMLDataSet;
import org.encog.neural.networks.BasicNetwork;
import org.encog.neural.networks.layers.BasicLayer;
import org.encog.neural.networks.training.propagation.resilient.ResilientPropagation;

public class Main 
{
	private static final String spam_words[] = {"free", "viagra", "casino", "winner", "cash", "prize",
		"cheap", "money", "loan", "offer", "click", "bonus"};
	private static final String ordinary_words[] = {"the", "and", "you", "hello", "meeting", "tomorrow",
		"office", "project", "report", "thanks", "lunch", "please"};

	// Trained once, when Main is first used, so every caller of checkString gets the same network.
	private static final BasicNetwork network = train();

	public static void main(String[] args) 
	{
		EventQueue.invokeLater(new Runnable() 
		{
			public void run() 
			{
				new LanriLixForm().setVisible(true);
			}
		});
	}

	/**
	 * Scores one word encoded as LanriLixForm.check() encodes it: one row of 14 values. Returns
	 * the network's output, from 0 (ordinary) to 1 (spam).
	 */
	public static double checkString(double[][] input) 
	{
		return network.compute(new BasicMLData(input[0])).getData(0);
	}

	// The same encoding as LanriLixForm.check(): 'a'..'z' folded to upper case, each character code
	// read as the digits after "0.", at most 14 characters, the rest padded with 0.14.
	private static double[] encode(String word) 
	{
		double nn_input[] = new double[14];
		for (int j = 0; j < 14; j++)
		{
			if (j < word.length())
			{
				char c = word.charAt(j);
				nn_input[j] = Double.valueOf("0." + (c >= 'a' && c <= 'z' ? c - 32 : c));
			}
			else
			{
				nn_input[j] = 0.14;
			}
		}
		return nn_input;
	}

	private static BasicNetwork train() 
	{
		int count = spam_words.length + ordinary_words.length;
		double input[][] = new double[count][];
		double ideal[][] = new double[count][];
		for (int i = 0; i < count; i++)
		{
			boolean spam = i < spam_words.length;
			input[i] = encode(spam ? spam_words[i] : ordinary_words[i - spam_words.length]);
			ideal[i] = new double[] {spam ? 1 : 0};
		}

		BasicNetwork result = new BasicNetwork();
		result.addLayer(new BasicLayer(null, true, 14));
		result.addLayer(new BasicLayer(new ActivationSigmoid(), true, 10));
		result.addLayer(new BasicLayer(new ActivationSigmoid(), false, 1));
		result.getStructure().finalizeStructure();
		// A fixed seed gives the same weights, and so the same scores, on every run.
		new ConsistentRandomizer(-1, 1, 42).randomize(result);

		ResilientPropagation training = new ResilientPropagation(result, new BasicMLDataSet(input, ideal));
		int epoch = 0;
		do
		{
			training.iteration();
			epoch++;
		}
		while (training.getError() > 0.001 && epoch < 5000);
		training.finishTraining();
		return result;
	}
}

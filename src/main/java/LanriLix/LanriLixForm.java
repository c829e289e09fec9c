/*
 * A Swing window where the user types text and presses Check, either the button or the Ctrl+Enter
 * menu item. The text is split into words, and each word becomes a 14-value vector that
 * Main.checkString scores. The form lists each word's score, the fraction of words scoring above
 * 0.5, and a green OK or red SPAM verdict. initComponents builds every widget and the layout
 * before check can run. check reads jTestingString and writes jResultsArea, jSpamScoreLabel and
 * jResultLabel.
 */
package LanriLix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public class LanriLixForm extends JFrame 
{
	public LanriLixForm() 
	{
		initComponents();
		// Centering must follow initComponents, because it uses the frame size that pack computed
		// there.
		setLocationRelativeTo(null);
	}

	/**
	 * Each component is created before any is configured or laid out, and pack at the end sizes
	 * the frame to the layout's preferred size, at least 640x480.
	 */
	private void initComponents() 
	{

		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTestingString = new JTextArea();
		jCheckButton = new JButton();
		jScrollPane2 = new JScrollPane();
		jResultsArea = new JTextArea();
		jSeparator1 = new JSeparator();
		jLabel2 = new JLabel();
		jSpamScoreLabel = new JLabel();
		jResultLabel = new JLabel();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuCheck = new JMenuItem();
		jSeparator2 = new JPopupMenu.Separator();
		jMenuExit = new JMenuItem();
		jMenu2 = new JMenu();
		jMenuAbout = new JMenuItem();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("LanriLix 0.1");
		setMinimumSize(new Dimension(640, 480));
		setResizable(false);

		jLabel1.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
		jLabel1.setText("Testing string");

		jTestingString.setColumns(20);
		jTestingString.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		jTestingString.setLineWrap(true);
		jTestingString.setRows(5);
		jScrollPane1.setViewportView(jTestingString);

		jCheckButton.setText("Check (Ctrl+Enter)");
		jCheckButton.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jCheckButtonActionPerformed(evt);
			}
		});

		jResultsArea.setColumns(20);
		jResultsArea.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
		jResultsArea.setLineWrap(true);
		jResultsArea.setRows(5);
		jScrollPane2.setViewportView(jResultsArea);

		jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
		jLabel2.setText("Results");

		jSpamScoreLabel.setText("Spam score: 0");

		jResultLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 18));
		jResultLabel.setText("OK/SPAM");

		jMenu1.setText("File");

		// Ctrl+Enter fires this menu item, so the keyboard and the button both reach check through
		// their own handlers.
		jMenuCheck.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK));
		jMenuCheck.setText("Check");
		jMenuCheck.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jMenuCheckActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuCheck);
		jMenu1.add(jSeparator2);

		jMenuExit.setText("Exit");
		jMenuExit.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jMenuExitActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuExit);

		jMenuBar1.add(jMenu1);

		jMenu2.setText("Help");

		jMenuAbout.setText("About");
		jMenuAbout.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				jMenuAboutActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuAbout);

		jMenuBar1.add(jMenu2);

		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// A single column: both scroll panes are fixed at 620 pixels wide, and the button is
		// right-aligned.
		layout.setHorizontalGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jLabel1)
						.addComponent(jSpamScoreLabel)
						.addComponent(jResultLabel)
						.addComponent(jLabel2)
						.addComponent(jSeparator1)
						.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE)
						.addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE)
						.addComponent(jCheckButton, GroupLayout.Alignment.TRAILING))
						.addContainerGap()));

		// The gap below the first scroll pane may stretch from 11 up to Short.MAX_VALUE and take
		// up any extra height. Every other gap keeps its default size.
		layout.setVerticalGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel1)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
						.addComponent(jCheckButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabel2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jResultLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jSpamScoreLabel)
						.addContainerGap()));

		pack();
	}

	/**
	 * When the two values are equal, the second is returned, which is the same number.
	 */
	private int min(int first, int second) 
	{
		if (first < second) 
		{
			return first;
		}
		else 
		{
			return second;
		}
	}

	private void check() 
	{
		float spam_score = 0;
		double threshold = 0.25;
		int legal_words = 0;
		String zerodot = "0.";

		// The results are cleared first because each word's line is appended below, so only the
		// current text's scores are shown.
		jResultsArea.setText("");
		String testingstring_text = jTestingString.getText();
		// Runs of space, newline, '@', ',', '/', '.', '?' or '-' separate words. A separator at
		// the very start yields an empty first token, which the length check below skips.
		String spaces = "[ \n@,/.?-]+";
		String testingstring_words[] = testingstring_text.split(spaces);
		for (int i = 0; i < testingstring_words.length; i++)
		{
			if (testingstring_words[i].length() != 0)
			{
				jResultsArea.append(testingstring_words[i] + ": ");
				// Each character becomes the number written as "0." followed by its decimal
				// character code, with lowercase letters first shifted to uppercase. For example,
				// 'a' (97) becomes 65 and then 0.65, and 'Z' (90) becomes 0.9.
				double nn_input[][] = new double[1][14];
				legal_words++;
				int j;
				// Only the first 14 characters are encoded, and longer words are truncated. j
				// keeps the count of encoded positions so the padding loop can start there.
				for (j = 0; j < min(testingstring_words[i].length(), 14); j++)
				{
					String word = testingstring_words[i];
					if (word.charAt(j) >= 'a' && word.charAt(j) <= 'z') // lowercase letter: use its uppercase code
					{
						String asciistring = Integer.toString(word.charAt(j) - 32);
						String mergedstring = zerodot + asciistring;
						nn_input[0][j] = Double.valueOf(mergedstring);
					}
					else
					{
						String asciistring = Integer.toString(word.charAt(j));
						String mergedstring = zerodot + asciistring;
						nn_input[0][j] = Double.valueOf(mergedstring);
					}
				}
				// For example, "hi" becomes 0.72, 0.73, then twelve entries of 0.14.
				for (int y = j; y < 14; y++) // pad the remaining positions
				{
					nn_input[0][y] = 0.14;
				}
				// Only a result strictly above 0.5 counts the word as spam, so exactly 0.5 does
				// not.
				double result = Main.checkString(nn_input);
				jResultsArea.append(result + "\n");
				if (result > 0.5)
				{
					spam_score++;
				}
			}
		}

		// When no non-empty word exists, there is no division by zero: the score stays 0 and the
		// verdict is OK. For example, with 4 words and 1 flagged, the score is 0.25. That is not
		// below the 0.25 threshold, so the verdict is SPAM.
		if (legal_words > 0)
		{
			spam_score /= legal_words; // normalize
		}
		jSpamScoreLabel.setText("Spam score: " + spam_score);
		if (spam_score < threshold)
		{
			jResultLabel.setForeground(Color.green);
			jResultLabel.setText("OK");
		}
		else 
		{
			jResultLabel.setForeground(Color.red);
			jResultLabel.setText("SPAM");
		}
	}

	private void jMenuExitActionPerformed(ActionEvent evt) 
	{
		// Exit ends the JVM with status 0, which matches the frame's EXIT_ON_CLOSE behaviour.
		System.exit(0);
	}

	private void jMenuAboutActionPerformed(ActionEvent evt) 
	{
		// Each About click creates and shows a new dialog instance.
		new AboutDialog().setVisible(true);
	}

	private void jCheckButtonActionPerformed(ActionEvent evt) 
	{
		check();
	}

	private void jMenuCheckActionPerformed(ActionEvent evt) 
	{
		check();
	}

	/**
	 * These fields are assigned only in initComponents. check and the handlers use them directly,
	 * so they work only after the constructor finishes.
	 */
	private JButton jCheckButton;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenuItem jMenuAbout;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuCheck;
	private JMenuItem jMenuExit;
	private JLabel jResultLabel;
	private JTextArea jResultsArea;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JSeparator jSeparator1;
	private JPopupMenu.Separator jSeparator2;
	private JLabel jSpamScoreLabel;
	private JTextArea jTestingString;
}

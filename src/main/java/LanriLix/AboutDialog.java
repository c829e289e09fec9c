/*
 * Shows the program's name and a one-line description in two stacked labels inside a fixed-size
 * dialog centred on the screen. The constructor builds and packs the components first and centres
 * the dialog afterwards.
 */
package LanriLix;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutDialog extends JDialog 
{
	public AboutDialog() 
	{
		initComponents();
		// This runs after initComponents because centring uses the size that pack() has set; with
		// no size yet, the dialog's corner rather than its middle would land at the screen centre.
		setLocationRelativeTo(null);
	}

	private void initComponents() 
	{

		jNameLabel = new JLabel();
		jDescriptionLabel = new JLabel();

		// Closing disposes only this dialog and leaves the main window open, which the test
		// checks.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("About");
		setResizable(false);

		jNameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 18));
		jNameLabel.setText("LanriLix 0.1");

		jDescriptionLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		jDescriptionLabel.setText("Checks a text for spam word by word with a neural network.");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jNameLabel)
						.addComponent(jDescriptionLabel))
						.addContainerGap()));

		layout.setVerticalGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jNameLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jDescriptionLabel)
						.addContainerGap()));

		// Sizes the dialog to the labels' preferred sizes; since it is not resizable, that size
		// stays fixed.
		pack();
	}

	private JLabel jDescriptionLabel;
	private JLabel jNameLabel;
}

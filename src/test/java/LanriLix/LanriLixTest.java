/*
 * Drives the running program through its Swing form. start() launches Main.main once and waits for
 * the window to appear, and every test then shares that one form. Private fields of the form are
 * read by reflection by name, so renaming a field breaks these helpers. Each check sets the text
 * and clicks a button or menu item, then reads back the "word: score" lines and the two result
 * labels. Other tests cover the menu accelerator, word separators, agreement with
 * Main.checkString, and the About dialog.
 */
package LanriLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LanriLixTest
{
	private static final String spam = "free viagra casino winner cash prize cheap money loan offer click bonus";
	private static final String ordinary = "the and you hello meeting tomorrow office project report thanks lunch please";

	private static LanriLixForm form;

	@BeforeAll
	static void start() throws Exception
	{
		Main.main(new String[0]);
		// An empty task returns only after the queued invokeLater that builds the form has run, so
		// getFrames() can already see the form.
		SwingUtilities.invokeAndWait(() -> {});
		// get() throws if no form exists, which fails every test at setup.
		form = (LanriLixForm) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof LanriLixForm).findFirst().get();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(String name)
	{
		try
		{
			java.lang.reflect.Field field = LanriLixForm.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(form);
		}
		catch (ReflectiveOperationException e)
		{
			// A wrong field name surfaces as a test failure rather than a checked exception.
			throw new AssertionError(e);
		}
	}

	// Types the text, presses the source on the event thread and returns the lines of Results.
	private static String[] check(String text, AbstractButton source) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			LanriLixTest.<JTextArea>field("jTestingString").setText(text);
			// doClick runs the action listeners synchronously, so the results are complete once
			// invokeAndWait returns.
			source.doClick();
		});
		String results = LanriLixTest.<JTextArea>field("jResultsArea").getText();
		// "".split("\n") gives one empty string, so the empty case is mapped to zero lines.
		return results.isEmpty() ? new String[0] : results.split("\n");
	}

	private static String[] check(String text) throws Exception
	{
		return check(text, field("jCheckButton"));
	}

	private static String result()
	{
		return LanriLixTest.<JLabel>field("jSpamScoreLabel").getText() + " " + LanriLixTest.<JLabel>field("jResultLabel").getText();
	}

	@Test
	void startShowsTheCentredWindow()
	{
		assertTrue(form.isVisible());
		assertEquals("LanriLix 0.1", form.getTitle());
		Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		assertEquals(centre.x, form.getBounds().getCenterX(), 1);
		assertEquals(centre.y, form.getBounds().getCenterY(), 1);
	}

	@Test
	void buttonScoresEachWordAndLabelsTheText() throws Exception
	{
		String words[] = (spam + " " + ordinary).split(" ");
		String lines[] = check(spam + "\n" + ordinary);
		// The text holds 12 spam and 12 ordinary words, and each gets one line, in order.
		assertEquals(24, lines.length);
		for (int i = 0; i < lines.length; i++)
		{
			String parts[] = lines[i].split(": ");
			assertEquals(words[i], parts[0]);
			assertEquals(i < 12, Double.parseDouble(parts[1]) > 0.5, lines[i]);
		}
		// 12 spam words out of 24 gives 0.5, and this score is labelled SPAM.
		assertEquals("Spam score: 0.5 SPAM", result());

		check(ordinary);
		assertEquals("Spam score: 0.0 OK", result());

		assertEquals(0, check("").length);
		assertEquals("Spam score: 0.0 OK", result());
	}

	@Test
	void menuCheckWithCtrlEnterGivesWhatTheButtonGives() throws Exception
	{
		JMenuItem item = form.getJMenuBar().getMenu(0).getItem(0);
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK), item.getAccelerator());
		String text = "hello cash, thanks";
		String by_button[] = check(text);
		// Clearing the output first means the menu run cannot pass just by leaving the button's
		// results in place.
		check("");
		assertEquals(Arrays.asList(by_button), Arrays.asList(check(text, item)));
		// Only "cash" of the three words is spam, so the score is 1/3, printed as 0.33333334; the
		// comma after "cash" only separates words.
		assertEquals("Spam score: 0.33333334 SPAM", result());
	}

	@Test
	void separatorsSplitWordsAndOneSpamWordInFourIsSpam() throws Exception
	{
		// The characters - @ . newline / ? and , all split words, and empty pieces produce no
		// line, leaving four words.
		String lines[] = check("-the@@you.\n/and?free,");
		assertEquals(4, lines.length);
		assertEquals("the", lines[0].split(": ")[0]);
		assertEquals("free", lines[3].split(": ")[0]);
		assertEquals("Spam score: 0.25 SPAM", result());

		lines = check("the\tyou and");
		assertEquals(2, lines.length);
		// A tab does not split, so "the\tyou" is scored as one word.
		assertEquals("the\tyou", lines[0].split(": ")[0]);
	}

	@Test
	void checkStringScoresOneEncodedWord() throws Exception
	{
		// These rows follow Main.encode: for 'F', code 70 is read as 0.70, then 'R' is 82 and 'E'
		// is 69, and the unused places are padded with 0.14.
		double free[][] = {{0.70, 0.82, 0.69, 0.69, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14}};
		double the[][] = {{0.84, 0.72, 0.69, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14, 0.14}};
		assertTrue(Main.checkString(free) > 0.5);
		assertTrue(Main.checkString(the) < 0.5);
		// The form encodes a word as the network was trained: its score for "FREE" is the same.
		assertEquals("FREE: " + Main.checkString(free), check("FREE")[0]);
	}

	@Test
	void helpAboutOpensTheDialogAndClosingItLeavesTheWindow() throws Exception
	{
		// This is the first item of the second menu.
		SwingUtilities.invokeAndWait(() -> form.getJMenuBar().getMenu(1).getItem(0).doClick());
		AboutDialog about = (AboutDialog) Arrays.stream(Window.getWindows()).filter(w -> w instanceof AboutDialog && w.isVisible()).findFirst().get();
		assertEquals("About", about.getTitle());
		// WINDOW_CLOSING triggers the dialog's DISPOSE_ON_CLOSE, so the dialog is no longer
		// displayable afterwards.
		SwingUtilities.invokeAndWait(() -> about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)));
		assertFalse(about.isDisplayable());
		assertTrue(form.isShowing());
	}
}

// Stand-in for the maker's com.garvilia.util.swing library: the Swing twin of CONTAINER, a JPanel
// laid out by GRIDFLOW whose controls report to its CONTAINERLAYOUTI.
package com.garvilia.util.swing;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

import com.garvilia.util.CONTAINERLAYOUTI;
import com.garvilia.util.GRIDFLOW;
import com.garvilia.util.MCTRACE;

public class JCONTAINER extends JPanel
{
	protected MCTRACE MC;
	private GRIDFLOW Layout;

	public JCONTAINER(CONTAINERLAYOUTI listener, MCTRACE mc)
	{
		MC = mc;
		Layout = new GRIDFLOW(listener);
		setLayout(Layout);
	}

	public <T extends Component> T Add(T comp)
	{
		add(comp);
		return comp;
	}

	public JButton AddButton(String label)
	{
		return Add(new JButton(label));
	}

	public JCONTAINER AddContainer()
	{
		return Add(new JCONTAINER(GetListener(), MC));
	}

	// Adds the control inside a scroll pane; the control still reports to the listener
	public JScrollPane AddInScrollPane(Component comp)
	{
		GRIDFLOW.Wire(comp, GetListener());
		return Add(new JScrollPane(comp));
	}

	public JLabel AddLabel(String text)
	{
		return Add(new JLabel(text));
	}

	// A horizontal rule on a line of its own
	public JSeparator AddLine()
	{
		if (!Layout.IsLineEmpty())
			NextLine();
		Format(GRIDFLOW.FMT_FILL);
		JSeparator line = Add(new JSeparator());
		NextLine();
		return line;
	}

	public void Format(int flags)
	{
		Layout.Format(flags);
	}

	public CONTAINERLAYOUTI GetListener()
	{
		return Layout.GetListener();
	}

	public void NextLine()
	{
		Layout.NextLine(0);
	}

	public void NextLine(int gap)
	{
		Layout.NextLine(gap);
	}

	public void SetMargins(int h, int v)
	{
		Layout.SetMargins(h, v);
		revalidate();
	}
}

// Stand-in for the maker's com.garvilia.util library: a panel laid out by GRIDFLOW (controls left
// to right on the current line, NextLine for a new one, Format flags, aligned column blocks). Each
// control added reports its events to the container's CONTAINERLAYOUTI.
package com.garvilia.util;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

public class CONTAINER extends Panel
{
	private static final int BORDER = 2;
	private static final int PAD = 4;

	protected MCLANG MC;
	private GRIDFLOW Layout;
	private int BorderStyle;
	private String BorderTitle;

	public CONTAINER(CONTAINERLAYOUTI listener, MCLANG mc)
	{
		MC = mc;
		Layout = new GRIDFLOW(listener);
		setLayout(Layout);
	}

	// Adds the control on the current line and returns it
	public <T extends Component> T Add(T comp)
	{
		add(comp);
		return comp;
	}

	public Button AddButton(String label)
	{
		return Add(new Button(label));
	}

	// A nested container on the current line, with the same listener
	public CONTAINER AddContainer()
	{
		return Add(new CONTAINER(GetListener(), MC));
	}

	public LABEL AddLabel(String text)
	{
		return Add(new LABEL(text));
	}

	// A horizontal rule on a line of its own, as wide as the container; its colour is its
	// background
	public Component AddLine()
	{
		if (!Layout.IsLineEmpty())
			NextLine();
		Canvas line = new Canvas();
		line.setBackground(Color.gray);
		line.setPreferredSize(new Dimension(2, 2));
		Format(GRIDFLOW.FMT_FILL);
		Add(line);
		NextLine();
		return line;
	}

	// Flags for the controls that follow (see GRIDFLOW's FMT_ values)
	public void Format(int flags)
	{
		Layout.Format(flags);
	}

	public CONTAINERLAYOUTI GetListener()
	{
		return Layout.GetListener();
	}

	// The control gets the focus once its window shows
	public void GiveFocus(final Component comp)
	{
		if (comp.isShowing())
		{
			comp.requestFocus();
			return;
		}
		comp.addHierarchyListener(new HierarchyListener()
		{
			public void hierarchyChanged(HierarchyEvent evt)
			{
				if ((evt.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && comp.isShowing())
				{
					comp.removeHierarchyListener(this);
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							comp.requestFocus();
						}
					});
				}
			}
		});
	}

	public void Indent(int n)
	{
		Layout.Indent(n);
	}

	public void NextLine()
	{
		Layout.NextLine(0);
	}

	// Starts a new line with gap extra pixels above it
	public void NextLine(int gap)
	{
		Layout.NextLine(gap);
	}

	// Draws a frame round the container (style 1: a line, others: etched), with an optional title
	public void SetBordered(int style)
	{
		SetBordered(style, null);
	}

	public void SetBordered(int style, String title)
	{
		BorderStyle = style;
		BorderTitle = title;
		invalidate();
		repaint();
	}

	// Fixes the control's size; -1 keeps its preferred width or height
	public void SetControlSize(Component comp, int width, int height)
	{
		Layout.SetControlSize(comp, width, height);
		invalidate();
	}

	public void SetMargins(int h, int v)
	{
		Layout.SetMargins(h, v);
		invalidate();
	}

	public void SkipColumn()
	{
		Layout.SkipColumns(1);
	}

	public void SkipColumns(int n)
	{
		Layout.SkipColumns(n);
	}

	public Insets getInsets()
	{
		if (BorderStyle == 0)
			return new Insets(0, 0, 0, 0);
		int side = BORDER + PAD;
		return new Insets(Math.max(side, TitleHeight() + PAD), side, side, side);
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		if (BorderStyle == 0)
			return;
		int ty = (BorderTitle == null) ? 0 : TitleHeight() / 2;
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		Color bg = getBackground();
		if (BorderStyle == 1)
		{
			g.setColor(Color.gray);
			g.drawRect(0, ty, w, h - ty);
		}
		else
		{
			g.setColor(bg.darker());
			g.drawRect(0, ty, w - 1, h - ty - 1);
			g.setColor(bg.brighter());
			g.drawRect(1, ty + 1, w - 1, h - ty - 1);
		}
		if (BorderTitle != null)
		{
			FontMetrics fm = g.getFontMetrics();
			int tw = fm.stringWidth(BorderTitle);
			g.setColor(bg);
			g.fillRect(6, 0, tw + 6, TitleHeight());
			g.setColor(getForeground());
			g.drawString(BorderTitle, 9, fm.getAscent());
		}
	}

	private int TitleHeight()
	{
		if (BorderTitle == null)
			return 0;
		Font font = getFont();
		if (font == null)
			return 14;
		return getFontMetrics(font).getHeight();
	}
}

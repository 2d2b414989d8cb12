// Stand-in for the maker's com.garvilia.xml library: an element of a parsed XML document.
package com.garvilia.xml;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLELEMENT
{
	private Element Elem;

	public XMLELEMENT(Element elem)
	{
		Elem = elem;
	}

	// The element's name without a namespace prefix
	public String GetLocalName()
	{
		String name = Elem.getLocalName();
		return (name != null) ? name : Elem.getTagName();
	}

	// The attribute's value, or null when the element has no such attribute
	public String GetAttrStr(String name)
	{
		return Elem.hasAttribute(name) ? Elem.getAttribute(name) : null;
	}

	// The attribute as a number; def when it is missing or not a number
	public int GetAttrInt(String name, int def)
	{
		String value = GetAttrStr(name);
		if (value == null)
			return def;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}

	// The child elements, in document order
	public XMLELEMENT[] GetChildElements()
	{
		Vector<XMLELEMENT> children = new Vector<XMLELEMENT>();
		NodeList nodes = Elem.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				children.addElement(new XMLELEMENT((Element)nodes.item(i)));
		return children.toArray(new XMLELEMENT[0]);
	}
}

// Stand-in for the maker's com.garvilia.xml library: an XML property node (an element with
// attributes and child properties), on org.w3c.dom.
package com.garvilia.xml;

import com.garvilia.util.MCTRACE;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XMLPROPERTY
{
	private final static String CLASS = "XMLPROPERTY";

	private Element Elem;

	// A new, empty property.
	public XMLPROPERTY(String name)
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Elem = doc.createElement(name);
			doc.appendChild(Elem);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(CLASS + ": no XML document builder", e);
		}
	}

	public XMLPROPERTY(Element elem)
	{
		Elem = elem;
	}

	// The root property of the XML text, or null when the text is not well-formed XML.
	public static XMLPROPERTY Parse(String xml, MCTRACE mc)
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			return new XMLPROPERTY(doc.getDocumentElement());
		}
		catch (Exception e)
		{
			if (mc != null)
				mc.Trace(CLASS + ".Parse: not XML: " + e.getMessage());
			return null;
		}
	}

	// The attribute's value, or null when there is none.
	public String GetAttrStr(String name)
	{
		return Elem.hasAttribute(name) ? Elem.getAttribute(name) : null;
	}

	// The text of the first child property with that name (or, for a name without a prefix,
	// that local name), or null.
	public String GetPropertyValue(String name)
	{
		Element child = FindChild(name);
		return (child == null) ? null : child.getTextContent();
	}

	// This node as XML text.
	public String GetText()
	{
		try
		{
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter sw = new StringWriter();
			t.transform(new DOMSource(Elem), new StreamResult(sw));
			return sw.toString();
		}
		catch (Exception e)
		{
			return "<" + Elem.getTagName() + "/>";
		}
	}

	// Sets the text of the child property, adding the child when missing.
	public void SetPropertyValue(String name, String value)
	{
		Element child = FindChild(name);
		if (child == null)
		{
			child = Elem.getOwnerDocument().createElement(name);
			Elem.appendChild(child);
		}
		child.setTextContent(value);
	}

	private Element FindChild(String name)
	{
		for (Node n = Elem.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (!(n instanceof Element))
				continue;
			String tag = ((Element) n).getTagName();
			if (tag.equals(name) || (name.indexOf(':') < 0 && tag.endsWith(":" + name)))
				return (Element) n;
		}
		return null;
	}
}

// Stand-in for the maker's com.garvilia.util library: a java.awt.Choice that can be filled through
// CHOICEI.
package com.garvilia.util;

public class CHOICE extends java.awt.Choice implements CHOICEI
{
}

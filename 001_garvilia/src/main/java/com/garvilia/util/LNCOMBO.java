/*
 * Combo box that keeps LastSelected in step with every select call, so that MoveUp and MoveDown
 * can move the selection by one item. Its setText keeps only the code in front of a " - "
 * separator.
 */
package com.garvilia.util;

import java.awt.Color;

public class LNCOMBO extends SCCOMBO
{
    //Consts
    protected static final String CHOICEDELIM = " - ";
    static final boolean DEBUG = false;
    /**
     * -1 means nothing has been selected yet. MoveDown from -1 selects item 0, while MoveUp from
     * -1 or 0 does nothing.
     */
    private int LastSelected = -1;
    private Color BtnBG, BtnFG;

    //------------------------------------------------------- LNCOMBO, 
  public LNCOMBO(WINMGR parent, CONTAINERLAYOUTI listener, 
      int cols, int maxLen, int format, MCTRACE mc)
  {
    super(null,"", parent.GetWin(),listener, cols, maxLen, format, mc);

  } // end LnCombo( WINMGR, CONTAINERLAYOUTI, int, int, int, MCTRACE)

    //-------------------------------------------------------------- CreateTF
     protected TEXTFIELD CreateTF( int cols, int maxLen, int format)
    {
        return new SCTEXTFIELD( null, null,  cols, maxLen, format);
    }

    //----------------------------------------------------------------- MoveUp
    public boolean MoveUp( int index)
    {
        // The index argument is ignored; the move is relative to LastSelected and is bounded by
        // 0..getItemCount()-1.
        boolean moveUp = false;

        if ( (LastSelected > 0) && ( getItemCount() > 0 ))
        {
            select( --LastSelected );
            moveUp = true;
        }//goUp

        return( moveUp );
    }

    //-------------------------------------------------------------- MoveDown
    public boolean MoveDown( int index)
    {
        boolean moveDown = false;

        if ( (LastSelected < (getItemCount() - 1)) && ( getItemCount() > 0 ))
        {
            select( ++LastSelected );
            moveDown = true;
        }//goDown

        return( moveDown );
    }

    //-------------------------------------------------------------- select
    @Override
    public void select( int index)
    {
        super.select( index );
        LastSelected = index;
    }

    //-------------------------------------------------------------- select
    @Override
    public void select(String item)
    {
        super.select(item);
        // The index is read back from the base class because the string form supplies none.
        LastSelected = getSelectedIndex();
    }

    //------------------------------------------------------ setText,
      @Override
      public void setText( String item)
    {
        // "CA - California" becomes "CA". With no separator, or one at position 0, item is passed
        // on unchanged, and item must not be null.
        int index = item.indexOf( CHOICEDELIM );

        if ( index > 0 )
            super.setText( item.substring( 0, index ).trim() );
        else
            super.setText( item );
    }
}//LNCOMBO

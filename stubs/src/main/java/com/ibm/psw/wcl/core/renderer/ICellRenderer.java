/*
 * Stand-in for the web component library's cell renderer (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

public interface ICellRenderer {

    IOutput renderCell(RenderingContext context, AWCell cell, CellInfo cellInfo) throws RendererException;
}

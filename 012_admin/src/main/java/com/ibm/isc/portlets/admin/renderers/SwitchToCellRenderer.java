/*
 * Renders a table cell as a plain hyperlink to a favorite, using a map value that holds the link
 * text under TITLE and the target under URL. Unlike the delete and edit cells, it needs no session
 * listener or icon: the link is built directly from the URL and title and serialized into a new
 * HTML fragment. The URL is logged before rendering, and a null or non-HashMap value renders as a
 * blank span.
 */
package com.ibm.isc.portlets.admin.renderers;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.util.HashMap;

/**
 * Cell renderer for the switchto column in the fav portlet config table
 */
public class SwitchToCellRenderer implements ICellRenderer {
  
  /** constant containing a copyright */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  /** Instance of the HTML Doc for rendering the cell output */
  protected HTMLDocumentFragmentWrapper doc = null;
  /**
   * Logger shared across instances, used for entry, exit and the URL trace.
   */
  private static final Logger iLogger = LogManager.getLogManager().getLogger(SwitchToCellRenderer.class);
  
  /**
   * constructor
   */
  public SwitchToCellRenderer() {
    super();
  }
  
  /**
   * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext, AWCell, CellInfo)
   */
  public IOutput renderCell(RenderingContext rc, AWCell aCell, CellInfo cellInfo) throws RendererException {
    String mName = "renderCell";
    iLogger.entry(112, mName);
    
    //Create a HTML buffer for the cell content
    doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
    // Buffers are set up before the content appends that follow.
    doc.createBuffers();
    
    // Throws ClassCastException if the cell passed in is not a DefaultCell.
    DefaultCell cell = (DefaultCell) aCell;
    //Get the value
    Object val = cellInfo.getValue();
    // Only a HashMap value is rendered as a link; e.g. a String value falls to the blank branch.
    if(val != null && val instanceof HashMap) {
      // set the url and create the hyperlink
      String title = (String)((HashMap)val).get("TITLE");
      String url = (String)((HashMap)val).get("URL");
      // Logs the title and URL as read, including null when a key is absent.
      iLogger.text(111, mName, "The url for favorite "+title+" is set to " + url);
      // Built from a URL and text, with no command listener, so following it goes straight to the
      // stored URL.
      WHyperlink hyperlink = new WHyperlink(url, title);
      doc.appendToContentBuffer("<span>");
      Object renderedRef = hyperlink.getOutput(rc);
      // The serialized link fragment is wrapped in a span like the other cell renderers' output.
      doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput)renderedRef).serializeContentFragment());
      doc.appendToContentBuffer("</span>");
    } else {
      // Fallback keeps a visible blank in the cell.
      doc.appendToContentBuffer("<span>&nbsp;</span>");
    }
    
    iLogger.exit(112, mName);
    // Returns the buffered markup as this cell's output.
    return doc.createOutput(rc);
    
  }
}

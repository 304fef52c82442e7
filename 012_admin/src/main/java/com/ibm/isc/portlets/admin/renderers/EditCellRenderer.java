/*
 * Renders a table cell as an edit icon link that sends a rename action for the page id held in the
 * cell's string value. Each renderCell call builds a fresh HTML fragment and takes the icon from
 * getWImage, which creates it once per instance. It wraps the icon in a hyperlink tied to the
 * command listener stored in the portlet session, with properties from getLinkProps. Unlike the
 * delete cell, the link has no click confirmation, and a value that is null or not a String yields
 * a blank span.
 */
package com.ibm.isc.portlets.admin.renderers;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.psw.util.WpsWHyperlinkManager;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;

/**
 * Cell renderer for the edit images/links in the fav portlet config table
 */
public class EditCellRenderer implements ICellRenderer {
  
  /** constant containing a copyright */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  /**
   * New fragment wrapper per call; it accumulates the span and link markup until createOutput.
   */
  protected HTMLDocumentFragmentWrapper doc = null;
  protected Object value = null;
  protected PortletRequest request = null;
  /**
   * Lazily created icon shared by all later cells this renderer draws.
   */
  private WImage m_image = null;
  private static final Logger iLogger = LogManager.getLogManager().getLogger(EditCellRenderer.class);
  
  /**
   * Default constructor
   */
  public EditCellRenderer() {
    super();
  }
  
  /**
   * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext, AWCell, CellInfo)
   */
  public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo cellInfo) throws RendererException {
    String mName = "renderCell(RenderingContext, AWCell, CellInfo)";
    iLogger.entry(112, mName);
    
    request = (PortletRequest)rc.getRequest();
    //Create a HTML buffer for the cell content
    doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
    // Buffers are created before content is appended.
    doc.createBuffers();
    
    // get the guid (uuid) - the cell value
    // create the hyperlink with the value as the page id link property
    value = cellInfo.getValue();
    // A String cell value is treated as the page id; anything else skips link creation.
    if(value != null && value instanceof String) {
      WImage image = getWImage(rc);
      Properties linkProps = getLinkProps((String)value);
      // The session is not created here, so the listener attribute has to be placed in an existing
      // session beforehand.
      PortletSession session = (PortletSession)rc.getSession(false);
      ICommandListener cmdListener = (ICommandListener)session.getAttribute("favorites.table.cmd.listener");
      // The listener receives the rename command together with linkProps when the link is used.
      WHyperlink link = new WHyperlink(cmdListener, null, linkProps);
      
      // The link is handed to the link manager with the current request before it is rendered.
      WpsWHyperlinkManager.manageWHyperlink(link, (PortletRequest)rc.getRequest());
      link.add(image);
      
      doc.appendToContentBuffer("<span>");
      // The rendered link output is cast to an HTML fragment so it can be serialized as a string
      // into the buffer.
      Object renderedRef = link.getOutput(rc);
      doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput)renderedRef).serializeContentFragment());
      doc.appendToContentBuffer("</span>");
    } else {
      // A non-breaking space is written when there is no page id.
      doc.appendToContentBuffer("<span>&nbsp;</span>");
    }
    
    iLogger.exit(112, mName);
    // Converts the buffered markup into the cell's output.
    return doc.createOutput(rc);
  }
  
  /*
   * Return the image object for the edit icon
   */
  private WImage getWImage(RenderingContext context) {
    if(m_image == null) {
      // The edit icon path is encoded through the rendering context like the delete icon.
      WImage image = new WImage(context.encodeURL("images/edit.gif"));
      ResourceBundle localres = ResourceBundle.getBundle("nls.favorites", context.getLocale());
      // The tooltip comes from the nls.favorites bundle in the locale of the first render.
      image.setAltText(localres.getString("tooltip.icon.edit"));
      image.setBorder("0");
      m_image = image;
    }
    return (WImage)m_image;
  }
  
  /*
   * Get the edit link properties
   */
  private Properties getLinkProps(String uuid) {
    // Only called with a non-null string, since setProperty rejects null values.
    String mName = "getLinkProps(String)";
    iLogger.entry(112, mName);
    
    Properties props = new Properties();
    // For the id "p1", this produces favorites.action.name=favorites.action.rename and
    // favorite.page.id=p1.
    props.setProperty("favorites.action.name", "favorites.action.rename");
    props.setProperty("favorite.page.id", uuid);
    
    iLogger.exit(112, mName);
    
    return props;
  }
}

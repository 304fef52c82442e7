/*
 * Renders one table cell as a delete icon link for the page whose id is the cell's string value.
 * renderCell starts a new HTML fragment on each call and wraps the icon from getWImage in a
 * hyperlink. The link is bound to a command listener held in the portlet session and carries the
 * action properties from getLinkProps. A client-side confirmation runs before the link is
 * followed, and a null or non-string value renders as an empty span instead.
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
 * Cell renderer for the delete image/link in the favorite portlet config table
 */
public class DeleteCellRenderer implements ICellRenderer {

  /** constant containing a copyright */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  /**
   * Replaced on every renderCell call, then filled with the cell markup that createOutput turns
   * into the result.
   */
  protected HTMLDocumentFragmentWrapper doc = null;
  /**
   * Set from the current cell on each render.
   */
  protected Object value = null;
  protected PortletRequest request = null;
  /**
   * Built on the first getWImage call and reused afterwards, so its URL and alt text come from the
   * context of that first call.
   */
  private WImage m_image = null;
  private static final Logger iLogger = LogManager.getLogManager().getLogger(DeleteCellRenderer.class);
  
  /**
   * Default consturctor
   */
  public DeleteCellRenderer() {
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
    // Buffers are set up before any of the appends below.
    doc.createBuffers();
    
    // get the guid (uuid) - the cell value
    // create the hyperlink with the value as the page id link property
    value = cellInfo.getValue();
    // Only a String value gets a link; for example, null or an Integer falls to the else branch.
    if(value != null && value instanceof String) {
      WImage image = getWImage(rc);
      Properties linkProps = getLinkProps((String)value);
      // getSession(false) does not create a session, and the listener must already be stored under
      // this attribute name.
      PortletSession session = (PortletSession)rc.getSession(false);
      ICommandListener cmdListener = (ICommandListener)session.getAttribute("favorites.table.cmd.listener");
      // Clicking dispatches to the listener with linkProps as the command's properties.
      WHyperlink link = new WHyperlink(cmdListener, null, linkProps);
      
      WpsWHyperlinkManager.manageWHyperlink(link, (PortletRequest)rc.getRequest());
      // The cached icon becomes the link's body, so the image is the click target.
      link.add(image);
      //Ask for confirmation before the delete link is followed
      link.setOnClick("if (!confirmClick()) return false;");
      
      doc.appendToContentBuffer("<span>");
      // The link is rendered through the same context and its serialized fragment is placed inside
      // the span.
      Object renderedRef = link.getOutput(rc);
      doc.appendToContentBuffer(((IHTMLDocumentFragmentOutput)renderedRef).serializeContentFragment());
      doc.appendToContentBuffer("</span>");
    } else {
      // Keeps the cell non-empty when there is no page id to act on.
      doc.appendToContentBuffer("<span>&nbsp;</span>");
    }
    
    iLogger.exit(112, mName);
    return doc.createOutput(rc);
  }
  
  /*
   * Return the image object for the delete icon
   */
  private WImage getWImage(RenderingContext context) {
    if(m_image == null) {
      // encodeURL turns the relative image path into a URL valid for this context.
      WImage image = new WImage(context.encodeURL("images/delete.gif"));
      ResourceBundle localres = ResourceBundle.getBundle("nls.favorites", context.getLocale());
      // ResourceBundle.getString throws MissingResourceException if the key is absent from the
      // locale's bundle.
      image.setAltText(localres.getString("tooltip.icon.delete"));
      // A zero border stops browsers drawing a link border around the image.
      image.setBorder("0");
      m_image = image;
    }
    return (WImage)m_image;
  }
  
  /*
   * Get the delete link properties
   */
  public Properties getLinkProps(String uuid) {
    String mName = "getLinkProps(String)";
    iLogger.entry(112, mName);
    
    Properties props = new Properties();
    // For the value "abc", this gives favorites.action.name=favorites.action.delete and
    // favorite.page.id=abc; a null uuid would make setProperty throw NullPointerException, which
    // renderCell avoids by its null check.
    props.setProperty("favorites.action.name", "favorites.action.delete");
    props.setProperty("favorite.page.id", uuid);
    
    iLogger.exit(112, mName);
    
    return props;
  }
}

/*
 * Value object for one selectable portlet in the picker: its name, entity unique name, display
 * title and the semicolon-joined launch string that PortletPicker builds in getMasterBean and
 * later splits again in launchPortlet.
 */
package com.ibm.isclite.portlet.portletpicker;

public class PageVO {
    private String portletName ="";
    private String entityUniqueName ="";
    private String parmString="";
    private String title="";
    /**
     * Every field starts as an empty string, so a bean made this way returns non-null values until
     * a setter stores something else.
     */
    public PageVO(){
        portletName="";
        entityUniqueName="";
        parmString="";
        title="";
    }
    /**
     * Stores the arguments as given, null included; PortletPicker passes parmString as
     * moduleRef;appID;portletName;entityUniqueName.
     */
    public PageVO(String portletName, 
                  String entityUniqueName,
                  String parmString,
                  String title) {
        this.portletName = portletName;
        this.entityUniqueName = entityUniqueName;
        this.parmString = parmString;
        this.title = title;
    }

    public String getPortletName() {
        return portletName;
    }

    public void setPortletName(String portletName) {
        this.portletName = portletName;
    }

    public String getEntityUniqueName() {
        return entityUniqueName;
    }

    public void setEntityUniqueName(String entityUniqueName) {
        this.entityUniqueName = entityUniqueName;
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParmString() {
        return parmString;
    }

    public void setParmString(String parmString) {
        this.parmString = parmString;
    }
    /**
     * Builds one line of the form "class name, portletName : x, entityUniqueName : y, parmString :
     * z"; the title is not part of it.
     */
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append(PageVO.class.getName());
        buffer.append(", ");
        buffer.append("portletName : ");
        buffer.append(portletName);
        buffer.append(", ");
        buffer.append("entityUniqueName : ");
        buffer.append(entityUniqueName);
        buffer.append(", ");
        buffer.append("parmString : ");
        buffer.append(parmString);
        return buffer.toString();
    }
}

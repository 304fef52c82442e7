/*
 * Checks two things. First, that FormUtils.computeUniqueName adds the iscform_ prefix and, when
 * the request carries a portlet window, embeds that window's ID, so forms of different portlets
 * get different names. Second, that the isc.tld tag library on the classpath names a JSP Tag class
 * with a String setter for its first attribute.
 */
package com.ibm.isc.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.example.LaunchExample;

import java.io.InputStream;
import java.io.StringWriter;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.Tag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class FormUtilsTest {

    @Test
    void formNamesCarryThePortletWindowAndTheTagIsDeclared() throws Exception {
        LaunchExample.startPortal();
        HttpSession session = LaunchExample.newSession();
        String name = FormUtils.computeUniqueName(
                LaunchExample.portletRequest(session, "admin", LaunchExample.tasksWindow, new StringWriter()), "edit");
        assertTrue(name.startsWith("iscform_") && name.endsWith("edit")
                && name.contains(LaunchExample.tasksWindow.getId().toString()), name);
        // A request without a portlet window yields only the prefix and the given name; a null
        // name yields the bare prefix.
        String plain = FormUtils.computeUniqueName(LaunchExample.newRequest(session, "admin"), "edit");
        assertEquals("iscform_edit", plain);
        assertEquals("iscform_", FormUtils.computeUniqueName(LaunchExample.newRequest(session, "admin"), null));
        assertNotEquals(plain, name);

        Document tld;
        try (InputStream in = getClass().getResourceAsStream("/META-INF/isc.tld")) {
            tld = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        Class tag = Class.forName(tld.getElementsByTagName("tag-class").item(0).getTextContent());
        assertTrue(Tag.class.isAssignableFrom(tag));
        // The first child of the attribute element is the whitespace text before it, so its next
        // sibling is the element holding the attribute name.
        String attribute = tld.getElementsByTagName("attribute").item(0).getFirstChild().getNextSibling().getTextContent();
        // getMethod throws NoSuchMethodException when the setter is missing, which fails the test.
        tag.getMethod("set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1), String.class);
    }
}

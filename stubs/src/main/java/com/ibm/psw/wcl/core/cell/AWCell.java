/*
 * Stand-in for the web component library's table cell (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.cell;

public abstract class AWCell {
}

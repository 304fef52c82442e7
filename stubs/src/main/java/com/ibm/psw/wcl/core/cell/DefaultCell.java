/*
 * Stand-in for the web component library's plain table cell (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.cell;

public class DefaultCell extends AWCell {
}

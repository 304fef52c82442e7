/*
 * Stand-in for the web component library's rendered output (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.renderer.output;

public interface IOutput {
}

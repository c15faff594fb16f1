/*
 * Declares a public interface with no methods.
 */
package se.zenmelia.phantom.common;

public interface PaintInterface {}

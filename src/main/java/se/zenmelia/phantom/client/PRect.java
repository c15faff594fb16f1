/*
 * Mutable rectangle: position x, y, width cx and height cy.
 */
package se.zenmelia.phantom.client;

class PRect {
  int x;
  int y;
  int cx;
  int cy;
  
  PRect(int x, int y, int cx, int cy) {
    this.x = x;
    this.y = y;
    this.cx = cx;
    this.cy = cy;
  }
}

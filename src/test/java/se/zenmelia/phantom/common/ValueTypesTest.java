/*
 * Checks by assertion that CFont and ColorItem report an index of -1 once they hold fonts or a
 * colour, that a cloned ColorItem changes apart from its source, and that Field equality depends
 * on its first two arguments.
 */
package se.zenmelia.phantom.common;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

import org.junit.Test;

public class ValueTypesTest {
  @Test
  public void fontsColoursAndFieldsFollowTheirRules() {
    Font first = new Font("Dialog", Font.PLAIN, 12);
    Font second = new Font("Serif", Font.BOLD, 14);
    assertEquals(3, new CFont(3).getIndex());
    assertEquals(-1, new CFont(first).getIndex());
    assertArrayEquals(new Font[] { first }, new CFont(first).getFonts());
    assertArrayEquals(new Font[] { first, second }, new CFont(Arrays.asList(first, second)).getFonts());
    // With two fonts given, getFont is expected to return the first argument.
    assertEquals(second, new CFont(second, first).getFont());
    assertEquals(0, new CFont(new Font[0]).getFonts().length);
    ColorItem color = new ColorItem();
    color.set(5);
    assertEquals(5, color.getIndex());
    color.set(Color.RED);
    assertEquals(-1, color.getIndex());
    ColorItem copy = color.clone();
    assertSame(Color.RED, copy.getColor());
    // Setting an index on the copy clears its colour, while the source keeps red.
    copy.set(2);
    assertNull(copy.getColor());
    assertEquals(Color.RED, color.getColor());
    // These differ only in the last three arguments, so equality must ignore them.
    assertEquals(new FieldPaintInterface.Field(1, 5, 0, 0, 80), new FieldPaintInterface.Field(1, 5, 2, 3, 132));
    assertNotEquals(new FieldPaintInterface.Field(1, 5, 0, 0, 80), new FieldPaintInterface.Field(1, 6, 0, 0, 80));
  }
}

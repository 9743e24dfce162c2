/*
 * Draws a line of the given pixel width on a copy of the Graphics, so the caller's stroke is left
 * as it was.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LineDrawer {

   public static void drawThickLine(Graphics g, int x1, int y1, int x2, int y2, int lineWidth) {
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setStroke(new BasicStroke(lineWidth));
      g2.drawLine(x1, y1, x2, y2);
      g2.dispose();
   }
}

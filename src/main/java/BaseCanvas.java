/*
 * Keeps an off-screen image the size of the canvas and copies it to the screen on each paint, so
 * the screen shows whatever was drawn into bufferGraphics.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class BaseCanvas extends Canvas {
   // set true to run (mostly) through a single execution path
   public static boolean singlePass;

   Image buffer;
   Graphics bufferGraphics;

   public BaseCanvas(int width, int height) {
      this.setSize(width,height);
   }

   public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x,y,width,height);
      if (width == 0 || height == 0) {
         return;
      }
      // createImage gives null while the canvas is not displayable; buffer then stays null and
      // paint draws nothing.
      buffer = createImage(width,height);
      if (buffer != null) {
         if (bufferGraphics != null) bufferGraphics.dispose();
         bufferGraphics = buffer.getGraphics();
      }
   }

   public void update(Graphics g) {
      // Goes straight to paint, skipping the default update that clears the background first.
      paint(g);
   }

   public void paint(Graphics g) {
      if (buffer != null) {
         g.drawImage(buffer,0,0,this);
      }
   }
}

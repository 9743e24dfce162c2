/*
 * Draws one thick line on an offscreen image and copies that image to the screen on paint.
 * setBounds makes a new image at the new size and calls redraw, which clears the image and draws
 * the line through LineDrawer. paint and update only copy the image, so a change shows only after
 * redraw runs. Until setBounds gives a nonzero size, buffer is null and paint draws nothing.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class BufferedCanvas extends Canvas {
   private Color foreground;
   private Color background = Color.white;
   
   private int startX;
   private int startY;
   private int endX;
   private int endY;
   private int lineWidth;
   
   Image buffer;
   Graphics bufferGraphics;
   
   /**
    * The endpoints and the width are fixed here, and none of the methods shown changes them later.
    */
   public BufferedCanvas(Color linecolor, int width, int height, int startX, int startY, int endX, int endY, int lineWidth){
      foreground = linecolor;
      this.setSize(width,height);
      this.startX = startX;
      this.endX = endX;
      this.startY = startY;
      this.endY = endY;
      this.lineWidth = lineWidth;
   }
   
   public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x,y,width,height);
      if (width == 0 || height == 0) {
         return;
      }else {
         buffer = createImage(width,height);
         if (buffer != null) {
            // Each resize makes a new image, so the Graphics of the old one is disposed before its
            // reference is replaced.
            if (bufferGraphics != null) bufferGraphics.dispose();
            bufferGraphics = buffer.getGraphics();
         }
         if (bufferGraphics != null) {
            redraw();
            repaint();
         }
      }
   }
   
   /**
    * AWT's default update clears the area before painting; calling paint directly skips that
    * clear, and the full buffer covers the area anyway.
    */
   public void update(Graphics g) {
      paint(g);

   }
   
   public void paint(Graphics g) {
      if (buffer != null) {
         g.drawImage(buffer,0,0,this);
      }
   }
   
   public void redraw() {
      if (bufferGraphics == null)return;
      
            
      // Erase canvas
      bufferGraphics.setColor( background );
      // getSize matches the buffer here because setBounds made the buffer at this same size.
      bufferGraphics.fillRect( 0, 0, getSize().width, getSize().height);
      bufferGraphics.setColor( foreground );

      LineDrawer.drawThickLine( bufferGraphics, startX, startY, endX, endY, lineWidth);

      repaint();
   }
   
}

/*
 * Draws wrapped text, with per-character subscript and superscript, into an offscreen image that
 * paint copies to the screen. The constructor turns newlines into a marker string. redraw either
 * wraps words by estimated width (character count times charWidth) or, when doTags is set, hands
 * off to drawLinesByTag, which breaks only at markers. Each line becomes a TextRun whose ending
 * style starts the next line. Characters advance by a fixed charWidth, which applyFont and
 * setFontSize keep at half of fontSize, and lines sit 25 pixels apart.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

public class WrappedLabel extends Canvas {

   private Color foreground;
   private Color background = Color.white;

   Image buffer;
   Graphics bufferGraphics;
   Font f;
   // -1 left, -2 center, -3 right
   private int alignment = -1;

   private int lastTag;
   private Vector lines;
   private String text = "";
   private int yOffset = 0;
   private boolean bold = false;
   int fontSize;
   private boolean doTags = false;
   private boolean debugText = false;
   private boolean firstLine = false;
   /**
    * This field is static, so every WrappedLabel shares it, and applyFont in any instance changes
    * the width the others use.
    */
   public static int charWidth = 6;

   /**
    * Six strings built in the static block below by XOR with a cycling mask. Entry 1 ends a line
    * in redraw and is the delimiter in drawLinesByTag; entry 4 is what replaceNewlines inserts;
    * entries 0, 2 and 3 prefix debug output; entry 5 is the font name.
    */
   private static final String[] strings;
   static {
String[] s = new String[6];
char[] buf;
{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[0]= new String(buf).intern();
}

{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[1]= new String(buf).intern();
}

{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[2]= new String(buf).intern();
}

{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[3]= new String(buf).intern();
}

{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[4]= new String(buf).intern();
}

{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 126; break;
case (1): mask = 86; break;
case (2): mask = 24; break;
case (3): mask = 24; break;
case (4): 
default: mask = 47; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[5]= new String(buf).intern();
}

strings = s;
}

   /**
    * The size is only requested here; nothing is drawn until setBounds gives a nonzero size and an
    * image exists.
    */
   public WrappedLabel( String input, int wide, int high ) {

      lines = new Vector();
      text = replaceNewlines(input,0);
      yOffset = 0;
      lastTag = -3;
      foreground = Color.black;
      background = Color.white;
      this.setSize(wide,high);
      alignment = -1;
      fontSize = 12;
      doTags = false;
   }

   public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x,y,width,height);
      if (width == 0 || height == 0) {
         return;
      } else {
         buffer = createImage(width,height);
         if (buffer != null) {
            if (bufferGraphics != null) bufferGraphics.dispose();
            bufferGraphics = buffer.getGraphics();
         }
         if (bufferGraphics != null) {
            redraw();
            repaint();
         }
      }
   }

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
      if (background == null) background = Color.white;

      // Erase canvas
      bufferGraphics.setColor( background );
      bufferGraphics.fillRect( 0, 0, getSize().width, getSize().height);
      if (debugText) {
         bufferGraphics.setColor( Color.red );
         bufferGraphics.drawRect( 1, 1, getSize().width - 2, getSize().height -2 );
      }

      // applyFont resets charWidth from fontSize, so it has to run before the wrap width is
      // estimated.
      FontMetrics metrics = applyFont();

      bufferGraphics.setColor( foreground );
      if (doTags) {
         drawLinesByTag(metrics);
         return;
      }
      Vector formattedLines = new Vector();
      String currentLine = "";

      int stylePrior = -3;

      // Tokens are split on spaces and empty tokens are dropped, so runs of spaces collapse to
      // one.
      StringTokenizer st = new StringTokenizer( text," ", false );

      while ( st.hasMoreTokens() ) {
         String newWord = st.nextToken();

         // A line-break token ends the current line however short it is, and the token itself is
         // never drawn.
         if (newWord.equals(strings[1])) {
            TextRun tr = new TextRun(currentLine, stylePrior);
            formattedLines.addElement(tr);
            stylePrior = tr.getStyle();
            currentLine = "";
            if (!BaseCanvas.singlePass) continue;
         }
         // Example: with charWidth 6, a current line of "hello " plus "world" and a space is 12
         // characters, or 72 pixels; on a canvas 72 or fewer pixels wide, "hello " is flushed and
         // "world " starts the next line.
         int pixelSize = ( currentLine + newWord + " " ).length()*charWidth;

         // A word that does not fit even on an empty line still goes on, and in that case an empty
         // TextRun is flushed ahead of it.
         if ( pixelSize >= getSize().width ) {
            TextRun tr = new TextRun(currentLine, stylePrior);
            formattedLines.addElement(tr);
            stylePrior = tr.getStyle();
            currentLine = newWord + " ";

            if (!BaseCanvas.singlePass) continue;
         }
         currentLine = currentLine + newWord + " ";
         if (BaseCanvas.singlePass) break;
      }
      // Whatever text is left after the last token becomes the final line.
      if (!(currentLine.equals("")))
        formattedLines.addElement(new TextRun(currentLine, stylePrior));

      int numLines = formattedLines.size();

      int baseLineHeight = metrics.getHeight();

      int leftMargin = 1;

      int charX;
      int baseline;
      int linePos = 0;

      for ( ; linePos < numLines; linePos++ ) {
         TextRun lineInProgress = (TextRun) formattedLines.elementAt(linePos);
         StyledChar[] fullLine = lineInProgress.getChars();
         charX = leftMargin;

         // Example: on a canvas 100 wide, a 10-character line at charWidth 6 starts at x 20 when
         // centered and x 40 when right-aligned; a line wider than the canvas gives a negative x.
         if (alignment != -1){
            if (alignment == -2)
               charX = (getSize().width-fullLine.length*charWidth)/2;
            if (alignment == -3)
               charX = getSize().width -fullLine.length*charWidth;
         }
         for (int charIndex = 0; charIndex <fullLine.length; charIndex++) {
            // Line spacing is a fixed 25 pixels whatever the font height; at height 15, line index
            // 2 has its baseline at 65.
            baseline = baseLineHeight + 25*linePos;
            // The current font is saved here and restored after the character is drawn, so a
            // smaller subscript or superscript font never carries over to the next character.
            Font lastFont = bufferGraphics.getFont();
            StyledChar styledChar = fullLine[charIndex];
            // if subscript check
            if (styledChar.style == -1) {
               // Subscript is drawn 3 points smaller and lowered by the maximum descent.
               bufferGraphics.setFont(new Font(lastFont.getName(),(bold ? Font.BOLD : lastFont.getStyle()),lastFont.getSize()-3));
               baseline += (metrics.getMaxDescent());
            }

            if (styledChar.style == -2) {
               bufferGraphics.setFont(new Font(lastFont.getName(),(bold ? Font.BOLD : lastFont.getStyle()),lastFont.getSize()-3));
               // Superscript is raised by half the ascent and then lowered by charOffset for some
               // characters.
               baseline -= metrics.getAscent()/2;
               baseline += (charOffset(styledChar.character, metrics));
            }

            // only normal chars get the full-size font back
            if (styledChar.style == -3 || BaseCanvas.singlePass)
               bufferGraphics.setFont(new Font(lastFont.getName(),(bold ? Font.BOLD : lastFont.getStyle()),lastFont.getSize()));
            bufferGraphics.drawString( styledChar.character +"", charX, baseline + yOffset);
            charX += charWidth;
            bufferGraphics.setFont(lastFont);
            if (BaseCanvas.singlePass) break;
         }
         if (BaseCanvas.singlePass) break;
      }
      repaint();
   }

   /**
    * Breaks the text only at markers, never by width; when firstLine is set, the whole text
    * becomes a single run instead. Line index 1 may shrink its font to fit, and fontSize is
    * restored after each line.
    */
   private void drawLinesByTag( FontMetrics metrics ) {

      if (debugText) System.out.println(strings[3]+text);

      Vector formattedLines = new Vector();
      int stylePrior = -3;
      if (firstLine) {
         formattedLines.addElement(new TextRun(text, stylePrior));
      }
      if (!firstLine || BaseCanvas.singlePass) {
         // StringTokenizer treats each character of strings[1] as a separate delimiter, not the
         // whole string as one, and it drops empty tokens between delimiters.
         StringTokenizer st = new StringTokenizer( text, strings[1]);

         while ( st.hasMoreTokens() ) {
            String newWord = st.nextToken();

            if (debugText) System.out.println(strings[0]+newWord);

            TextRun tr = new TextRun(newWord, stylePrior);
            formattedLines.addElement(tr);
            stylePrior = tr.getStyle();
            if (BaseCanvas.singlePass) break;
         }
      }

      int numLines = formattedLines.size();
      if (debugText) System.out.println(strings[2]+numLines);

      int charX;
      int baseLineHeight = metrics.getHeight();
      int leftMargin = 1;

      int baseline;

      int linePos = 0;
      for ( ; linePos < numLines; linePos++ ) {
         // Saved so that shrinking the font for one line does not change the size used for the
         // lines after it.
         int savedFontSize = fontSize;
         FontMetrics newMetric = applyFont();
         TextRun lineInProgress = (TextRun) formattedLines.elementAt(linePos);
         StyledChar[] fullLine = lineInProgress.getChars();
         // shrink the font when the second line does not fit
         if (linePos == 1 && fullLine.length*charWidth > getSize().width) {
            if(fontSize == 16) {
               setFontSize(12, false);
               applyFont();
            }
            if(fontSize == 20) {
               setFontSize(16, false);
               // setFontSize has already updated charWidth, so this product is recomputed at size
               // 16.
               if(fullLine.length*charWidth > getSize().width)
                  setFontSize(12, false);
            }
            // The graphics font has to follow the new size so the metrics below match it.
            newMetric = applyFont();
         }

         charX = leftMargin;

         if (alignment != -1){
            if (alignment == -2)
               charX = (getSize().width-fullLine.length*charWidth)/2;
            if (alignment == -3)
               charX = getSize().width - fullLine.length*charWidth;
         }
         for (int charIndex = 0; charIndex <fullLine.length; charIndex++) {
            // Uses this line's own metrics, so a shrunk line gets a baseline that fits its smaller
            // font.
            baseline = newMetric.getHeight() + 25*linePos;

            Font lastFont = bufferGraphics.getFont();
            StyledChar styledChar = fullLine[charIndex];
            // if subscript check
            if (styledChar.style == -1) {
               // Unlike redraw, no bold override applies here; the current font's style is kept.
               bufferGraphics.setFont(new Font(lastFont.getName(),lastFont.getStyle(),lastFont.getSize()-3));
               baseline += (newMetric.getMaxDescent());
            }

            if (styledChar.style == -2) {
               bufferGraphics.setFont(new Font(lastFont.getName(),lastFont.getStyle(),lastFont.getSize()-3));
               baseline -= newMetric.getAscent()/2;
               baseline += (charOffset(styledChar.character, newMetric));
            }

            bufferGraphics.drawString( styledChar.character +"", charX, baseline + yOffset);

            charX += charWidth;
            bufferGraphics.setFont(lastFont);
            if (BaseCanvas.singlePass) break;
         }
         setFontSize(savedFontSize,false);
         if (BaseCanvas.singlePass) break;
      }
      repaint();

   }

   /**
    * A '-' is lowered by a quarter of the ascent, and any character that CharWidths.needsShift
    * flags gets 2 instead, which replaces the dash value.
    */
   private int charOffset(char c, FontMetrics metrics) {
      int out = 0;
      if (c=='-')
         out = (metrics.getAscent()/4);
      if (CharWidths.needsShift(c)) out = 2;
      return out;
   }

   private FontMetrics applyFont() {
      // Integer halving: size 12 gives 6, and size 15 gives 7.
      charWidth = fontSize/2;
      f = new Font ( strings[5] ,
               bold ? Font.BOLD : Font.PLAIN , fontSize);
      bufferGraphics.setFont( f );
      return ( bufferGraphics.getFontMetrics() );
   }

   /**
    * drawLinesByTag passes false so that resizing partway through a draw does not start a nested
    * redraw.
    */
   public void setFontSize( int newSize, boolean doRedraw ) {
      fontSize = newSize;
      charWidth = fontSize/2;
      if (doRedraw)
         redraw();
   }

   /**
    * Copies str one character at a time and writes strings[4] in place of each '\n'; with
    * singlePass set, the result holds at most the first character or marker.
    */
   protected static String replaceNewlines(String str , int offset){
      String strReturn = "";

      for(int i = 0; i< str.length(); i++)  {
         char next = str.charAt(i);
         // newlines are replaced by a marker, everything else is copied
         if(next == '\n') {
            strReturn += strings[4];
            offset += 1;
            if (!BaseCanvas.singlePass) continue;
         }
         strReturn += next;
         if (BaseCanvas.singlePass) break;
      }
      return strReturn;
   }
}

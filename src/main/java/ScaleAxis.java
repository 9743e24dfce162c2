/*
 * Draws a numeric scale into the inherited off-screen bufferGraphics: a horizontal axis when
 * axisMode is -2, a vertical one when it is -1. drawAxis first builds the label strings, either
 * copied from labelSource or generated from cursorStart to cursorEnd by step. It then measures the
 * widest and tallest label and picks a tickMode that decides how labels are spread along the axis.
 * tickMode is chosen only while it is 0, so it sticks across redraws until configure resets it.
 * The setters store values without drawing, while configure stores bounds and step, resets
 * tickMode and redraws.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

public class ScaleAxis extends BaseCanvas
{
  /**
   * Colour of ticks, labels and the axis line, drawn over a fill in background.
   */
  private Color axisColor;
  
  /**
   * Range validated by checkRange; generated labels follow the cursor bounds instead.
   */
  private double rangeStart;
  private double rangeEnd;
  
  /**
   * Bounds from which labels are generated; the constructors and setBounds make them equal to the
   * range.
   */
  private double cursorStart;
  private double cursorEnd;
  
  /**
   * -2 draws a horizontal axis and -1 a vertical one; any other value leaves only the background
   * fill, with no repaint.
   */
  private int axisMode;
  /**
   * 0 means not yet chosen, -1 staggers labels in two rows or columns, and -2 labels only every
   * tickInterval-th tick; set inside drawAxis and reset only by configure.
   */
  private int tickMode = 0;

  /**
   * Pixels added to the widest label (horizontal) or tallest label (vertical) before it is
   * compared with the tick spacing, so a larger value switches to staggered or thinned labels
   * sooner.
   */
  private double labelPadding = 0.0;

  private Font labelFont = null;

  private Color background = Color.white;
  private Color foreground = Color.black;

  /**
   * Signed increment between generated labels; checkRange requires its sign to match the direction
   * of the range and rejects zero.
   */
  private double step = 1.0;

  /**
   * Digits kept when rounding generated labels: the larger of the places in cursorStart and in
   * step.
   */
  private int decimals;

  private boolean rangeValid = true;
  
  private boolean hasLabels;

  /**
   * Pixels between ticks along x and along y; they start as the label size and become the axis
   * length divided by the label count minus one.
   */
  private double tickSpacing;
  private double tickSpacingAlt;

  private double maxLabelWidth;
  private double maxLabelHeight;

  private int labelGap = 0;

  /**
   * Per-label scratch positions: on the horizontal axis labelX is the tick x and labelY the
   * label's left x; on the vertical axis labelX is the tick y and labelY the text baseline.
   */
  private double labelX;
  private double labelY;

  private double ratio;
  private double span;

  private double tickInterval;

  /**
   * Axis end points plus the far end of the ticks: labelTop below a horizontal axis, labelLeft to
   * the left of a vertical one.
   */
  private int x0;
  private int x1;
  private int labelLeft;

  private int y0;
  private int y1;
  private int labelTop;

  private double offsetX = 0.0;
  private double offsetY = 0.0;

  /**
   * Strings drawn in order along the axis, rebuilt on every drawAxis call; labelSource supplies
   * them when hasLabels is set.
   */
  private Vector labels;
  private Vector labelSource;
  
    /**
     * Index 0 names the default label font, 1 to 3 surround the value and places in roundTo's
     * failure message, and 4, 5 and 6 are checkRange's messages for a positive step on a falling
     * range, a zero step and a negative step on a rising range.
     */
    private static final String[] messages;
  
  // decodes the message table
  static
  {
    String s=null;
    String[] ss = new String[7];
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[0] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[1] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[2] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[3] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[4] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[5] = s.intern();
    s = "";
    for (int m=s.length(), n=0; m>n; n++)
      s = s.substring(0, n)+
      (char)(s.charAt(n)^("B)\003\033T".charAt(n%5)))
      +s.substring(n+1);
    ss[6] = s.intern();
    messages=ss;
  }
  /**
   * Widens the integer range to doubles and delegates; all other arguments pass through unchanged.
   */
  public ScaleAxis(Color color, 
                   int width, 
                   int height,
                   double labelPadding, 
                   int rangeStart, 
                   int rangeEnd, 
                   int mode, 
                   Color zeroColor, 
                   double step, 
                   double offsetX, 
                   double offsetY)
  {
    this(color, width, height, labelPadding, (double)rangeStart, (double)rangeEnd, 
            mode, zeroColor, step, offsetX, offsetY);
  }
  
  /**
   * Stores settings only, so nothing is drawn until drawAxis or configure runs; zeroColor is kept
   * in foreground.
   */
  public ScaleAxis(Color color, 
                   int width, 
                   int height,
                   double labelPadding, 
                   double rangeStart, 
                   double rangeEnd, 
                   int mode, 
                   Color zeroColor, 
                   double step, 
                   double offsetX, 
                   double offsetY)
  {
    super(width, height);

    this.axisColor = color;

    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;

    this.cursorStart = rangeStart;
    this.cursorEnd = rangeEnd;
    
    this.labelPadding = labelPadding;

    this.axisMode = mode;

    this.foreground = zeroColor;

    this.step = step;

    this.offsetX = offsetX;
    this.offsetY = offsetY;
    
  }

  /**
   * Takes effect on the next drawAxis; null falls back to a plain 12-point default.
   */
  public void setFont(Font font) 
  { 
    this.labelFont = font; 
  }

  /**
   * Redraws the whole axis each call. Without a buffer it returns at once. When labels are
   * generated, an invalid range makes checkRange throw out of this method after only the
   * background has been filled. Each layout branch draws the axis line, repaints and returns only
   * after its loop has covered every label; a loop cut short by Config.singlePass falls through to
   * the next branch.
   */
  public void drawAxis() 
  {
    if (bufferGraphics == null)
    {
      return;
    }

    bufferGraphics.setColor(this.background);

    bufferGraphics.fillRect(0, 0,
                            this.getSize().width, 
                            this.getSize().height);

    bufferGraphics.setColor(this.axisColor);

    bufferGraphics.setFont(labelFont == null 
                           ? new Font(messages[0], Font.PLAIN, 12) : labelFont);
    
    FontMetrics fontMetrics = bufferGraphics.getFontMetrics();

    maxLabelWidth = 0.0;
    maxLabelHeight = 0.0;
    
    labelX = 0.0;
    labelY = 0.0;

    // With Config.singlePass set, supplied labels are followed by a generated set that replaces
    // them.
    boolean buildFromRange = !hasLabels;

    if (hasLabels)
    {
      labels = new Vector();
      
      for (int n = 0; n < labelSource.size(); n++)
      {
        labels.addElement((String)(labelSource.elementAt(n)));
        
        if (fontMetrics.stringWidth((String)(labels.lastElement())) > maxLabelWidth)
        {
          maxLabelWidth = fontMetrics.stringWidth((String)(labels.lastElement()));
        }
        if (Config.singlePass) break;
      }
      
      // All labels share one font, so its height serves as the tallest label.
      if (fontMetrics.getHeight() > maxLabelHeight)
      {      
        maxLabelHeight = fontMetrics.getHeight();

        if (Config.singlePass) buildFromRange = true;
      } 
    }

    if (buildFromRange)
    {
      if (!(checkRange(this.rangeStart, this.rangeEnd, this.step)))
      {
        return;
      }

      labels = new Vector();

      // Example: cursorStart 0.5 and step 0.25 have 1 and 2 places, so decimals is 2.
      decimals = decimalPlaces(this.cursorStart) 
                 > decimalPlaces(this.step) 
                 ? decimalPlaces(this.cursorStart) 
                 : decimalPlaces(this.step);

      rangeLabels:
      {
        if (this.step > 0.0)
        {
          // Comparing the rounded value absorbs drift from repeated addition: from 0 by 0.1, the
          // third sum 0.30000000000000004 rounds to 0.3, so an end of 0.3 is still labelled.
          for (double n = this.cursorStart; ; n += this.step)
          {
            // a finished ascending pass skips the descending one
            if (!(roundTo(n, decimals) <= this.cursorEnd)) break rangeLabels;

            labels.addElement(trimZeros(CharWidths.roundTo(n, decimals)));

            if (fontMetrics.stringWidth((String)(labels.lastElement())) > maxLabelWidth)
            {
              maxLabelWidth = fontMetrics.stringWidth((String)(labels.lastElement()));
            }

            if (Config.singlePass) break;
          }
        }

        // Descending pass for a negative step, for example 10 down to 0 by -5 yields 10, 5, 0;
        // with a positive step it is reached only when Config.singlePass cuts the ascending pass
        // short.
        for (double n = this.cursorStart; 
             roundTo(n, decimals) >= this.cursorEnd;
             n += this.step)
        {
          labels.addElement(trimZeros(CharWidths.roundTo(n, decimals)));

          if (fontMetrics.stringWidth((String)(labels.lastElement())) > maxLabelWidth)
          {
            maxLabelWidth = fontMetrics.stringWidth((String)(labels.lastElement()));
          }

          if (Config.singlePass) break;
        }
      }
      
      if (fontMetrics.getHeight() > maxLabelHeight)
      {      
        maxLabelHeight = fontMetrics.getHeight();
      } 
    }

    // Horizontal axis at height offsetY from offsetX to width minus offsetX, with labels hanging
    // below; the default tick length is a tenth of the height, using integer division.
    if (this.axisMode == -2)
    {
      maxLabelWidth += this.labelPadding;

      tickSpacing = maxLabelWidth;
      tickSpacingAlt = maxLabelHeight;

      x0 = (int)Math.floor(offsetX + 0.5);
      x1 = (int)Math.floor(getSize().width - offsetX + 0.5);
      labelLeft = 0;

      y0 = (int)Math.floor(offsetY + 0.5);
      y1 = y0;
      labelTop = y0 + (int)Math.floor(getSize().height / 10 + 0.5);
      
      // Example: width 400 and offsetX 20 give x0 20 and x1 380, so 7 labels make tickSpacing 360
      // / 6 = 60; a single label keeps the label width.
      if ((labels.size() - 1) > 0)
      {
        tickSpacing = (double)(x1 - x0) / (labels.size() - 1);
      }

      // With spacing 60, a widest label of 80 gives staggered rows (-1) and one of 150 gives
      // thinned labels (-2).
      if (maxLabelWidth > tickSpacing
      && this.tickMode == 0)
      {
        if (maxLabelWidth <= tickSpacing * 2.0)
        {
          this.tickMode = -1;
          if (Config.singlePass) this.tickMode = -2;
        }
        else
        {
          this.tickMode = -2;
        }
      }

      if (this.tickMode == -1)
      {
        int n;
        for (n = 0; n < labels.size(); n++)
        {
          // Centres the label on its tick; halving the string width uses integer division.
          labelY = ((n * tickSpacing) + offsetX) 
                  - (fontMetrics.stringWidth((String)(labels.elementAt(n))) / 2);
          labelY = Math.floor(labelY + 0.5);

          labelX = (n * tickSpacing) + offsetX;
          labelX = Math.floor(labelX + 0.5);

          // Even labels sit on a short tick, and odd ones on a tick one text line plus 2 pixels
          // longer, so neighbouring labels land on different rows.
          if (n % 2 == 0)
          {
            labelTop = y0 + (int)Math.floor(getSize().height / 20 + 0.5);
            
            if (Config.singlePass) labelTop += (int)Math.floor(fontMetrics.getHeight() + 2 + 0.5);
          }
          else
          {
            labelTop += (int)Math.floor(fontMetrics.getHeight() + 2 + 0.5);
          }

          bufferGraphics.drawLine((int)labelX, y0, (int)labelX, labelTop);
          bufferGraphics.drawString((String)(labels.elementAt(n)), (int)(labelY), (int)(labelTop + maxLabelHeight + 2));
          
          if (Config.singlePass) break;
        }

        // only a pass over every label finishes with the axis line
        if (n >= labels.size())
        {
          bufferGraphics.setColor(this.axisColor);
          bufferGraphics.drawLine(x0, y0, x1, y1);

          repaint();

          return;
        }
      }      

      if (this.tickMode == -2)
      {
        // ratio counts how many widest labels fit on the axis and span counts the gaps, so
        // tickInterval is label width over spacing rounded up: axis 360, spacing 60 and width 150
        // give ratio 2.4, span 6 and tickInterval ceil(2.5) = 3.
        ratio = (x1 - x0) / maxLabelWidth;

        span = (x1 - x0) / tickSpacing;

        tickInterval = span / ratio;
        tickInterval = Math.ceil(tickInterval);

        labelTop = y0 + (int)Math.floor(getSize().height / 20 + 0.5);
        
        int n;
        for (n = 0; n < labels.size(); n++)
        {
          labelY = ((n * tickSpacing) + offsetX) 
                  - (fontMetrics.stringWidth((String)(labels.elementAt(n))) / 2);
          labelY = Math.floor(labelY + 0.5);

          labelX = (n * tickSpacing) + offsetX;
          labelX = Math.floor(labelX + 0.5);
        
          // Every tickInterval-th tick, starting with the first, is half a text line longer and
          // carries its label; the rest are bare short ticks.
          if (n % tickInterval == 0)
          {
            bufferGraphics.drawLine((int)labelX, y0, (int)labelX, labelTop + (fontMetrics.getHeight() / 2));
            bufferGraphics.drawString((String)(labels.elementAt(n)), (int)(labelY), (int)(labelTop + (fontMetrics.getHeight() / 2) + maxLabelHeight + 2));
          
            if (Config.singlePass) bufferGraphics.drawLine((int)labelX, y0, (int)labelX, labelTop);
          }
          else
          {
            bufferGraphics.drawLine((int)labelX, y0, (int)labelX, labelTop);
          }

          if (Config.singlePass) break;
        }

        if (n >= labels.size())
        {
          bufferGraphics.setColor(this.axisColor);
          bufferGraphics.drawLine(x0, y0, x1, y1);

          repaint();

          return;
        }
      }      

      // Plain layout, used when tickMode is 0 or when a loop above stopped early: each label sits
      // under its own tick of the default length.
      int n;
      for (n = 0; n < labels.size(); n++)
      {
        labelY = ((n * tickSpacing) + offsetX) 
                - (fontMetrics.stringWidth((String)(labels.elementAt(n))) / 2);
        labelY = Math.floor(labelY + 0.5);

        labelX = (n * tickSpacing) + offsetX;
        labelX = Math.floor(labelX + 0.5);
        
        bufferGraphics.drawLine((int)labelX, y0, (int)labelX, labelTop);
        bufferGraphics.drawString((String)(labels.elementAt(n)), (int)(labelY), (int)(labelTop + maxLabelHeight + 2));

        if (Config.singlePass) break;
      }      

      if (n >= labels.size())
      {
        bufferGraphics.setColor(this.axisColor);
        bufferGraphics.drawLine(x0, y0, x1, y1);

        repaint();

        return;
      }
    }

    // Vertical axis near the right edge, running from the bottom (y0) up to the top (y1), with the
    // first label at the bottom and label text to its left.
    if (this.axisMode == -1)
    {
      maxLabelHeight += this.labelPadding;

      tickSpacing = maxLabelWidth;
      tickSpacingAlt = maxLabelHeight;

      // The -1 keeps a zero offset from placing the line at x = width, one past the last visible
      // column.
      x0 = (int)Math.floor(getSize().width - offsetX + 0.5) - 1;
      x1 = x0;
      labelLeft = (int)Math.floor(x0 - (getSize().width / 10) + 0.5);

      y0 = (int)Math.floor(getSize().height - offsetY + 0.5);
      y1 = (int)Math.floor(offsetY + 0.5);
      labelTop = 0;

      if ((labels.size() - 1) > 0)
      {
        // Example: height 300 and offsetY 10 give y0 290 and y1 10, so 8 labels make
        // tickSpacingAlt 280 / 7 = 40.
        tickSpacingAlt = (double)(y0 - y1) / (labels.size() - 1);
      }

      if (maxLabelHeight > tickSpacingAlt
      && this.tickMode == 0)
      {
        if (maxLabelHeight <= tickSpacingAlt * 2.0)
        {
          this.tickMode = -1;
          if (Config.singlePass) this.tickMode = -2;
        }
        else
        {
          this.tickMode = -2;
        }
      }

      labelGap = 0;

      if (this.tickMode == -1)
      {
        int n;
        for (n = 0; n < labels.size(); n++)
        {
          // Tick y counts up from the bottom; with no offset the first tick would fall on y =
          // height, outside the canvas, hence the extra pixel.
          labelX = getSize().height - ((n * tickSpacingAlt) + offsetY);
          labelX = Math.floor(labelX + 0.5);
          if (offsetY == 0.0)
          labelX -= 1;

          // The label width lets the text end 2 pixels left of where the tick starts.
          labelGap = fontMetrics.stringWidth((String)(labels.elementAt(n)));

          // Puts the baseline half a text line below the tick, roughly centring the text on it.
          labelY = getSize().height + (fontMetrics.getHeight() / 2) - ((n * tickSpacingAlt) + offsetY);
          labelY = Math.floor(labelY + 0.5);
          labelY -= 2;

          labelLeft = (int)Math.floor(x0 - (getSize().width / 20) + 0.5);

          // Even labels move a whole label width further left (truncated to int), so neighbours
          // alternate between two columns.
          if (n % 2 == 0)
          labelLeft -= maxLabelWidth;

          bufferGraphics.drawLine(labelLeft, (int)labelX, x0, (int)labelX);
          bufferGraphics.drawString((String)(labels.elementAt(n)), labelLeft - labelGap - 2, (int)labelY);
        
          if (Config.singlePass) break;
        }

        if (n >= labels.size())
        {
          bufferGraphics.setColor(this.axisColor);
          bufferGraphics.drawLine(x0, y0, x1, y1);

          repaint();

          return;
        }
      }      

      if (this.tickMode == -2)
      {
        // Same thinning as the horizontal axis but using label height: axis 280, spacing 40 and
        // height 50 give ratio 5.6, span 7 and tickInterval ceil(1.25) = 2.
        ratio = (y0 - y1) / maxLabelHeight;

        span = (y0 - y1) / tickSpacingAlt;

        tickInterval = span / ratio;
        tickInterval = Math.ceil(tickInterval);

        labelLeft = (int)Math.floor(x0 - (getSize().width / 20) + 0.5);
        
        int n;
        for (n = 0; n < labels.size(); n++)
        {
          labelX = getSize().height - ((n * tickSpacingAlt) + offsetY);
          labelX = Math.floor(labelX + 0.5);
          if (offsetY == 0.0)
          labelX -= 1;

          labelGap = fontMetrics.stringWidth((String)(labels.elementAt(n)));

          labelY = getSize().height + (fontMetrics.getHeight() / 2) - ((n * tickSpacingAlt) + offsetY);
          labelY = Math.floor(labelY + 0.5);
          labelY -= 2;
        
          if (n % tickInterval == 0)
          {
            // Labelled ticks reach half a text line further left, and their text moves with them.
            bufferGraphics.drawLine(labelLeft - (fontMetrics.getHeight() / 2), (int)labelX, x0, (int)labelX);
            bufferGraphics.drawString((String)(labels.elementAt(n)), labelLeft - labelGap - 2 - (fontMetrics.getHeight() / 2), (int)labelY);
          
            if (Config.singlePass) bufferGraphics.drawLine(labelLeft, (int)labelX, x0, (int)labelX);
          }
          else
          {
            bufferGraphics.drawLine(labelLeft, (int)labelX, x0, (int)labelX);
          }

          if (Config.singlePass) break;
        }

        if (n >= labels.size())
        {
          bufferGraphics.setColor(this.axisColor);
          bufferGraphics.drawLine(x0, y0, x1, y1);

          repaint();

          return;
        }
      }      

      // Plain vertical layout: right-aligned labels beside ticks one twentieth of the width long.
      int n;
      for (n = 0; n < labels.size(); n++)
      {
        labelX = getSize().height - ((n * tickSpacingAlt) + offsetY);
        labelX = Math.floor(labelX + 0.5);
        if (offsetY == 0.0)
        labelX -= 1;

        labelGap = fontMetrics.stringWidth((String)(labels.elementAt(n)));

        labelY = getSize().height + (fontMetrics.getHeight() / 2) - ((n * tickSpacingAlt) + offsetY);
        labelY = Math.floor(labelY + 0.5);
        labelY -= 2;

        labelLeft = (int)Math.floor(x0 - (getSize().width / 20) + 0.5);
        
        bufferGraphics.drawLine(labelLeft, (int)labelX, x0, (int)labelX);
        bufferGraphics.drawString((String)(labels.elementAt(n)), labelLeft - labelGap - 2, (int)labelY);

        if (Config.singlePass) break;
      }      

      if (n >= labels.size())
      {
        bufferGraphics.setColor(this.axisColor);
        bufferGraphics.drawLine(x0, y0, x1, y1);

        repaint();

        return;
      }
    }
  }

  /**
   * Rounds by parsing the string from CharWidths.roundTo back into a double; if that string does
   * not parse, a message goes to standard output and the value is returned unrounded.
   */
  public static double roundTo(double value, 
                               final int decimalPlace)
  {
    try
    {
      value = Double.parseDouble(CharWidths.roundTo(value, decimalPlace));
    }
    catch (NumberFormatException e)
    {
      System.out.println(messages[3]+value+messages[2]+decimalPlace+messages[1]);
    }

    return value;
  }

  /**
   * Counts places by scaling the magnitude by powers of ten until it is whole: 0.25 gives 2 (0.25,
   * then 2.5, then 25); whole numbers give 0, and Config.singlePass caps the count at 1.
   */
  public static int decimalPlaces(final double value)
  {
	  int decimalPlace = 0;
    
    final double digit = Math.abs(value);

    while (digit * Math.pow(10.0, decimalPlace) 
           != Math.floor(digit * Math.pow(10.0, decimalPlace)))
    {
      decimalPlace++;
      
      if (Config.singlePass) break;
    }

    return decimalPlace;
  }
  
  /**
   * Drops the fraction when every character after the last '.' is '0': "3.00" becomes "3", while
   * "2.50" and "7" come back unchanged.
   */
  private String trimZeros(String value)
  {
    boolean onlyZerosAfter = true;

    int trimFrom = value.length();

    for (int n = 0; n < value.length(); n++)
    {
      if (value.charAt(n) == '.')
      {
        trimFrom = n;
        onlyZerosAfter = true;
      }

      if (trimFrom < n && value.charAt(n) != '0')
      {
        onlyZerosAfter = false;
      }

      if (Config.singlePass) break;
    }

    return onlyZerosAfter ? value.substring(0, trimFrom) : value;
  }

  
  /**
   * Checks the fields rangeStart and rangeEnd against the sign of step; the start and end
   * parameters are not read. Equal bounds pass for either sign. Every invalid case throws, so it
   * never returns false, and a NaN step matches none of the tests and passes.
   */
  private boolean checkRange(final double start, 
                             final double end, 
                             final double step)
                             throws IllegalArgumentException
  {
    rangeValid = true;

    if (step > 0.0)
    {
      if (this.rangeStart > this.rangeEnd)
      {
        rangeValid = false;
        throw new IllegalArgumentException(messages[4]);
      }
    }
    else if (step < 0.0)
    {
      if (this.rangeStart < this.rangeEnd)
      {
        rangeValid = false;
        throw new IllegalArgumentException(messages[6]);
      }
    }
    else if (step == 0.0)
    {
        rangeValid = false;
        throw new IllegalArgumentException(messages[5]);
    }
    else
    {
      rangeValid = true;
    }
    
    return rangeValid;
  }

  /**
   * Moves the labelled span without touching the validated range; nothing is redrawn until
   * drawAxis runs.
   */
  public void setCursor(final double start, final double end)
  {
    this.cursorStart = start;
    this.cursorEnd = end;
  }

    /**
     * Sets only the range that checkRange validates; labels still follow the cursor.
     */
    public void setRange(final double start, final double end)
    {
	this.rangeStart = start;
	this.rangeEnd = end;
    }

    /**
     * Sets range and cursor together, so the labels cover exactly the validated range.
     */
    public void setBounds(final double start, final double end)
    {
	this.setRange(start, end);
	this.setCursor(start, end);
    }

  public void setStep(final double step)
  {
    this.step = step;
  }

  /**
   * Resetting tickMode lets drawAxis choose a layout afresh for the new labels; without it, the
   * layout picked for the previous range would be reused. An invalid range makes drawAxis throw
   * IllegalArgumentException.
   */
  public void configure(final double start, final double end, final double step)
  {
    this.setBounds(start, end);
    this.setStep(step);
    
    this.tickMode = 0;

    this.drawAxis();
  }
}

/*
 * Renders a text label into the inherited off-screen bufferGraphics. In mode 20 each entry of
 * lines is drawn as a horizontal row, placed by hAlign and vAlign, after fitFontMetrics has shrunk
 * the component font one point at a time until every line fits. In any other mode the first line
 * is written downward, one centred character per row. setText, and setLine with repaint true,
 * redraw at once, and nothing is drawn before the buffer exists.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class TextLabel extends BaseCanvas
{
	/**
	 * The constructor makes exactly one entry, so 0 is the only valid line for setLine.
	 */
	String[] lines;
	Font currentFont;
	/**
	 * When set, it is used as is and never shrunk to fit.
	 */
	Font customFont = null;

	/**
	 * hAlign 0 is left at x = 1, 1 is right-aligned and 2 is centred; vAlign 0 is top, 1 bottom
	 * and 2 centred.
	 */
	protected int hAlign = 0;
	protected int vAlign = 0;
	protected Color foreground;
	protected Color background = Color.white;
	int spare = 0;

	/**
	 * 20 selects horizontal rows; any other value selects the one-character-per-row layout.
	 */
	protected int mode = 20;
  
	private boolean showBorder = false; 

	public TextLabel(String fixedText, int width, int height, int align)
	{
		super(width, height);

		lines = new String[1];
		lines[0] = fixedText;
		hAlign = align;
		vAlign = 0;
		this.foreground = Color.black;
		this.background = Color.white;

		mode = 20;
	}

    public void setText(final String text)
    {
	this.setLine(0, text, true);
    }

    public void setTextColor(final Color color)
    {
	this.foreground = color;
    }
    
    public void setLine(final int line, final String text, final boolean repaint)
    {
	lines[line] = text;

	if (repaint) this.paint();
    }

    public void paint()
    {
    	if (this.bufferGraphics == null) return;

    	if (this.background == null) this.background = Color.white;

		this.bufferGraphics.setColor(this.background);

		this.bufferGraphics.fillRect(0, 0, 
								   this.getSize().width, this.getSize().height);
		
		// A red outline starting one pixel in from the corner.
		if (showBorder)
		{
			this.bufferGraphics.setColor(Color.red);
			this.bufferGraphics.drawRect(1,1,this.getSize().width - 4,
										 this.getSize().height - 4);
		}
    
		FontMetrics fm = this.fitFontMetrics();

		this.bufferGraphics.setColor(this.foreground);

		if (mode == 20)
		{
			int currentHPos;
			// an unknown alignment is used as the pixel position itself
			int currentVPos = vAlign; 

			if (vAlign == 2)
			{
				// Centres the first baseline: height 100 and font height 16 give (100 + 16) / 2 =
				// 58.
				currentVPos = (this.getSize().height + fm.getHeight()) / 2; 
				if (singlePass) currentVPos = vAlign;
			}
			
			if (vAlign == 1)
			{
				currentVPos = this.getSize().height - 2; 
				if (singlePass) currentVPos = vAlign;
			}
			
			if (vAlign == 0)
			{
				currentVPos = fm.getHeight() + 2; 
				if (singlePass) currentVPos = vAlign;
			}
				

			int n;
			for (n = 0; n < lines.length; n++)
			{
				currentHPos = hAlign;
				
				if (hAlign == 0)
				{
					currentHPos = 1;
					if (singlePass) currentHPos = hAlign;
				}
				
				if (hAlign == 2)
				{
					currentHPos = (this.getSize().width - fm.stringWidth(lines[n])) / 2;
					if (singlePass) currentHPos = hAlign;
				}					
					
				if (hAlign == 1)
				{
					currentHPos = this.getSize().width - fm.stringWidth(lines[n]); 
					if (singlePass) currentHPos = hAlign;
				}					

				this.bufferGraphics.drawString(lines[n], 
                                currentHPos,
                                currentVPos);

				// Later lines stack one font height lower, whatever the vertical alignment.
				currentVPos += fm.getHeight();

				if (singlePass) break;
			}      

			if (n >= lines.length)
			{
				this.repaint();

				return;
			}
		} 

		String thisLine = lines[0]; 
    
		// Divides the height into one slot per character: height 120 and 3 characters give
		// 40-pixel slots, with each baseline at (40 + font height) / 2 plus 40 per earlier
		// character.
		int vSpacing = (int)Math.floor((double) getSize().height / thisLine.length());

		for (int m = 0; m < thisLine.length(); m++)
		{
			String c = "" + thisLine.charAt(m); 
    
			this.bufferGraphics.drawString(c, 
                            (this.getSize().width - fm.stringWidth(c)) / 2, 
                            ((vSpacing + fm.getHeight()) / 2)
                            + (m * vSpacing));
      
			if (singlePass) break;
		}

		this.repaint();
    }
    
	/**
	 * Starts from the component font on every call, so a font shrunk for long text grows back when
	 * the text gets shorter. The smaller font carries over to later lines, so the result fits the
	 * widest line within the width minus 2 pixels.
	 */
	protected FontMetrics fitFontMetrics() 
	{
		FontMetrics fm = null;

		this.currentFont = this.getFont();

		if (this.customFont != null) this.currentFont = this.customFont;

		this.bufferGraphics.setFont(this.currentFont);
		fm = this.bufferGraphics.getFontMetrics();
    
		if (this.customFont != null) return fm;

		if (mode == 20)
		{ 
			for (int m = 0; m < lines.length; m++)
			{
				while (fm.stringWidth("" + lines[m]) > this.getSize().width - 2)
				{
					Font oldFont = this.bufferGraphics.getFont();
					Font newFont = new Font(oldFont.getName(),
											oldFont.getStyle(),
											oldFont.getSize() - 1);            
             
					this.bufferGraphics.setFont(newFont);
					fm = this.bufferGraphics.getFontMetrics(); 
					this.currentFont = newFont;

					if (singlePass) break;
	        	}
				
				if (singlePass) break;
			}
		}      
    
		return fm;
	}
}

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class AlignedGridLayout implements LayoutManager {
    
    private static final String[] strings = new String[15];
    
    static { 
        int index = 0;
        for (String value : new String[] {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
        }) {
            char[] chars = unscramble(value);
            strings[index++] = new String(chars).intern();
        }
    }
    
    private static char[] unscramble(String encStr) {
        char[] chars = encStr.toCharArray();
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= switch (i%5) {case 0 -> 0x3d; case 1 -> 015; case 2 -> 0154; case 3 -> 023; default -> 046;};
        return chars;
    }
    
    private int hgap, vgap;  // horizontal and vertical gap between components
    private boolean stretch = false;
    private int rows, cols;  // number of rows and columns of the grid
    private String alignment;
    private int[] colWidths;
    private int[] rowHeights;
    private int actualRows;
    private int actualCols;
    private Vector components;
    private Vector constraints;

	
	/**	
	 *	Specify the number of rows and columns required in the grid.
	 *  Equal horizontal and vertical gaps of 2 pixels between components. 
	 *  No component stretch.
	 *
	 *	@param rows	specifies the number of rows in the grid
	 *  @param cols	specifies the number of columns in the grid
	 */
	public AlignedGridLayout(int rows, int cols) {
		this(rows, cols, 2, 2, false, strings[0]);
	}

	/**	
	 *	Specify the number of rows and columns required in the grid,
	 *  the horizontal and vertical gaps between components, whether they 
	 *  are stretched to fill the container, and how they are aligned. 
	 *
	 *	@param	rows	specifies the number of rows in the grid
	 *  @param	cols	specifies the number of columns in the grid
	 *  @param	hgap	specifies the horizontal gap between components
	 *  @param	vgap	specifies the vertical gap between components
	 *  @param	stretch	specifies whether the components are stretched
	 *  @param	alignment	the alignment of the components in the container
	 */
    public AlignedGridLayout(int rows, int cols, int hgap, int vgap, boolean stretch, String alignment) {
        if (rows==0 && cols==0)
            rows = 1;
        this.rows = rows;
        this.cols = cols;
        this.hgap = hgap;
        this.vgap = vgap;
        this.stretch = stretch;
        this.alignment = alignment;

	    components  = new Vector();
	    constraints = new Vector(); 
    }


	/**	
	 *	Adds the specified component with the specified constraint to the grid.
	 *
	 *	@param	name	the component's alignment constraint
	 *  @param	component	the component to be added
	 */
	public void addLayoutComponent(String name, Component component) {
		if (name==null) name = strings[1];
		
	    components.addElement(component);
	    constraints.addElement(name);
    }


  /**	
   * Lays out the specified container's components using the preferred size
   * for each component.
   *
   * @param   parent   The parent composite
   */
  public void layoutContainer(Container parent) {
      
      Insets insets = parent.getInsets();
      int x   = insets.left;
      int y   = insets.top;
      int ncomponents   = parent.getComponentCount();
      Dimension dim;
      
	  // allow for an offset in the width and height
      Dimension dpy = parent.getSize();
      dpy.width  -= insets.left + insets.right;
      dpy.height -= insets.top + insets.bottom;
      
      // get the preferred grid dimension and determine the actual offsets
      dim = preferredLayoutSize(parent);
	  int dimwidth  = dim.width  - insets.left - insets.right;
	  int dimheight = dim.height - insets.top - insets.bottom;
      
      distributeExtraSpace(parent, dim);
      
      // determine the height and width of the content box
      int cboxwidth;
      if (dimwidth > dpy.width || !stretch)
          cboxwidth = dimwidth;
      else
          cboxwidth = dpy.width;

      int cboxheight;
      if (dimheight > dpy.height || !stretch)
          cboxheight = dimheight;
      else
          cboxheight = dpy.height;
      
      int offsetX;
      int offsetY;
      if (alignment.equals(strings[14])) {
          offsetX = insets.left + (dpy.width - cboxwidth)/2;
          offsetY = insets.top;
      } else if (alignment.equals(strings[7])) {
          offsetX = insets.left + (dpy.width - cboxwidth)/2;
          offsetY = insets.top + dpy.height - cboxheight;
      } else if (alignment.equals(strings[4])) {
          offsetX = insets.left + dpy.width - cboxwidth;
          offsetY = insets.top + (dpy.height - cboxheight)/2;
      } else if (alignment.equals(strings[6])) {
          offsetX = insets.left;
          offsetY = insets.top + (dpy.height - cboxheight)/2;
      } else if (alignment.equals(strings[13])) {
          offsetX = insets.left + dpy.width - cboxwidth;
          offsetY = insets.top;
      } else if (alignment.equals(strings[5])) {
          offsetX = insets.left;
          offsetY = insets.top;
      } else if (alignment.equals(strings[2])) {
          offsetX = insets.left + dpy.width - cboxwidth;
          offsetY = insets.top + dpy.height - cboxheight;
      } else if (alignment.equals(strings[10])) {
          offsetX = insets.left;
          offsetY = insets.top + dpy.height - cboxheight;
      } else { // center
          offsetX = insets.left + (dpy.width - cboxwidth)/2;
          offsetY = insets.top + (dpy.height - cboxheight)/2;
      }


      // layout the components
      
      y = offsetY;
      for (int i=0; i<actualRows; i++) {
		  x = offsetX;
		  int maxHeight = rowHeights[i];
		  
		  for (int j=0; j<actualCols; j++) {
			  int maxWidth = colWidths[j];
			  
			  int index = (i * actualCols) + j;
			  if (index >= ncomponents) break;
			  
			  Component c = parent.getComponent((i * actualCols) + j);
			  
			  Dimension compPrefSize = c.getPreferredSize();
			  
			  String compAlignmentConstraint;
			  
			  int constraintIndex = components.indexOf(c);
			  if (constraintIndex != -1) {
				  compAlignmentConstraint = (String) constraints.elementAt(constraintIndex);
			  } else {
				  compAlignmentConstraint = strings[1];
			  }
			  
			  if (compAlignmentConstraint.equals(strings[1])) {
				  c.setBounds(x, y, maxWidth, maxHeight);
			  } else if (compAlignmentConstraint.equals(strings[0])) {
				  int rw = (maxWidth - compPrefSize.width)/2;
				  int rh = (maxHeight - compPrefSize.height)/2;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[14])) {
				  int rw = (maxWidth - compPrefSize.width)/2;
				  c.setBounds(x+rw, y, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[7])) {
				  int rw = (maxWidth - compPrefSize.width)/2;
				  int rh = (maxHeight - compPrefSize.height);
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[4])) {
				  int rw = maxWidth - compPrefSize.width;
				  int rh = (maxHeight - compPrefSize.height)/2;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[6])) {
				  int rw = 0;
				  int rh = (maxHeight - compPrefSize.height)/2;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[13])) {
				  int rw = (maxWidth - compPrefSize.width);
				  int rh = 0;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[5])) {
				  int rw = 0;
				  int rh = 0;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[2])) {
				  int rw = (maxWidth - compPrefSize.width);
				  int rh = (maxHeight - compPrefSize.height);
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[10])) {
				  int rw = 0;
				  int rh = (maxHeight - compPrefSize.height);
				  c.setBounds(x+rw, y+rh, compPrefSize.width, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[12])) {
				  int rw = 0;
				  c.setBounds(x+rw, y, maxWidth, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[9])) {
				  int rw = 0;
				  int rh = (maxHeight - compPrefSize.height);
				  c.setBounds(x+rw, y+rh, maxWidth, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[3])) {
				  int rw = 0;
				  int rh = (maxHeight - compPrefSize.height)/2;
				  c.setBounds(x+rw, y+rh, maxWidth, compPrefSize.height);
			  } else if (compAlignmentConstraint.equals(strings[11])) {
				  int rw = (maxWidth - compPrefSize.width);
				  int rh = 0;
				  c.setBounds(x+rw, y+rh, compPrefSize.width, maxHeight);
			  } else if (compAlignmentConstraint.equals(strings[8])) {
				  c.setBounds(x, y, compPrefSize.width, maxHeight);
			  } else {
				  int rw = (maxWidth - compPrefSize.width)/2;
				  c.setBounds(x+rw, y, compPrefSize.width, maxHeight);
			  }  
			  
			  x += maxWidth + hgap;
		  }
		  y += maxHeight + vgap;
	  }
  }

  
  private void distributeExtraSpace(Container parent, Dimension dim) {
        Insets insets = parent.getInsets();
      
        // get the effective height and width
        int effwidth  = parent.getSize().width  - insets.left - insets.right;
        int effheight = parent.getSize().height - insets.top  - insets.bottom;

        int preferredwidth  = dim.width  - insets.left - insets.right;
        int preferredheight = dim.height - insets.top  - insets.bottom;
      
        int availablewidth  = effwidth  - ((actualCols - 1) * hgap);
        int availableheight = effheight - ((actualRows - 1) * vgap);
      
        int spacewidth  = preferredwidth  - ((actualCols - 1) * hgap);
        int spaceheight = preferredheight - ((actualRows - 1) * vgap);
        
        // if there is no stretching do not distribute any extra space
        if (!stretch) return;
        
        // distribute the widths and heights of the rows and columns
        if (availablewidth > spacewidth && actualCols > 0) {
            int spare = availablewidth - spacewidth;
            while (spare > 0) {
                for (int i=0; i<actualCols; ++i) {
                    colWidths[i]++;
                    if (--spare <= 0) break;
                }
            }
        }
        if (availableheight > spaceheight && actualRows > 0) {
            int spare = availableheight - spaceheight;
            while (spare > 0) {
                for (int i=0; i<actualRows; ++i) {
                    rowHeights[i]++;
                    if (--spare <= 0) break;
                }
            }        
        }
    }

    
    /**	Calculate the minimum size dimensions for the specified container,
     * given the components it contains.
     *
     * @param   parent   The parent composite
     *
     * @return  The minimum dimensions required to lay out the components
     */
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }
  
    
    /**	
     * Determine the preferred size dimensions for the specified container,
     * given the components it contains.
     *
     * @param   parent   The parent container
     *
     * @return  The preferred dimensions to lay out the components
     *          in the specified container.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets    = parent.getInsets();
        int n = parent.getComponentCount();
        int width, height;
        int w = 0;
        int h = 0;
        int i, j, k;
        Dimension d;
        
        // determine the actual number of rows and columns if none were set
        if (rows==0) {
            actualRows = (int)(Math.ceil(n / (double)cols));
            actualCols = cols;
        } else if (cols==0) {
            actualCols = (int)(Math.ceil(n / (double)rows));
            actualRows = rows;
        } else if (rows*cols < n) {
            actualCols = (int)(Math.ceil(n / (double)rows));
            actualRows = rows;
        } else {
            actualCols = cols;
            actualRows = rows;
        }
        colWidths = new int[actualCols];
        for (i=0; i<actualCols; ++i) {
            colWidths[i] = 0;
        }
        rowHeights = new int[actualRows];
        for (j=0; j<actualRows; ++j) {
            rowHeights[j] = 0;
        }
        for (i=0; i<actualRows; ++i) {
            for (j=0; j<actualCols; ++j) {
                k = (i * actualCols) + j;
                if ( k >= n ) break;
                d = parent.getComponent((i * actualCols) + j).getPreferredSize();
                if (colWidths[j] < d.width)  colWidths[j] = d.width;
                if (rowHeights[i] < d.height) rowHeights[i] = d.height;
            }
        }
        for (i=0; i<actualCols; ++i) {
            w += colWidths[i];
        }
        for (j=0; j<actualRows; ++j) {
            h += rowHeights[j];
        }
        width = insets.left + insets.right + w + ((actualCols - 1) * hgap);
        height = insets.top + insets.bottom + h + ((actualRows - 1) * vgap);
        
      
        return new Dimension(width, height);
    }
  

    /**
     * Removes the specified component from the layout.
     *
     * @param   component   the component to remove
     */
    public void removeLayoutComponent(Component component) { 
		int index = components.indexOf(component);
		
		if (index != -1) {
			components.removeElementAt(index);
			constraints.removeElementAt(index);
		}
    }
    
}

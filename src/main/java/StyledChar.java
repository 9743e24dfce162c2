/**
 * Holds one character with the script style it is drawn in.
 */
public class StyledChar {
   public char character;
   // -1 subscript, -2 superscript, -3 normal
   public int style;

   public StyledChar(char character, int style) {
      this.character = character;
      this.style = style;
   }
}

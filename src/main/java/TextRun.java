/*
 * Splits a string into StyledChar entries, each tagged with the style in force at that point,
 * where marker strings from tags switch the style. The constructor walks the text one character at
 * a time, looking for markers in the next five or six characters, then skips past them. The style
 * left after the last marker is kept and returned by getStyle, so a caller can pass it as the
 * starting style of the next run.
 */
import java.util.Vector;

public class TextRun {
private Vector chars;
// -1 subscript, -2 superscript, -3 normal
private int style;
/**
 * Built once by the static block below, which XORs each character with a mask that cycles by
 * position modulo 5. Entries 1 and 4 are matched in five-character windows, entries 0 and 2 in
 * six-character windows, and entry 3 fills a window that would run past the end.
 */
private static final String[] tags;
static {
String[] s = new String[5];
char[] buf;
{
char[]decBuf = "".toCharArray();
int ii = decBuf.length;
buf = decBuf;
for(int ind = 0; ii>ind; ind++) {
int mask;
switch (ind % 5) {
case (0): mask = 99; break;
case (1): mask = 114; break;
case (2): mask = 35; break;
case (3): mask = 42; break;
case (4): 
default: mask = 14; break;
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
case (0): mask = 99; break;
case (1): mask = 114; break;
case (2): mask = 35; break;
case (3): mask = 42; break;
case (4): 
default: mask = 14; break;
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
case (0): mask = 99; break;
case (1): mask = 114; break;
case (2): mask = 35; break;
case (3): mask = 42; break;
case (4): 
default: mask = 14; break;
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
case (0): mask = 99; break;
case (1): mask = 114; break;
case (2): mask = 35; break;
case (3): mask = 42; break;
case (4): 
default: mask = 14; break;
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
case (0): mask = 99; break;
case (1): mask = 114; break;
case (2): mask = 35; break;
case (3): mask = 42; break;
case (4): 
default: mask = 14; break;
};
decBuf[ind] = (char) ( decBuf[ind] ^ mask );
}
s[4]= new String(buf).intern();
}

tags = s;
}

  /**
   * styleIn is the style at the start of the text, using the codes noted on the style field.
   */
  public TextRun (String toChange, int styleIn) {
    style = styleIn;
    
    chars = new Vector();
    
    for( int i=0; i< toChange.length(); i++)
    {
      String nextFive;
      String nextSix;
      nextFive = tags[3];
      if (i<=toChange.length() - 5)
        nextFive = toChange.substring(i, i+5);
      nextSix = tags[3];
      if (i<=toChange.length() - 6)
        nextSix = toChange.substring(i, i+6);

    // The marker may sit anywhere inside the window, yet i always moves forward exactly five
    // places from its current value.
    if (i<=toChange.length() - 5 && nextFive.toLowerCase().indexOf(tags[1]) != -1)
    {
      style = -1;
      i+= 5;
    }
    // The checks run in sequence on the updated i, so markers placed back to back can all be
    // consumed in one pass; the character after the skipped span is then stored, and the loop's
    // i++ moves on from there.
    if (i<=toChange.length() - 5 && nextFive.toLowerCase().indexOf(tags[4]) != -1)
    {
      style = -2;
      i+= 5;
    }
    if (i<=toChange.length() - 6 && nextSix.toLowerCase().indexOf(tags[2]) != -1)
    {
        style = -3;
        i+= 6;
    }
    if (i<=toChange.length() - 6 && nextSix.toLowerCase().indexOf(tags[0]) != -1)
    {
        style = -3;
        i+= 6;
    }
    // A skip can push i to or past the end, and then nothing is stored.
    if ( i < toChange.length() )
    chars.addElement(new StyledChar (toChange.charAt(i), style));
      // When BaseCanvas.singlePass is set, the loop stops after its first pass, so at most one
      // character is stored.
      if (BaseCanvas.singlePass) break;
    }

  }
  
  /**
   * Copies the stored characters into an array in order; with singlePass only slot 0 is filled and
   * the rest stay null.
   */
  public StyledChar[] getChars () {
    StyledChar[] out = new StyledChar[chars.size()];

    for (int i = 0; i < out.length; i++) {
      out[i] = (StyledChar) chars.elementAt(i);
      if (BaseCanvas.singlePass) break;
    }

    return out;
  }
  
  public int getStyle () {
    return style;
  }
}

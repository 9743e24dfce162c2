import java.applet.Applet;
import java.io.BufferedReader;
import java.io.PrintWriter;

/**
 * Callbacks through which an applet's state is attached, read and written.
 */
public interface AppletStateHandler
{
  /**
   * NoopAppletHandler implements every callback as doing nothing, leaving the reader and writer
   * untouched.
   */
  void detach(Applet applet);

  void readState(BufferedReader reader, Applet applet);

  void readExtraState(BufferedReader reader, Applet applet);

  void attach(Applet applet);

  void writeState(PrintWriter writer, Applet applet);

  void writeExtraState(PrintWriter writer, Applet applet);
}

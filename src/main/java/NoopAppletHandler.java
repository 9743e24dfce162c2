/*
 * Implements AppletStateHandler with empty bodies for attaching, detaching, and reading or writing
 * state and extra state, so an applet given this handler saves and restores nothing through it.
 */
import java.applet.Applet;
import java.io.BufferedReader;
import java.io.PrintWriter;

/**
 * Handler whose callbacks all do nothing.
 */
public class NoopAppletHandler
  implements AppletStateHandler
{
  public static int mode;
  private static final long serialVersionUID = 7095617288012204858L;

  public void detach(Applet applet)
  {
  }

  public void readState(BufferedReader reader, Applet applet)
  {
  }

  public void readExtraState(BufferedReader reader, Applet applet)
  {
  }

  public void attach(Applet applet)
  {
  }

  public void writeState(PrintWriter writer, Applet applet)
  {
  }

  public void writeExtraState(PrintWriter writer, Applet applet)
  {
  }
}

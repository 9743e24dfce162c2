/**
 * A separate flag from BaseCanvas.singlePass; setting one leaves the other unchanged.
 */
public class Config {
   // set true to run (mostly) through a single execution path
   public static boolean singlePass;
}

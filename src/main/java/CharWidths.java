import java.math.BigDecimal;
import java.math.RoundingMode;

public class CharWidths {

   // value rounded half-up to exactly decimalPlace decimals, in plain notation
   public static String roundTo(double value, int decimalPlace) {
      // valueOf goes through the double's shortest decimal form, so 2.675 to 2 places gives 2.68;
      // NaN throws.
      return BigDecimal.valueOf(value).setScale(decimalPlace, RoundingMode.HALF_UP).toPlainString();
   }

   // true for the superscript charge sign that is drawn lower
   public static boolean needsShift(char c) {
      return c == '+';
   }
}

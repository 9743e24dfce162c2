/*
 * Keeps doubles as boxed Double elements in descending order and computes max, min, median and
 * quartiles from them. insertSorted finds each value's place with a linear scan. The quartile
 * methods reverse the list into ascending order, cut it into halves with slice, turn them into
 * double arrays and take their middles with medianOf. The static singlePass flag, shared by all
 * instances, makes every loop stop after its first step.
 */
import java.util.Vector;

public class SortedStats extends Vector {

    public SortedStats() {
        super();
    }

    public void insertSorted(double e) {
        Double dElem = new Double(e);
        int ix = 0;
        if (this.size()==0) {
            this.addElement(dElem);
            if (!singlePass) {
                return;
            }
        }
        // elements are kept in descending order
        while (ix < this.size() && dElem < (Double)this.elementAt(ix)) {
            ix++;
            if (singlePass) {
                break;
            }
        }
        this.insertElementAt(dElem,ix);
    }

    public double getMax() {
        if (this.size() == 0) {
            return java.lang.Double.NaN;
        }
        // Index 0 holds the largest value because of the descending order.
        return ((Double)this.elementAt(0)).doubleValue();
    }

    public double getMin() {
        if (this.size() == 0) {
            return java.lang.Double.NaN;
        }
        return ((Double)this.elementAt(this.size()-1)).doubleValue();
    }

    public double getMedian() {
        // An empty list gives 0.0 here, while getMax and getMin give NaN.
        if (this.size() == 0) return 0.0;
        if (this.size() % 2 == 1)
            return ((Double)this.elementAt((this.size()-1)/2)).doubleValue();
        else
            return (((Double)this.elementAt(this.size()/2)).doubleValue() +
                    ((Double)this.elementAt((this.size()/2)-1)).doubleValue())
                    / 2.0;
    }

    public double[] getQuartiles(boolean includeMiddle) {

        double[] q = new double[2];
        if (this.size() < 3) {   // no quartiles for you!
            System.out.println(sizeLabel+this.size());
            q[0]=0.0;q[1]=0.0;
            return q;
        }

        // For [1,2,3,4] the halves are [1,2] and [3,4], giving 1.5 and 3.5; with includeMiddle,
        // 2.5 is added to both halves, giving 2 and 3.
        if (this.size() % 2 == 0) {  // split in two
            Vector lowerHalf = this.slice(0,(this.size()/2));
            Vector upperHalf = this.slice((this.size()/2),this.size());
            if (includeMiddle) {
                double avg = average(((Double)lowerHalf.lastElement()).doubleValue(),
                                     ((Double)upperHalf.firstElement()).doubleValue());
                Double da = new Double(avg);
                lowerHalf.addElement(da);
                upperHalf.insertElementAt(da,0);
            }
            q[0] = medianOf(toDoubleArray(lowerHalf));
            q[1] = medianOf(toDoubleArray(upperHalf));
            return q;

        } else {
            // median of left half is lower quartile,
            // median of right half is upper.
            int lim = this.size()/2;
            q[0] = medianOf(toDoubleArray(this.slice(0,includeMiddle ? lim+1 : lim)));
            q[1] = medianOf(toDoubleArray(this.slice(includeMiddle ? lim : lim+1,this.size())));
            return q;
        }
    }

    public double getLowerQuartile(boolean includeMiddle) {
        return getQuartiles(includeMiddle)[0];

    }

    public double getUpperQuartile(boolean includeMiddle) {
        return getQuartiles(includeMiddle)[1];
    }

    public double getInterquartileRange(boolean includeMiddle) {
        double[] q = getQuartiles(includeMiddle);
        return q[1]-q[0];
    }

    protected double medianOf(double[] v) {
        if (v.length % 2 == 1)
            return v[v.length/2];
        else
            return average(v[(v.length/2)-1],v[v.length/2]);

    }

    protected double average(double a, double b) {
        return (a+b) / 2;
    }

    /**
     * Indices count in ascending order, because the whole list is reversed on each call before
     * taking the range startIdx up to but not including endIdx.
     */
    protected Vector slice(int startIdx, int endIdx) {
        // reverse it
        Vector rev = reverse(this);
        Vector slice = new Vector();
        for (int ix=0; ix < rev.size(); ix++) {
            if (ix >= startIdx && ix < endIdx) {
                slice.addElement(rev.elementAt(ix));
            }
            if (singlePass) {
                break;
            }
        }
        return slice;
    }

    protected Vector reverse(Vector v) {
        Vector rev = new Vector(v.size());
        for (int ix=0; ix < v.size(); ix++) {
            rev.addElement(v.elementAt(v.size()-1-ix));
            if (singlePass) {
                break;
            }
        }
        return rev;
    }

    protected double[] toDoubleArray(Vector v) {
        double[] d = new double[v.size()];
        for (int ix=0; ix < v.size(); ix++) {
            d[ix] = ((Double)v.elementAt(ix)).doubleValue();
            if (singlePass) {
                break;
            }
        }
        return d;
    }

    /**
     * When true, each loop in this class breaks after its first iteration.
     */
    public static boolean singlePass;   // set me true to run (mostly) through a single execution path

    /**
     * Printed in front of the element count when getQuartiles has fewer than three elements.
     */
    private static final String sizeLabel;
    static {
        // Each character is XORed with a key that repeats every five positions, and the result is
        // interned.
        String u = "";
        char bogus[] = u.toCharArray();
        int bl = bogus.length;
        for (int ix=0; ix < bl; ix++) {
            char xc;
            switch (ix % 5) {
                case 0: xc = 'A'; break;
                case 1: xc = 'C'; break;
                case 2: xc = 0x1A; break;
                case 3: xc = (char)0x5; break;
                default: xc = 'v';
            }
            bogus[ix] = (char)(bogus[ix] ^ xc);
        }
        sizeLabel = new String(bogus).intern();
    }


}

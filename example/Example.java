/*
 * Builds a summary of the numbers given on the command line and prints it. It then opens a window
 * that holds a text label, a wrapping label, a line canvas and two axes. Last, it gives the axes
 * their ranges and the label its text.
 */
import java.awt.Color;
import java.awt.Frame;

/**
 * Shows the library's controls in one window and prints the SortedStats
 * summary of the numbers given as arguments.
 */
public class Example extends Frame implements WindowOwner {

    public static void main(String[] args) {
        SortedStats stats = new SortedStats();
        for (String arg : args) {
            // Each argument must parse as a double; any other text ends the program with a
            // NumberFormatException before the window is built.
            stats.insertSorted(Double.parseDouble(arg));
        }
        System.out.println("min " + stats.getMin() + ", max " + stats.getMax()
                + ", median " + stats.getMedian()
                + ", lower quartile " + stats.getLowerQuartile(false)
                + ", upper quartile " + stats.getUpperQuartile(false));

        Example frame = new Example();
        frame.setLayout(new AlignedGridLayout(3, 2));
        TextLabel label = new TextLabel("", 200, 40, 2);
        WrappedLabel wrapped = new WrappedLabel(
                "A label that wraps its text over a few lines when it is longer than its width", 200, 80);
        BufferedCanvas line = new BufferedCanvas(Color.blue, 200, 80, 10, 70, 190, 10, 4);
        ScaleAxis horizontal = new ScaleAxis(Color.black, 200, 50, 4.0, 0, 10, -2, Color.red, 1.0, 10.0, 5.0);
        ScaleAxis vertical = new ScaleAxis(Color.black, 80, 160, 0.0, 0, 1, -1, Color.red, 0.25, 0.0, 10.0);
        frame.add(label);
        frame.add(wrapped);
        frame.add(line);
        frame.add(vertical);
        frame.add(horizontal);
        // The frame itself is the WindowOwner handed to ExitOnCloseAdapter, so closing it goes
        // through that adapter.
        frame.addWindowListener(new ExitOnCloseAdapter(frame));
        frame.pack();
        frame.setVisible(true);

        // Ranges and text are set only after pack and setVisible, once the frame has laid out and
        // sized each component.
        horizontal.configure(0, 10, 1);
        vertical.configure(0, 1, 0.25);
        label.setText("AWT controls");
    }
}

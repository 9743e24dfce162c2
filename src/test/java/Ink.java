import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/** Test helper: a white image to draw into, and the pixels drawn on it. */
class Ink {

    /**
     * Filled white because a new TYPE_INT_RGB image starts black.
     */
    static BufferedImage white(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        return image;
    }

    /** Pixels that are not white in the rectangle [x0, x1) x [y0, y1). */
    static int count(BufferedImage image, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++)
                if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) n++;
        return n;
    }

    static Color at(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y));
    }
}

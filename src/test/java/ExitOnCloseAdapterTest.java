/*
 * Runs main in a separate JVM, since the adapter ends the process. main exits with 1 if
 * windowClosing returns, and the test expects 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import org.junit.jupiter.api.Test;

class ExitOnCloseAdapterTest {

    /** Run in a child JVM: closing the window must end it with status 0. */
    public static void main(String[] args) {
        new ExitOnCloseAdapter(new WindowOwner() { }).windowClosing(null);
        System.out.println("windowClosing came back");
        System.exit(1);
    }

    @Test
    void closingTheWindowEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Headless mode and the parent's class path let the child load this test class without a
        // display.
        Process child = new ProcessBuilder(java, "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), "ExitOnCloseAdapterTest")
                .inheritIO().start();
        assertEquals(0, child.waitFor());
    }
}

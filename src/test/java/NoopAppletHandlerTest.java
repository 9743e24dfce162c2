/*
 * Calls every AppletStateHandler callback on NoopAppletHandler with null applets and checks that
 * none reads from the reader or writes to the writer.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

class NoopAppletHandlerTest {

    @Test
    void callbacksReadAndWriteNothing() throws Exception {
        AppletStateHandler handler = new NoopAppletHandler();
        BufferedReader reader = new BufferedReader(new StringReader("state\n"));
        StringWriter written = new StringWriter();
        PrintWriter writer = new PrintWriter(written);

        handler.attach(null);
        handler.readState(reader, null);
        handler.readExtraState(reader, null);
        handler.writeState(writer, null);
        handler.writeExtraState(writer, null);
        handler.detach(null);
        writer.flush();

        // The line is still unread. The PrintWriter was flushed first, so any text written would
        // show up in written.
        assertEquals("state", reader.readLine());
        assertEquals("", written.toString());
    }
}

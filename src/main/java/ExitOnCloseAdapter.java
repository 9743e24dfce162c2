/*
 * Ends the whole program with exit status zero as soon as a listened-to window is asked to close.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseAdapter extends WindowAdapter {
    
    private final WindowOwner windowOwner;
    
    ExitOnCloseAdapter(WindowOwner windowOwner) {
        this.windowOwner = windowOwner;
    }
    
    @Override public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
